/*
 * Shows the video for one letter from a raw resource, with the letter's label over it, on a screen
 * locked to portrait. The file name and the label index come from the intent extras on first
 * launch, or from the saved state when the activity is recreated. LoadPage sets up the hidden
 * MediaController, the label and the video URI. onPause clears mediaControls so that the next
 * onResume reloads the page and shows the overlay again. The start image plays the video, and the
 * done image or the back key closes the screen with a slide-out animation.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class VideoViewActivity extends Activity{

    private VideoView letterVideoView;
    private ImageView imgDone, imgStart, imgBackVideo;
    private TextView txtVideoLetter;
    /**
     * This is an index into the strAllVideoLetters string array that picks the label text, not a
     * playback offset.
     */
    private int position;

    private MediaController mediaControls = null;
    private String filename = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_videoview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On recreation the saved Bundle wins over the intent, so the values saved in
        // onSaveInstanceState are reused.
        if(savedInstanceState != null){
            filename = savedInstanceState.getString("filename");
            position = savedInstanceState.getInt("position", 0);
        }
        else{
            filename = getIntent().getStringExtra("filename");
            position = getIntent().getIntExtra("position", 0);
        }

        InitUI();
        LoadPage(filename);

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, R.anim.slide_out_up);
            }
        });

        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling here and again in PlayVideo keeps the image inactive until the
                // completion listener turns it back on.
                imgStart.setEnabled(false);
                PlayVideo(filename);
            }
        });
    }

    private void PlayVideo(String filename){
        imgBackVideo.setVisibility(View.INVISIBLE);
        txtVideoLetter.setVisibility(View.INVISIBLE);
        letterVideoView.requestFocus();
        letterVideoView.start();
        imgStart.setEnabled(false);
        imgStart.setImageResource(R.drawable.playgray);

        // The listener is set on every play, and each one replaces the last. Re-enabling and
        // recoloring the image on completion is what allows a replay.
        letterVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                imgStart.setEnabled(true);
                imgStart.setImageResource(R.drawable.play);
            }
        });
    }

    private void InitUI(){
        imgDone = (ImageView) this.findViewById(R.id.imgDone);
        imgStart = (ImageView) this.findViewById(R.id.imgStart);
        imgBackVideo = (ImageView) this.findViewById(R.id.imgBackVideo);
        letterVideoView = (VideoView)this.findViewById(R.id.letterVideoView);
        txtVideoLetter = (TextView) this.findViewById(R.id.txtVideoLetter);
    }

    private void LoadPage(String filename){
        // A null controller marks that the page needs loading: this holds before the first call
        // and again after onPause.
        if (mediaControls == null) {
            mediaControls = new MediaController(VideoViewActivity.this);
            // The controller is attached but kept invisible, so imgStart is the only visible
            // playback control.
            mediaControls.setVisibility(View.INVISIBLE);
        }
        imgStart.setEnabled(true);
        imgStart.setImageResource(R.drawable.play);

        String[] lettersArray = getResources().getStringArray(R.array.strAllVideoLetters);
        // This runs outside the try block, so a position past the end of the array throws here.
        txtVideoLetter.setText(lettersArray[position]);

        int videoId;

        try{
            letterVideoView.setMediaController(mediaControls);
            videoId = getResources().getIdentifier(filename,
                    "raw", getPackageName());
            letterVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoId));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("position", position);
        savedInstanceState.putString("filename", filename);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has read the same Bundle, so it assigns the values already read
        // there.
        position = savedInstanceState.getInt("position");
        filename = savedInstanceState.getString("filename");
    }

    @Override
    protected void onPause() {
        // Nulling the controller makes onResume call LoadPage again, which resets the video URI,
        // the label and the play image.
        mediaControls = null;
        imgBackVideo.setVisibility(View.VISIBLE);
        txtVideoLetter.setVisibility(View.VISIBLE);
        imgStart.setEnabled(true);
        imgStart.setImageResource(R.drawable.play);
        super.onPause();
    }
    @Override
    protected void onResume() {
        // Right after onCreate the controller already exists, so the page is not loaded twice.
        if (mediaControls == null){
            LoadPage(filename);
        }
        super.onResume();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Only the back key is consumed. Any other key returns false without calling the
        // superclass.
        boolean processed = false;
        switch( keyCode ) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                overridePendingTransition(0, R.anim.slide_out_up);
                processed = true;
                break;
            }
        }
        return processed;
    }
}
