/*
 * Shows one letter-group lesson as an HTML asset with its title above, and lets the user step
 * between groups with back and next arrows. groupNbre starts from the saved state or the
 * "groupnbre" extra. Each arrow changes it and calls LoadHtml, which loads group<N>.html, sets the
 * title from strAllGroups, and sets the arrows' images and enabled state. From group 4 on, the
 * next arrow opens BuyAppActivity instead of loading a page.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import synedor.learning.utils.WebAppInterface;

public class HtmlViewActivity extends Activity {
    int groupNbre;
    ImageView imgHome,imgBackArrow,imgNextArrow;
    TextView txtTitle;
	WebView webView;
	String[] groupTitles;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_webview);
        
        InitUI();
        
        // Must be read before LoadHtml, which indexes it by group number; it is the same array
        // AlphabetMenu lists, so a menu position maps to the same title here.
        groupTitles = getResources().getStringArray(R.array.strAllGroups);
        
        if (savedInstanceState == null) {
        	  // No state was provided, so populate state variables from intent
        	  groupNbre =  getIntent().getIntExtra("groupnbre",0);
        } else {
        	  // State is provided, so restore from it
        	groupNbre = savedInstanceState.getInt("groupnbre");
        }
        
       LoadHtml(groupNbre);
       
       txtTitle.setMovementMethod(new ScrollingMovementMethod());
       
       imgHome.setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(HtmlViewActivity.this, AlphabetMenu.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle extras = new Bundle();
        
			extras.putInt("screen", 0);
	        
			i.putExtras(extras);
            
			startActivity(i);
			HtmlViewActivity.this.finish();
			HtmlViewActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	});
      imgBackArrow.setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// LoadHtml disables this arrow on group 0, which keeps tapping from taking the number
			// below 0.
			groupNbre--;
			LoadHtml(groupNbre);	
		}
	});
      imgNextArrow.setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Groups 0–3 step forward, and from group 4 the purchase screen opens while groupNbre
			// stays 4; e.g. next on 3 loads group4.html, and next again shows BuyAppActivity.
			if(groupNbre <=3)
			{
				groupNbre++;
				LoadHtml(groupNbre);
			}
			else
			{
				Intent i = new Intent(HtmlViewActivity.this, BuyAppActivity.class);
				startActivity(i);
				HtmlViewActivity.this.overridePendingTransition(R.anim.slide_in_bottom, 0);
			}
		}
	});
    }
    
    /**
     * Saved under the intent's key, so a re-created activity reopens on the group the user had
     * stepped to rather than the one first passed in.
     */
    @Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
     // Save the current group number
     savedInstanceState.putInt("groupnbre", groupNbre);
    
	 }
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	    
		// Restore state members from saved instance
		groupNbre = savedInstanceState.getInt("groupnbre");
	}
	
    private void InitUI()
    {
    	txtTitle = (TextView)findViewById(R.id.txtTitle);
    	imgHome = (ImageView)findViewById(R.id.imgHome);
    	imgBackArrow = (ImageView)findViewById(R.id.imgBackArrow);
    	imgNextArrow = (ImageView)findViewById(R.id.imgNextArrow);
    	webView = (WebView)findViewById(R.id.testWebView);
    }
    
    /**
     * Callers set groupNbre before calling, so the switch below on the field sees the same number
     * as groupnumber.
     */
    private void LoadHtml(int groupnumber)
    {
    	String title = groupTitles[groupnumber];
    	txtTitle.setText(title);
    	
    	WebSettings webSettings = webView.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    
	    // Added again on each load under the same name, replacing the earlier object.
	    webView.addJavascriptInterface(new WebAppInterface(this), "Android");
	    webView.loadUrl("file:///android_asset/group"+groupnumber + ".html");
	    
	    // Group 0 greys out and disables back, case 27 does the same for next, and every other
	    // group enables both arrows.
	    switch(groupNbre)
	    {
	    case 0:
	    	imgBackArrow.setImageResource(R.drawable.backarrowoff);
	    	imgNextArrow.setImageResource(R.drawable.nextarrow);
	    	imgBackArrow.setEnabled(false);
	    	imgNextArrow.setEnabled(true);
	    	break;
	    case 27 : // last group
	    	imgBackArrow.setImageResource(R.drawable.backarrow);
	    	imgNextArrow.setImageResource(R.drawable.nextarrowoff);
	    	imgBackArrow.setEnabled(true);
	    	imgNextArrow.setEnabled(false);
	    	break;
	    default:
	    	imgBackArrow.setImageResource(R.drawable.backarrow);
	    	imgNextArrow.setImageResource(R.drawable.nextarrow);
	    	imgBackArrow.setEnabled(true);
	    	imgNextArrow.setEnabled(true);
	    	break;
	    }
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		switch(keyCode)  {
		 	case KeyEvent.KEYCODE_BACK:
		 		finish();
		 		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		 		return true;
		}
		return false;
	}

}
