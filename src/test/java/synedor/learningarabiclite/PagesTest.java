package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every page that a screen loads exists, and each sound or video that it asks the bridge for is a
 * raw resource of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Returns how many bridge calls the page makes, after checking each name it passes. */
    private int assertCallsNameRawResources(String page, String call) throws Exception {
        String html;
        try (InputStream in = context.getAssets().open(page)) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("Android\\." + call + "\\('(\\w+)'").matcher(html);
        int calls = 0;
        for (; m.find(); calls++)
            assertNotEquals(page + " calls " + m.group(1), 0,
                    context.getResources().getIdentifier(m.group(1), "raw", context.getPackageName()));
        return calls;
    }

    @Test
    public void groupPagesPlayAndShowAppResources() throws Exception {
        for (int group = 0; group <= 4; group++) {
            assertEquals(1, assertCallsNameRawResources("group" + group + ".html", "PlayAudioFile"));
            assertEquals(1, assertCallsNameRawResources("group" + group + ".html", "OpenVideoScreen"));
        }
    }

    @Test
    public void chartPagesPlayAppSounds() throws Exception {
        for (int c = 0; c < 3; c++) {
            int items = context.getResources().getStringArray(ChartActivityTest.ITEMS[c]).length;
            for (int i = 0; i < items; i++)
                assertEquals(1, assertCallsNameRawResources("chart" + c + i + ".html", "PlayAudioFile"));
        }
    }
}
