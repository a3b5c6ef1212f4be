/*
 * Checks with Robolectric that the alphabet menu shows the tab its "screen" extra names, switches
 * tabs on clicks, marks groups as free or locked, starts the group page or the buy screen from a
 * row, opens a mail chooser from the about tab, and gives FontedTextView labels their typeface by
 * font name. The helpers build a fresh menu, read the drawable resource id that an ImageView was
 * given, and check all three tabs at once. Other test classes import imageOf.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import synedor.learningarabiclite.lib.Fonts;
import synedor.learningarabiclite.views.FontedTextView;

@RunWith(RobolectricTestRunner.class)
public class AlphabetMenuTest {

    /**
     * Builds, creates, starts and resumes a new menu with the given "screen" extra, so each call
     * gives an untouched activity.
     */
    private AlphabetMenu open(int screen) {
        return Robolectric.buildActivity(AlphabetMenu.class,
                new Intent().putExtra("screen", screen)).setup().get();
    }

    /**
     * Reads the resource id that Robolectric's shadow recorded for the view's drawable; the cast
     * throws ClassCastException if the view is not an ImageView.
     */
    static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Index i is the same tab in each array: 0 groups, 1 charts, 2 about. Only the chosen panel is
     * VISIBLE and the others INVISIBLE, and icon column 1 is the lit one; for screen 2 that means
     * homeoff, tablesoff, info and the infotitle header.
     */
    private void assertTab(AlphabetMenu menu, int screen) {
        int[] panels = {R.id.listAllLetters, R.id.listCharts, R.id.relativeAbout};
        int[] tabs = {R.id.imageView1, R.id.imageView2, R.id.imageView3};
        int[][] icons = {{R.drawable.homeoff, R.drawable.home}, {R.drawable.tablesoff, R.drawable.tables},
                {R.drawable.infooff, R.drawable.info}};
        int[] titles = {R.drawable.allletters, R.drawable.charts, R.drawable.infotitle};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == screen ? View.VISIBLE : View.INVISIBLE, menu.findViewById(panels[i]).getVisibility());
            assertEquals(icons[i][i == screen ? 1 : 0], imageOf(menu.findViewById(tabs[i])));
        }
        // The header image also follows the tab.
        assertEquals(titles[screen], imageOf(menu.findViewById(R.id.imgAllLetters)));
    }

    @Test
    public void screenExtraAndTabsShowOnePanel() {
        // Each start screen is checked first; then clicks on one menu go to tabs 2, 1, 0, so every
        // click moves to a different tab than the one shown.
        for (int screen = 0; screen < 3; screen++) assertTab(open(screen), screen);

        AlphabetMenu menu = open(0);
        menu.findViewById(R.id.imageView3).performClick();
        assertTab(menu, 2);
        menu.findViewById(R.id.imageView2).performClick();
        assertTab(menu, 1);
        menu.findViewById(R.id.imageView1).performClick();
        assertTab(menu, 0);
    }

    @Test
    public void freeGroupsOpenPagesAndLockedOnesTheBuyScreen() {
        AlphabetMenu menu = open(0);
        ListView groups = menu.findViewById(R.id.listAllLetters);
        // 28 groups: position 4 is the last free one, with the book icon, and position 5 the first
        // locked one, with the lock icon.
        assertEquals(28, groups.getAdapter().getCount());
        assertEquals(R.drawable.book, imageOf(groups.getAdapter().getView(4, null, groups).findViewById(R.id.imgAllLetters)));
        assertEquals(R.drawable.lock, imageOf(groups.getAdapter().getView(5, null, groups).findViewById(R.id.imgAllLetters)));
        ListView charts = menu.findViewById(R.id.listCharts);
        assertEquals(R.drawable.tableicon, imageOf(charts.getAdapter().getView(0, null, charts).findViewById(R.id.imgAllLetters)));

        // Position and id are both 4 and no row view is passed; the row's position reaches the
        // group page as "groupnbre".
        groups.performItemClick(null, 4, 4);
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(HtmlViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("groupnbre", -1));

        // A locked row starts the buy screen instead of the group page.
        groups.performItemClick(null, 5, 5);
        assertEquals(BuyAppActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailLineOpensMailChooser() {
        // The email line sits on the about tab, screen 2.
        AlphabetMenu menu = open(2);
        menu.findViewById(R.id.txtEmail).performClick();

        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SENDTO intent whose mailto address is the app's email string.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(menu.getString(R.string.email), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void fontedTextGetsAssetFontByCode() {
        AlphabetMenu menu = open(0);
        ListView groups = menu.findViewById(R.id.listAllLetters);
        // A groups row label, whose font name is "avenir_light".
        TextView label = groups.getAdapter().getView(0, null, groups).findViewById(R.id.lblLetter);
        assertNotNull(label.getTypeface());
        assertEquals(Fonts.getTypeFace(menu, "avenir_light"), label.getTypeface());

        // For an unknown font name Fonts returns null, so the view keeps the default typeface that
        // a plain TextView has.
        FontedTextView unknown = new FontedTextView(menu,
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "no_such_font").build());
        assertNull(Fonts.getTypeFace(menu, "no_such_font"));
        assertNotSame(label.getTypeface(), unknown.getTypeface());
        assertEquals(new TextView(menu).getTypeface(), unknown.getTypeface());
    }
}
