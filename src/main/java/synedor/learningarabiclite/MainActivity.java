/*
 * Start screen whose single image opens AlphabetMenu on its letter-groups tab with a left-push
 * transition.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends Activity {

	private ImageView imgStudyAlphabet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		imgStudyAlphabet = (ImageView)findViewById(R.id.imageView1);
		
		imgStudyAlphabet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), AlphabetMenu.class);
				Bundle extras = new Bundle();
        
				// AlphabetMenu reads this extra as its starting tab; 0 selects the letter-groups
				// list.
				extras.putInt("screen", 0);
				i.putExtras(extras);
	            
				startActivity(i);
				// Applied right after startActivity so the push animation replaces the default one
				// for this transition.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
	}
	

}
