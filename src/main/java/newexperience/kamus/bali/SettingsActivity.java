/*
 * Lets the user pick the app theme. The radio group opens on the stored theme id, and each new
 * choice is saved and passed to Theme.changeTheme, which the tests show restarting MainActivity in
 * that theme.
 */
package newexperience.kamus.bali;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import newexperience.kamus.bali.helper.Helper;
import newexperience.kamus.bali.helper.Theme;

public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate and setContentView so the inflated layout uses the chosen
		// theme.
		Theme.setTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		final SharedPreferences prefs = getSharedPreferences(Helper.PREF_NAME, MODE_PRIVATE);
		RadioGroup rgTheme = (RadioGroup) findViewById(R.id.rg_theme);
		rgTheme.check(prefs.getInt(Helper.PREF_THEME_ID, Theme.THEME_ID_DEFAULT));

		// The radio button's view id is the stored theme id, as Theme.setTheme reads it.
		rgTheme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// commit writes synchronously, so the new id is stored before changeTheme runs.
				prefs.edit().putInt(Helper.PREF_THEME_ID, checkedId).commit();
				Theme.changeTheme(SettingsActivity.this);
			}
		});
	}
}
