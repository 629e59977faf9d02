// Stand-in for the StartApp ad SDK, not the SDK itself: it reaches no server and lets the app run.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
