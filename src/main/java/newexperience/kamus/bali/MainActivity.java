/*
 * Runs a two-way dictionary screen that looks words up in the database as the user types. It
 * merges each word's meanings, sorts the words and shows them through AdapterKamus. The flag
 * fromIndo picks the direction; swapping it relabels both language views and clears the input,
 * which empties the list. The Back key shows an ad and asks for confirmation before the activity
 * finishes.
 */
package newexperience.kamus.bali;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import newexperience.kamus.bali.database.DatabaseHelper;
import newexperience.kamus.bali.database.ModelKata;
import newexperience.kamus.bali.helper.ConnectionDetector;
import newexperience.kamus.bali.helper.Theme;

public class MainActivity extends Activity {

	private EditText etInput;
	private ArrayList listKata;
	private DatabaseHelper db;
	private Cursor kata;
	private Map mapKata, sortedKata;
	private ArrayAdapter listAdapter;
	/**
	 * Although this starts true, setup calls swapTranslation once, so the screen opens with lang2
	 * as the source language and lookups going through getKataBl.
	 */
	private boolean fromIndo = true;

	private StartAppAd startAppAd = new StartAppAd(this);

	private void clearInput() {
		etInput.setText("");
	}

	/**
	 * The database opened here stays open until onDestroy; every text change runs a fresh query
	 * against it.
	 */
	private void setTranslation() {
		db = new DatabaseHelper(this);
		db.openWritable();
		
		final ListView listView = (ListView) findViewById(R.id.lv_translated);

		etInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable text) {
				String input = etInput.getText().toString();

				// Empty input detaches the adapter so the list is blank; clearInput reaches this
				// path because setText("") fires afterTextChanged once the watcher is attached.
				if (!input.equals("")) {
					if (fromIndo == true) {
						kata = db.getKataId(input);
					} else {
						kata = db.getKataBl(input);
					}

					kata.moveToFirst();

					mapKata = new HashMap();

					// Merge all meanings of the same word into one comma-separated entry
					while (!kata.isAfterLast()) {
						// Column 0 is the word and column 1 a meaning; rows (a,x), (a,y), (b,z)
						// become a mapped to "x, y" and b mapped to "z".
						if (mapKata.containsKey(kata.getString(0))) {
							String str = (String) mapKata.get(kata.getString(0));
							mapKata.put(kata.getString(0), str + ", " + kata.getString(1));
						} else {
							mapKata.put(kata.getString(0), kata.getString(1));
						}

						kata.moveToNext();
					}
					kata.close();

					// The TreeMap orders words by natural String order, and values are read back
					// from mapKata, which holds the same entries.
					sortedKata = new TreeMap(mapKata);

					listKata = new ArrayList();

					Iterator iterator = sortedKata.keySet().iterator();

					while (iterator.hasNext()) {
						Object key = iterator.next();
						listKata.add(new ModelKata(key.toString(), ((String) mapKata.get(key)).toString()));
					}

					// A new adapter is built on every keystroke, replacing the previous list
					// contents entirely.
					listAdapter = new AdapterKamus(MainActivity.this, listKata);
					listView.setAdapter(listAdapter);
				} else {
					listView.setAdapter(null);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
	}

	private void setup() {
		etInput = (EditText)findViewById(R.id.et_input);

		// On API 10 and below the input text colour is forced to black.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			etInput.setTextColor(getResources().getColor(R.color.black));
		}

		ConnectionDetector cd = new ConnectionDetector(this);

		// Check for internet connection
		if (!cd.isConnectingToInternet()) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.lay_ads);
			layout.setVisibility(View.GONE);
		}

		// Flips fromIndo from its initial true to false and sets the language labels before any
		// input exists.
		swapTranslation();

		// Buttons
		ImageButton btSwap = (ImageButton) findViewById(R.id.bt_swap);
		btSwap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				swapTranslation();
			}
		});

		TextView tvFrom = (TextView) findViewById(R.id.tv_from);
		tvFrom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				swapTranslation();
			}
		});

		TextView tvTo = (TextView) findViewById(R.id.tv_to);
		tvTo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				swapTranslation();
			}
		});

		ImageButton btClear = (ImageButton) findViewById(R.id.bt_clear);
		btClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clearInput();
			}
		});

		ImageButton btSetting = (ImageButton) findViewById(R.id.bt_settings);
		btSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent settings = new Intent(MainActivity.this, SettingsActivity.class);
				startActivity(settings);
			}
		});
	}

	private void swapTranslation() {
		TextView tvFrom = (TextView) findViewById(R.id.tv_from);
		TextView tvTo = (TextView) findViewById(R.id.tv_to);

		if (fromIndo == true) {
			fromIndo = false;
			tvFrom.setText(R.string.lang2);
			tvTo.setText(R.string.lang1);
		} else {
			fromIndo = true;
			tvFrom.setText(R.string.lang1);
			tvTo.setText(R.string.lang2);
		}

		clearInput();
	}

	/**
	 * Converts dp to pixels using the display density and compares the result to the screen width;
	 * for example, 320 dp at density 2.0 gives 640 px, which fits only if widthPixels is at least
	 * 640.
	 */
	protected boolean canFit(int dp) {
		int dpAsPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP , dp, getResources().getDisplayMetrics());
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		if(metrics.widthPixels >= dpAsPixels) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so that it takes effect before any view is
		// created.
		Theme.setTheme(this);
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		startAppAd.loadAd();

		setContentView(R.layout.activity_main);

		setup();
		// This must follow setup, since the text watcher is attached to etInput, which setup
		// assigns.
		setTranslation();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		
		// Back is always consumed here: it shows the loaded StartApp ad and a non-cancelable
		// dialog. Yes finishes the activity, and No loads another ad for the next Back press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startAppAd.showAd();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

			builder.setCancelable(false);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle("Exit");
			builder.setMessage("Do you want to exit the application?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() { 
				@Override
				public void onClick(DialogInterface dialog, int which) { 
					dialog.dismiss();
					exit();
				}  
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {  
				@Override
				public void onClick(DialogInterface dialog, int which) { 
					dialog.dismiss();
					startAppAd.loadAd();
				}  
			}); 
			AlertDialog alert = builder.create();
			alert.show();
			
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
	
	@Override
	protected void onDestroy() {
		// Closes the helper created in setTranslation, which onCreate always runs.
		db.close();
		super.onDestroy();
	}

	private void exit() {
		finish();
	}
}
