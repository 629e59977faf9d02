// Stand-in for Google Mobile Ads, not the SDK itself: it reaches no server. An ad counts as loaded
// once loadAd has run; show() puts its unit id in a toast where the real SDK opens a full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

    private Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Toast.makeText(context, adUnitId, Toast.LENGTH_SHORT).show();
    }
}
