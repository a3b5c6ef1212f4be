package synedor.learning.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time: a new sound stops and releases the one still playing.
 */
public class AudioPlayer {
    private static MediaPlayer mPlayer;

    public static void play(Context c, int rid) {
        stop();

        // getIdentifier's 0 names no resource, and create returns null when the sound cannot be
        // opened: either way nothing plays.
        if (rid == 0) return;
        mPlayer = MediaPlayer.create(c, rid);
        if (mPlayer == null) return;

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mPlayer.start();
    }

    private static void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
