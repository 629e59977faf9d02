// Stand-in for the StartApp ad SDK, not the SDK itself: it reaches no server; an ad counts as
// loaded once loadAd has run, and showing it uses it up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean showAd() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
