/*
 * Loads an interstitial ad, using the ad unit id from resources, as soon as the activity is
 * created.
 */
package newexperience.kamus.bali;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdActivity extends Activity {
	private InterstitialAd interstitial;

	/**
	 * Shows the ad only once loading has finished, otherwise does nothing; calling it before
	 * onCreate fails because interstitial is still null.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interstitial);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.admob_id_interstitial));
		
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}
}
