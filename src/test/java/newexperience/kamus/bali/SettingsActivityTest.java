/*
 * Checks the theme round trip. Picking a radio button in SettingsActivity stores its view id and
 * restarts MainActivity, and the restarted activity uses the matching color; a stored id that
 * matches no theme falls back to blue.
 */
package newexperience.kamus.bali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import newexperience.kamus.bali.helper.Helper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void choosingAThemeStoresItAndRestartsMainActivityInIt() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Nothing is stored yet, so the default theme id checks the green button.
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_green)).isChecked());

		settings.findViewById(R.id.rb_red).performClick();

		assertEquals(R.id.rb_red, settings.getSharedPreferences(Helper.PREF_NAME, Context.MODE_PRIVATE)
				.getInt(Helper.PREF_THEME_ID, 0));
		Intent restart = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		// CLEAR_TOP brings up an existing MainActivity in the task with the activities above it
		// cleared, instead of stacking a new one.
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Building MainActivity from the restart intent shows it reads the newly stored red theme.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals(R.color.red, MainActivityTest.background(main));
	}

	@Test
	public void unknownStoredThemeGivesBlue() {
		// 12345 matches no theme radio button id.
		RuntimeEnvironment.getApplication().getSharedPreferences(Helper.PREF_NAME, Context.MODE_PRIVATE)
				.edit().putInt(Helper.PREF_THEME_ID, 12345).commit();

		assertEquals(R.color.blue, MainActivityTest.background(MainActivityTest.launch()));
	}
}
