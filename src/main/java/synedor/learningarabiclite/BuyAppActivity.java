package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Offers the full version, which holds the groups that this lite app keeps locked.
 */
public class BuyAppActivity extends Activity {

	private ImageView btnYes, btnNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_app);

		btnYes = (ImageView)findViewById(R.id.btnyes);
		btnNo = (ImageView)findViewById(R.id.btnno);

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The full version's package is this one without its "lite" ending.
				String fullPackage = getPackageName().replaceFirst("lite$", "");
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullPackage)));
				finish();
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				close();
			}
		});
	}

	private void close()
	{
		finish();
		// It opened with slide_in_bottom, so it leaves the same way.
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		switch(keyCode)  {
		 	case KeyEvent.KEYCODE_BACK:
		 		close();
		 		return true;
		}
		return false;
	}

}
