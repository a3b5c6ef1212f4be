/*
 * Menu screen with three tabs switched by the top icons: a list of letter groups, a list of
 * charts, and an about panel with a support email link. The starting tab comes from the "screen"
 * intent extra. Each tab click stores the new index in screen and calls PopulateList, which alone
 * decides which of the three views is visible and which icon is highlighted. Picking a group opens
 * HtmlViewActivity for the first five groups and BuyAppActivity for later ones, and picking a
 * chart opens ChartActivity with its index.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import synedor.learningarabiclite.adapters.AdapterLetters;
import synedor.learningarabiclite.views.FontedTextView;

public class AlphabetMenu extends Activity {

	private ListView lstAllLetters, lstCharts;
	private ImageView imgHome, imgTables, imgInfo,imgTitle;
	private FontedTextView txtEmail;
	private RelativeLayout relativeAbout;
	private AdapterLetters adapterLetters;
	/**
	 * 0 = letter groups, 1 = charts, 2 = about; read from the intent and then updated by the tab
	 * icons.
	 */
	private int screen;
	
	private List<String> all_letters_list = new ArrayList<String>();
	private List<String> charts_list = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet_menu);
		
		// Defaults to 0 when the extra is absent; ChartActivity's home button passes 1 and
		// HtmlViewActivity's passes 0, so the user lands back on the tab they came from.
		screen = getIntent().getIntExtra("screen", 0);
		
		imgHome = (ImageView)findViewById(R.id.imageView1);
		imgTables = (ImageView)findViewById(R.id.imageView2);
		imgInfo = (ImageView)findViewById(R.id.imageView3);
		imgTitle =(ImageView)findViewById(R.id.imgAllLetters);
		relativeAbout = (RelativeLayout)findViewById(R.id.relativeAbout);
		txtEmail = (FontedTextView)findViewById(R.id.txtEmail);
			
		lstAllLetters = (ListView)findViewById(R.id.listAllLetters);
		lstCharts = (ListView)findViewById(R.id.listCharts); 
		
		String[] arrayAllLetters = getResources().getStringArray(R.array.strAllGroups);
		for(int i=0;i<arrayAllLetters.length;i++)
			all_letters_list.add(arrayAllLetters[i]);
		
		// Each list gets its own adapter; the field is reused for the charts adapter below, so
		// after onCreate it refers only to that one.
		adapterLetters = new AdapterLetters(AlphabetMenu.this , all_letters_list,true);
		lstAllLetters.setAdapter(adapterLetters);
		adapterLetters.notifyDataSetChanged();
		
		String[] arrayCharts = getResources().getStringArray(R.array.strCharts);
		for(int i=0;i<arrayCharts.length;i++)
			charts_list.add(arrayCharts[i]);
		
		adapterLetters = new AdapterLetters(AlphabetMenu.this , charts_list,true);
		lstCharts.setAdapter(adapterLetters);
		adapterLetters.notifyDataSetChanged();
		
		// Must run after both lists and the about panel are looked up, since it toggles their
		// visibility; any value outside 0–2 leaves the layout as inflated.
		PopulateList(screen);
		
		imgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imgHome.setImageResource(R.drawable.home);
				imgTables.setImageResource(R.drawable.tablesoff);
				imgInfo.setImageResource(R.drawable.infooff);
				screen = 0;
				PopulateList(screen);
			}
		});
		
		imgTables.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imgHome.setImageResource(R.drawable.homeoff);
				imgTables.setImageResource(R.drawable.tables);
				imgInfo.setImageResource(R.drawable.infooff);
				screen = 1;
				PopulateList(screen);
			}
		});
		
		imgInfo.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				imgHome.setImageResource(R.drawable.homeoff);
				imgTables.setImageResource(R.drawable.tablesoff);
				imgInfo.setImageResource(R.drawable.info);
				screen = 2;
				PopulateList(screen);
			}
		});
		
		txtEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent emailIntent = new Intent(
						Intent.ACTION_SENDTO, Uri.fromParts(
								"mailto", "support@mail.example", null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "MGK Arabic Alphabet");
				startActivity(Intent.createChooser(emailIntent, "Send email..."));

			}
		});
		
		lstAllLetters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				// Positions 0–4 open the group lesson and any later row opens the purchase screen
				// instead, e.g. tapping the sixth row (pos 5) shows BuyAppActivity.
				if(pos>=5)
				{
					Intent i = new Intent(AlphabetMenu.this, BuyAppActivity.class);
					startActivity(i);
					AlphabetMenu.this.overridePendingTransition(R.anim.slide_in_bottom, 0);
				}
				else
				{
					Bundle extras = new Bundle();
        
					// HtmlViewActivity reads this index into the same strAllGroups array to pick
					// the title and the group file.
					extras.putInt("groupnbre", pos);
					
					Intent i = new Intent(AlphabetMenu.this, HtmlViewActivity.class);
					i.putExtras(extras);
			
					startActivity(i);
					AlphabetMenu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});
		
		lstCharts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				
				Bundle extras = new Bundle();
        
				// ChartActivity uses this position as its chart kind: 0 letters, 1 diacritics, 2
				// numbers.
				extras.putInt("chartnbre", pos);
					
				Intent i = new Intent(AlphabetMenu.this, ChartActivity.class);
				i.putExtras(extras);
			
				startActivity(i);
				AlphabetMenu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
	}
	
	/**
	 * Sets all three tab icons, the title image and the visibility of the three content views
	 * together, so exactly one content view shows for each of screen 0, 1 and 2.
	 */
	private void PopulateList(int screen)
	{
		switch(screen)
		{
			case 0:
				imgHome.setImageResource(R.drawable.home);
				imgTables.setImageResource(R.drawable.tablesoff);
				imgInfo.setImageResource(R.drawable.infooff);
				imgTitle.setImageResource(R.drawable.allletters);
				lstAllLetters.setVisibility(ListView.VISIBLE);
				lstCharts.setVisibility(ListView.INVISIBLE);
				relativeAbout.setVisibility(RelativeLayout.INVISIBLE);
				break;
			case 1:
				imgHome.setImageResource(R.drawable.homeoff);
				imgTables.setImageResource(R.drawable.tables);
				imgInfo.setImageResource(R.drawable.infooff);
				imgTitle.setImageResource(R.drawable.charts);
				lstAllLetters.setVisibility(ListView.INVISIBLE);
				lstCharts.setVisibility(ListView.VISIBLE);
				relativeAbout.setVisibility(RelativeLayout.INVISIBLE);
				break;
			case 2:
				imgHome.setImageResource(R.drawable.homeoff);
				imgTables.setImageResource(R.drawable.tablesoff);
				imgInfo.setImageResource(R.drawable.info);
				imgTitle.setImageResource(R.drawable.infotitle);
				lstAllLetters.setVisibility(ListView.INVISIBLE);
				lstCharts.setVisibility(ListView.INVISIBLE);
				relativeAbout.setVisibility(RelativeLayout.VISIBLE);
				break;
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		switch(keyCode)  {
		 	// Back closes the menu with a right-push transition and consumes the event; other keys
		 	// return false so the system handles them.
		 	case KeyEvent.KEYCODE_BACK:
		 		finish();
		 		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		 		return true;
		}
		return false;
	}


}
