/*
 * Checks that a group page shows its title and HTML asset with the bridge, moves with the arrows
 * over the free groups 0 to 4, sends the next arrow past group 4 to the buy screen, keeps its
 * group when rebuilt, and returns home to the groups tab.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static synedor.learningarabiclite.AlphabetMenuTest.imageOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import synedor.learning.utils.WebAppInterface;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewActivityTest {

    /**
     * The title comes from strAllGroups at the group index, and the web view loads group<N>.html
     * with the bridge under "Android".
     */
    private void assertGroup(HtmlViewActivity page, int group) {
        String[] titles = page.getResources().getStringArray(R.array.strAllGroups);
        assertEquals(titles[group], ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        WebView web = page.findViewById(R.id.testWebView);
        assertEquals("file:///android_asset/group" + group + ".html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof WebAppInterface);
    }

    @Test
    public void groupPageMovesBetweenFreeGroups() {
        ActivityController<HtmlViewActivity> controller = Robolectric.buildActivity(HtmlViewActivity.class,
                new Intent().putExtra("groupnbre", 1)).setup();
        HtmlViewActivity page = controller.get();
        assertGroup(page, 1);

        // From group 1 back goes to 0, where the back arrow is disabled and grey while next stays
        // lit.
        page.findViewById(R.id.imgBackArrow).performClick();
        assertGroup(page, 0);
        assertFalse(page.findViewById(R.id.imgBackArrow).isEnabled());
        assertEquals(R.drawable.backarrowoff, imageOf(page.findViewById(R.id.imgBackArrow)));
        assertEquals(R.drawable.nextarrow, imageOf(page.findViewById(R.id.imgNextArrow)));

        // Four next clicks walk groups 1 to 4 on the same activity.
        for (int group = 1; group <= 4; group++) {
            page.findViewById(R.id.imgNextArrow).performClick();
            assertGroup(page, group);
        }
        assertTrue(page.findViewById(R.id.imgBackArrow).isEnabled());
        assertEquals(R.drawable.backarrow, imageOf(page.findViewById(R.id.imgBackArrow)));
        // Next on group 4, the last free group, starts the buy screen and the page stays on group
        // 4.
        page.findViewById(R.id.imgNextArrow).performClick();
        assertEquals(BuyAppActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertGroup(page, 4);

        // The intent still says group 1, so showing 4 after the rebuild means the group reached by
        // clicks outlives it.
        page = controller.recreate().get();
        assertGroup(page, 4);

        // Home opens the menu on screen 0, the groups tab, and finishes.
        page.findViewById(R.id.imgHome).performClick();
        Intent menu = shadowOf(page).getNextStartedActivity();
        assertEquals(AlphabetMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(0, menu.getIntExtra("screen", -1));
        assertTrue(page.isFinishing());
    }
}
