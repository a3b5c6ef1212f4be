/*
 * Calls the bridge object that ChartViewActivity registered under "Android", as a page would, and
 * checks sounds, the video screen and toasts. PlayAudioFile is checked through Robolectric's
 * shadow players, recorded as they are created, and OpenVideoScreen by building the video screen
 * from the intent it starts and driving its start and done buttons.
 */
package synedor.learningarabiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static synedor.learningarabiclite.AlphabetMenuTest.imageOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import synedor.learning.utils.WebAppInterface;

/**
 * Calls the bridge as a page does: the object that the chart page registered under "Android".
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own page and bridge.
     */
    private final ChartViewActivity page = Robolectric.buildActivity(ChartViewActivity.class).setup().get();
    /**
     * The bridge is the object that the page registered, not one built here.
     */
    private final WebAppInterface bridge =
            (WebAppInterface) shadowOf((WebView) page.findViewById(R.id.chartWebView)).getJavascriptInterface("Android");

    private DataSource sound(int id) {
        return DataSource.toDataSource("android.resource://" + page.getPackageName() + "/" + id);
    }

    @Test
    public void playAudioFilePlaysOneRawSoundAtATime() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Adds each player's shadow in creation order, so index 0 is the first sound played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Each sound lasts 300 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.b), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.t), new ShadowMediaPlayer.MediaInfo(300, 0));

        bridge.PlayAudioFile("b");
        assertEquals(sound(R.raw.b), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());

        // The second sound stops and releases the first player, which moves to END.
        bridge.PlayAudioFile("t");
        assertEquals(State.END, players.get(0).getState());
        assertEquals(sound(R.raw.t), players.get(1).getDataSource());
        assertEquals(State.STARTED, players.get(1).getState());
        // One second passes the 300 ms length, so the completion listener runs and releases the
        // second player too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(State.END, players.get(1).getState());

        // An unknown name creates no player, so the count stays at 2.
        bridge.PlayAudioFile("no_such_sound");
        assertEquals(2, players.size());
    }

    @Test
    public void openVideoScreenShowsCaptionAndPlaysVideo() {
        // The file name and position go into the "filename" and "position" extras.
        bridge.OpenVideoScreen("writingb", 1);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("writingb", opened.getStringExtra("filename"));
        assertEquals(1, opened.getIntExtra("position", -1));

        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, opened).setup().get();
        TextView caption = video.findViewById(R.id.txtVideoLetter);
        // The caption is strAllVideoLetters at the given position, here 1.
        assertEquals(video.getResources().getStringArray(R.array.strAllVideoLetters)[1], caption.getText().toString());
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.letterVideoView));
        assertEquals("android.resource://" + video.getPackageName() + "/" + R.raw.writingb, player.getVideoURIString());

        View start = video.findViewById(R.id.imgStart);
        // While the video plays, start is disabled and grey and the caption is hidden.
        start.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertFalse(start.isEnabled());
        assertEquals(R.drawable.playgray, imageOf(start));
        assertEquals(View.INVISIBLE, caption.getVisibility());
        // Calling the completion listener directly stands in for the video ending, which enables
        // start again with the lit play icon.
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(start.isEnabled());
        assertEquals(R.drawable.play, imageOf(start));

        video.findViewById(R.id.imgDone).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void showToastShowsText() {
        // The text from the page becomes the latest toast.
        bridge.showToast("Well done");
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());
    }
}
