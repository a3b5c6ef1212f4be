/*
 * Checks for each screen that a key other than back is left unhandled and leaves it open, and that
 * back is handled, finishes it and sets the exit animation listed beside it. Every screen gets the
 * same "filename" extra so that the video screen, which reads one, has a video to set up.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backKeyClosesEachScreenWithItsAnimation() {
        // Pairs each activity class with its expected exit animation: push_right_out for the four
        // pushed screens, slide_out_up for the video screen and slide_out_bottom for the buy
        // screen.
        Object[][] screens = {
                {AlphabetMenu.class, R.anim.push_right_out}, {HtmlViewActivity.class, R.anim.push_right_out},
                {ChartActivity.class, R.anim.push_right_out}, {ChartViewActivity.class, R.anim.push_right_out},
                {VideoViewActivity.class, R.anim.slide_out_up}, {BuyAppActivity.class, R.anim.slide_out_bottom}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0],
                    new Intent().putExtra("filename", "writingaa")).setup().get();
            // The menu key comes first and must return false without finishing, so only back
            // closes a screen.
            assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
            assertFalse(activity.isFinishing());
            assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            assertTrue(activity.isFinishing());
            assertEquals(screen[1], shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
