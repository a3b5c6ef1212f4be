/*
 * Checks that the buy screen shows the buyapp text, that yes opens the store page of the full
 * version and finishes, and that no finishes with the bottom slide-out without starting anything.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyAppActivityTest {
    @Test
    public void yesOpensFullVersionStorePageAndNoCloses() {
        BuyAppActivity buy = Robolectric.setupActivity(BuyAppActivity.class);
        assertEquals(buy.getString(R.string.buyapp), ((TextView) buy.findViewById(R.id.lblBuyApp)).getText().toString());
        buy.findViewById(R.id.btnyes).performClick();
        Intent store = shadowOf(buy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The app package ends in "lite"; dropping that ending gives the full version's id,
        // synedor.learningarabic.
        assertEquals("market://details?id=synedor.learningarabic", store.getDataString());
        assertTrue(buy.isFinishing());

        // A new activity, since the first one is already finishing and has started the store
        // intent.
        buy = Robolectric.setupActivity(BuyAppActivity.class);
        buy.findViewById(R.id.btnno).performClick();
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertTrue(buy.isFinishing());
        assertEquals(R.anim.slide_out_bottom, shadowOf(buy).getPendingTransitionExitAnimationResourceId());
    }
}
