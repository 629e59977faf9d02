/*
 * Drives MainActivity under Robolectric as a user would: it launches through the manifest's
 * launcher intent, types into the input, and reads the translation list back as "word: meaning"
 * rows. The tests pin down the default green theme and the Bali-to-Indonesia direction, prefix
 * lookup both ways, clearing and swapping, copying a word, opening settings, the exit prompt,
 * hiding ads offline and the width check. The launch and background helpers are also used by
 * SettingsActivityTest.
 */
package newexperience.kamus.bali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import newexperience.kamus.bali.database.ModelKata;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as Android does, through the manifest's launcher intent. */
	static MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher points anywhere other than MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * Returns the resource id behind the theme's windowBackground, which the tests compare with
	 * R.color values to tell which theme is active.
	 */
	static int background(android.app.Activity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
		return value.resourceId;
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static List<String> lookUp(MainActivity activity, String input) {
		((EditText) activity.findViewById(R.id.et_input)).setText(input);
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_translated)).getAdapter();
		// A null adapter means the list was removed, as happens for empty input; an empty list
		// means no match instead.
		if (adapter == null) {
			return null;
		}
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ModelKata kata = (ModelKata) adapter.getItem(i);
			// For example, kata "bapa" with arti "ayah, bapak" becomes "bapa: ayah, bapak".
			rows.add(kata.getKata() + ": " + kata.getArti());
		}
		return rows;
	}

	private static void assertCleared(MainActivity activity) {
		assertEquals("", text(activity, R.id.et_input));
		assertNull(((ListView) activity.findViewById(R.id.lv_translated)).getAdapter());
	}

	@Test
	public void startsFromLauncherInGreenAsBaliToIndonesia() {
		MainActivity activity = launch();

		// With no stored theme, the window background is green.
		assertEquals(R.color.green, background(activity));
		assertEquals("Bali", text(activity, R.id.tv_from));
		assertEquals("Indonesia", text(activity, R.id.tv_to));
		assertCleared(activity);
	}

	@Test
	public void balineseLookupListsPrefixMatchesSortedWithMeaningsJoined() {
		// Only words starting with "ba" appear, in alphabetical order, with several meanings
		// joined by a comma and a space.
		assertEquals(List.of("bajang: gadis", "baju: baju", "bapa: ayah, bapak", "batu: batu", "bawak: pendek"),
				lookUp(launch(), "ba"));
	}

	@Test
	public void indonesianLookupAfterSwapUsesIndonesianWords() {
		MainActivity activity = launch();
		activity.findViewById(R.id.bt_swap).performClick();

		// After one swap the input is matched against Indonesian words and the meanings are
		// Balinese.
		assertEquals(List.of("makan: madaar, naar, ngajeng", "malam: peteng", "mangga: poh"), lookUp(activity, "ma"));
	}

	@Test
	public void noMatchGivesEmptyListAndEmptyInputRemovesIt() {
		MainActivity activity = launch();

		assertEquals(List.of(), lookUp(activity, "xyz"));
		assertNull(lookUp(activity, ""));
	}

	@Test
	public void eachLookupClosesItsCursor() {
		MainActivity activity = launch();
		lookUp(activity, "ba");

		// Reads the private cursor field kata by reflection; after the lookup it must already be
		// closed.
		assertTrue(((Cursor) ReflectionHelpers.getField(activity, "kata")).isClosed());
	}

	@Test
	public void swapButtonAndLabelsFlipDirectionAndClearInput() {
		MainActivity activity = launch();
		lookUp(activity, "ba");

		activity.findViewById(R.id.bt_swap).performClick();
		assertEquals("Indonesia", text(activity, R.id.tv_from));
		assertEquals("Bali", text(activity, R.id.tv_to));
		assertCleared(activity);

		// Tapping either label also flips the direction, so each tap here swaps it back or forth.
		activity.findViewById(R.id.tv_from).performClick();
		assertEquals("Bali", text(activity, R.id.tv_from));
		activity.findViewById(R.id.tv_to).performClick();
		assertEquals("Indonesia", text(activity, R.id.tv_from));
	}

	@Test
	public void clearButtonEmptiesInputAndRemovesList() {
		MainActivity activity = launch();
		lookUp(activity, "ba");

		activity.findViewById(R.id.bt_clear).performClick();
		assertCleared(activity);
	}

	@Test
	public void copyButtonPutsTheRowsWordOnTheClipboard() {
		MainActivity activity = launch();
		assertEquals(List.of("be: ikan, daging, lauk", "beli: kakak"), lookUp(activity, "be"));
		ListView listView = (ListView) activity.findViewById(R.id.lv_translated);

		// Builds the first row straight from the adapter so its copy button can be clicked without
		// laying out the list.
		View row = listView.getAdapter().getView(0, null, listView);
		row.findViewById(R.id.row_bt_copy).performClick();

		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Kamus Bali", clipboard.getPrimaryClip().getDescription().getLabel());
		// The copied text is the row's word only, not its meaning.
		assertEquals("be", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Word copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsButtonOpensSettings() {
		MainActivity activity = launch();
		activity.findViewById(R.id.bt_settings).performClick();

		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity stays = launch();
		// True means the back key is consumed and a confirmation dialog is shown instead of
		// finishing.
		assertTrue(stays.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit the application?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs pending main-thread work so the dialog's dismissal and any finish take effect
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(stays.isFinishing());

		MainActivity leaves = launch();
		leaves.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(leaves.isFinishing());
	}

	@Test
	public void adAreaIsGoneOfflineAndShownOnline() {
		assertEquals(View.VISIBLE, launch().findViewById(R.id.lay_ads).getVisibility());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network reported, an activity launched afterwards has its ad area GONE,
		// while the earlier launch, still online, had it VISIBLE.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(View.GONE, launch().findViewById(R.id.lay_ads).getVisibility());
	}

	@Test
	@Config(qualifiers = "w360dp-xhdpi")
	public void canFitComparesDpWithScreenWidth() {
		MainActivity activity = launch();

		// At a 360dp screen width, 360 fits and 361 does not, so the boundary is inclusive.
		assertTrue(activity.canFit(360));
		assertFalse(activity.canFit(361));
	}
}
