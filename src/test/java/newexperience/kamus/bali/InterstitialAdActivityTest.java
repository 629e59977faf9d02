/*
 * Starts InterstitialAdActivity under Robolectric and checks two things: at start it has one
 * content view and no toast, and displayInterstitial then shows the ad set up with the
 * admob_id_interstitial unit id.
 */
package newexperience.kamus.bali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {

	@Test
	public void loadsTheInterstitialFromTheStringsAndShowsIt() {
		InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertNull(ShadowToast.getTextOfLatestToast());

		activity.displayInterstitial();

		// The shown interstitial surfaces its unit id as the latest toast.
		assertEquals(activity.getString(R.string.admob_id_interstitial), ShadowToast.getTextOfLatestToast());
	}
}
