// Stand-in for the StartApp ad SDK, not the SDK itself: it reaches no server, so there is no ad to
// load or show.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
