/*
 * Checks that tapping the main screen's image opens the menu on the groups tab, screen 0.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void imageOpensMenuOnGroupsTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.imageView1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlphabetMenu.class.getName(), next.getComponent().getClassName());
        // The -1 default makes the test fail if the extra is missing.
        assertEquals(0, next.getIntExtra("screen", -1));
    }
}
