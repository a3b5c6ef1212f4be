/*
 * Checks that the charts tab opens ChartActivity with a chart number, that each chart shows its
 * title and its one list filled from its string array, even after the activity is rebuilt, and
 * that home returns to the charts tab. A second test follows an item to its HTML page, with the
 * JavaScript bridge, and back to the chart.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import synedor.learning.utils.WebAppInterface;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    /**
     * Indexed by chart number: 0 letters, 1 diacritics, 2 numbers; PagesTest uses ITEMS to count
     * chart pages.
     */
    static final int[] VIEWS = {R.id.gridViewLetters, R.id.listViewDiacritics, R.id.listViewNumbers};
    static final int[] ITEMS = {R.array.strAllLetters, R.array.strAllDiacritics, R.array.strAllNumbers};
    private static final int[] TITLES = {R.string.letters, R.string.diacritics, R.string.numbers};

    /**
     * Checks the title, that only the shown chart's view is VISIBLE, and that its adapter holds
     * the whole string array, by count and by the last item.
     */
    private void assertChart(ChartActivity chart, int shown) {
        assertEquals(chart.getString(TITLES[shown]), ((TextView) chart.findViewById(R.id.txtTitle)).getText().toString());
        for (int c = 0; c < 3; c++)
            assertEquals(c == shown ? View.VISIBLE : View.INVISIBLE, chart.findViewById(VIEWS[c]).getVisibility());
        String[] items = chart.getResources().getStringArray(ITEMS[shown]);
        AdapterView<?> view = chart.findViewById(VIEWS[shown]);
        assertEquals(items.length, view.getAdapter().getCount());
        assertEquals(items[items.length - 1], view.getAdapter().getItem(items.length - 1));
    }

    @Test
    public void chartsOpenFromMenuAndReturnToChartsTab() {
        AlphabetMenu menu = Robolectric.buildActivity(AlphabetMenu.class, new Intent().putExtra("screen", 1)).setup().get();
        ((ListView) menu.findViewById(R.id.listCharts)).performItemClick(null, 2, 2);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("chartnbre", -1));

        for (int c = 0; c < 3; c++) {
            ActivityController<ChartActivity> controller = Robolectric.buildActivity(ChartActivity.class,
                    new Intent().putExtra("chartnbre", c)).setup();
            assertChart(controller.get(), c);
            // recreate destroys the activity and builds it again with the same intent, as a
            // rotation would; the same chart must come back.
            assertChart(controller.recreate().get(), c);
        }

        // Reuses the intent from the menu, chart 2; home must open the menu on screen 1, the
        // charts tab, and finish.
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, opened).setup().get();
        chart.findViewById(R.id.imgHome).performClick();
        Intent home = shadowOf(chart).getNextStartedActivity();
        assertEquals(AlphabetMenu.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("screen", -1));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void chartItemOpensItsPageAndDoneReturnsToChart() {
        for (int c = 0; c < 3; c++) {
            ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, new Intent().putExtra("chartnbre", c)).setup().get();
            ((AdapterView<?>) chart.findViewById(VIEWS[c])).performItemClick(null, 3, 3);
            Intent item = shadowOf(chart).getNextStartedActivity();
            assertEquals(ChartViewActivity.class.getName(), item.getComponent().getClassName());
            assertEquals(c, item.getIntExtra("chartnbre", -1));
            assertEquals(3, item.getIntExtra("letternbre", -1));

            ChartViewActivity page = Robolectric.buildActivity(ChartViewActivity.class, item).setup().get();
            WebView web = page.findViewById(R.id.chartWebView);
            // The page name is "chart", the chart number and the item position; chart 1 item 3
            // gives chart13.html.
            assertEquals("file:///android_asset/chart" + c + "3.html", shadowOf(web).getLastLoadedUrl());
            // Registered under "Android", the name that pages call.
            assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof WebAppInterface);

            // Done starts ChartActivity again with the same chart number and finishes the page.
            page.findViewById(R.id.imgDone).performClick();
            Intent back = shadowOf(page).getNextStartedActivity();
            assertEquals(ChartActivity.class.getName(), back.getComponent().getClassName());
            assertEquals(c, back.getIntExtra("chartnbre", -1));
            assertTrue(page.isFinishing());
        }
    }
}
