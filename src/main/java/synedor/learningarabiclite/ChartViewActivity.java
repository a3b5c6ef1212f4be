/*
 * Displays one chart page from the app's assets in a WebView, with JavaScript on and a
 * WebAppInterface exposed as "Android" so the page can play sounds, show toasts or open videos.
 * The "chartnbre" and "letternbre" extras choose the page, and the done icon returns to
 * ChartActivity for the same chart.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import synedor.learning.utils.WebAppInterface;

public class ChartViewActivity extends Activity {
	
	private ImageView imgDone;
	private WebView webview;
	private int chartNbre;
	private int letterNbre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_webview);
		
		imgDone = (ImageView)findViewById(R.id.imgDone);
		webview = (WebView)findViewById(R.id.chartWebView);
		
		chartNbre = getIntent().getIntExtra("chartnbre", 0);
		letterNbre = getIntent().getIntExtra("letternbre", 0);
		
		LoadHtml(chartNbre,letterNbre);
		
		imgDone.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ChartViewActivity.this, ChartActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle extras = new Bundle();
        
				// Passing the same chart kind makes ChartActivity rebuild the list this page was
				// opened from.
				extras.putInt("chartnbre", chartNbre);
	           
				i.putExtras(extras);
	            
				startActivity(i);
				ChartViewActivity.this.finish();
				ChartViewActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}
	
	private void LoadHtml(int chartnbre,int letternbre)
	{
		WebSettings webSettings = webview.getSettings();
	    // Needed so page script can reach the interface added next.
	    webSettings.setJavaScriptEnabled(true);
	    
	    webview.addJavascriptInterface(new WebAppInterface(this), "Android");
	    // The two numbers are joined as text with no separator, e.g. chart 2 and item 7 load
	    // chart27.html.
	    webview.loadUrl("file:///android_asset/chart"+chartnbre + letternbre + ".html");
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
