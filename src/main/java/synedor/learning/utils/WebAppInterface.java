/*
 * Bridges JavaScript in web pages to the app. Once an instance is registered on a WebView, page
 * script can call each JavascriptInterface method, and each method acts through the Context given
 * at construction: showing a toast, playing a raw sound resource, or opening the video screen.
 */
package synedor.learning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import synedor.learningarabiclite.R;
import synedor.learningarabiclite.VideoViewActivity;

  public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
    
    @JavascriptInterface
    public void PlayAudioFile(String file)
    {
    	// The name is a raw resource name without extension; getIdentifier returns 0 if no such
    	// resource exists in this package.
    	int soundId = mContext.getResources().getIdentifier(file, "raw", mContext.getPackageName());
		AudioPlayer.play(mContext, soundId);
    }
    
    @JavascriptInterface
    public void OpenVideoScreen(String filename, int letterVideoPosition)
    {
    	 Intent i = new Intent(mContext, VideoViewActivity.class);
    	 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	 Bundle extras = new Bundle();
        
         extras.putString("filename", filename);
         extras.putInt("position", letterVideoPosition);
         
         i.putExtras(extras);
            
         // The transition call that follows casts the Context to Activity, so the Context must be
         // an Activity; ChartViewActivity and HtmlViewActivity pass themselves.
         mContext.startActivity(i);
         ((Activity) mContext).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }
}
