/*
 * Shows one chart picked by chartNbre: the letters in a grid, or the diacritics or numbers in a
 * list, each filled from a string array through AdapterLetters. chartNbre comes from the saved
 * state if there is one, otherwise from the "chartnbre" extra, and is saved again in
 * onSaveInstanceState. Tapping an item opens ChartViewActivity with the chart kind and the item
 * position, and the home icon returns to the charts tab of AlphabetMenu.
 */
package synedor.learningarabiclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import synedor.learningarabiclite.adapters.AdapterLetters;

public class ChartActivity extends Activity {
	
	private GridView gridViewLetters;
	private ListView listViewDiacritics,listViewNumbers;
	private ImageView imageHome;
	private TextView txtTitle;
	/**
	 * Shared by all three cases; only one case runs per onCreate, so it holds just the items of
	 * the chart shown.
	 */
	private List<String> all_letters_list = new ArrayList<String>();
	/**
	 * 0 = letters, 1 = diacritics, 2 = numbers, as sent by AlphabetMenu's chart list.
	 */
	private int chartNbre;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_activity);
		
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		imageHome = (ImageView)findViewById(R.id.imgHome);
		gridViewLetters = (GridView)findViewById(R.id.gridViewLetters);
		listViewDiacritics = (ListView)findViewById(R.id.listViewDiacritics);
		listViewNumbers = (ListView)findViewById(R.id.listViewNumbers);
		
		// On re-creation, e.g. after rotation, the saved value is used instead of the intent extra
		// to rebuild the same chart.
		if (savedInstanceState != null) {
			chartNbre = savedInstanceState.getInt("chartnbre");
		} else {
			chartNbre = getIntent().getIntExtra("chartnbre", 0);
		}
		// Each case shows its own view and hides the other two; a value outside 0–2 leaves all
		// three views as inflated and unfilled.
		switch(chartNbre)
		{
		  case 0: 
			{
				txtTitle.setText(getResources().getString(R.string.letters));
				gridViewLetters.setVisibility(GridView.VISIBLE);
				listViewDiacritics.setVisibility(ListView.INVISIBLE);
				listViewNumbers.setVisibility(ListView.INVISIBLE);
				
				String[] arrayAllLetters = getResources().getStringArray(R.array.strAllLetters);
				for(int i=0;i<arrayAllLetters.length;i++)
					all_letters_list.add(arrayAllLetters[i]);
				
				AdapterLetters adapterLetters = new AdapterLetters(ChartActivity.this , all_letters_list,false);
				gridViewLetters.setAdapter(adapterLetters);
				adapterLetters.notifyDataSetChanged();
				break;
			}
			case 1:
				txtTitle.setText(getResources().getString(R.string.diacritics));
				gridViewLetters.setVisibility(GridView.INVISIBLE);
				listViewDiacritics.setVisibility(ListView.VISIBLE);
				listViewNumbers.setVisibility(ListView.INVISIBLE);
				
				String[] arrayAllDiacritics = getResources().getStringArray(R.array.strAllDiacritics);
				for(int i=0;i<arrayAllDiacritics.length;i++)
					all_letters_list.add(arrayAllDiacritics[i]);
				
				AdapterLetters adapterLetters = new AdapterLetters(ChartActivity.this , all_letters_list,false);
				listViewDiacritics.setAdapter(adapterLetters);
				adapterLetters.notifyDataSetChanged();
				break;
			case 2:
				txtTitle.setText(getResources().getString(R.string.numbers));
				gridViewLetters.setVisibility(GridView.INVISIBLE);
				listViewDiacritics.setVisibility(ListView.INVISIBLE);
				listViewNumbers.setVisibility(ListView.VISIBLE);
				
				String[] arrayAllNumbers = getResources().getStringArray(R.array.strAllNumbers);
				for(int i=0;i<arrayAllNumbers.length;i++)
					all_letters_list.add(arrayAllNumbers[i]);
				
				AdapterLetters adapterNumbers = new AdapterLetters(ChartActivity.this , all_letters_list,false);
				listViewNumbers.setAdapter(adapterNumbers);
				adapterNumbers.notifyDataSetChanged();
				break;
		}
		imageHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ChartActivity.this, AlphabetMenu.class);
				
				// CLEAR_TOP removes activities stacked above an existing AlphabetMenu, and screen
				// 1 makes that menu open on the charts tab.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle extras = new Bundle();
        
				extras.putInt("screen", 1);
	        
				i.putExtras(extras);
	            
				startActivity(i);
				ChartActivity.this.finish();
				// Called right after startActivity and finish so this animation replaces the
				// default one for that transition.
				ChartActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		
		gridViewLetters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				
				Bundle extras = new Bundle();
        
				// Each list fixes its own chart kind here rather than reading chartNbre, and
				// ChartViewActivity joins the two numbers into its asset file name.
				extras.putInt("chartnbre", 0);
				extras.putInt("letternbre", pos);
				
				Intent i = new Intent(ChartActivity.this, ChartViewActivity.class);
				i.putExtras(extras);
			
				startActivity(i);
				ChartActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		listViewDiacritics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				
				Bundle extras = new Bundle();
        
				extras.putInt("chartnbre", 1);
				// For example, tapping the fourth diacritic (pos 3) sends 1 and 3, which
				// ChartViewActivity turns into chart13.html.
				extras.putInt("letternbre", pos);
					
				Intent i = new Intent(ChartActivity.this, ChartViewActivity.class);
				i.putExtras(extras);
			
				startActivity(i);
				ChartActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
		
		listViewNumbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				
				Bundle extras = new Bundle();
        
				extras.putInt("chartnbre", 2);
				extras.putInt("letternbre", pos);
					
				Intent i = new Intent(ChartActivity.this, ChartViewActivity.class);
				i.putExtras(extras);
			
				startActivity(i);
				ChartActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
	}
	/**
	 * Stores chartNbre under the same key the intent uses, so onCreate can read it back from the
	 * saved bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
     // Save the current chart number
     savedInstanceState.putInt("chartnbre", chartNbre);
    
	 }
	/**
	 * Runs after onCreate, which has already read the same key and built the views, so this
	 * assignment only repeats that value.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	    
		// Restore state members from saved instance
		chartNbre = savedInstanceState.getInt("chartnbre");
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		switch(keyCode)  {
		 	// Back finishes with the right-push transition and consumes the key; other keys fall
		 	// through with false.
		 	case KeyEvent.KEYCODE_BACK:
		 		finish();
		 		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		 		return true;
		}
		return false;
	}
	
}
