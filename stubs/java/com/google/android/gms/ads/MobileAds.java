// Stand-in for the ad SDK's entry point (stubs/): there is no ad network here, so starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Off: every interstitial and native load answers "no fill". Only a test turns it on, to get filled loads. */
    public static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing to start: the stand-in serves no ads.
    }
}
