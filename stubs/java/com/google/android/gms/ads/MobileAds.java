// Stand-in for the ad SDK's entry point (stubs/): there is no ad network here, so starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import y3.b_2;

public final class MobileAds {
    /** Off: every interstitial and native load answers "no fill". Only a test turns it on, to get filled loads. */
    public static boolean fill;

    public static void initialize(Context context, b_2 listener) {
        // Nothing to start: the stand-in serves no ads.
    }

    public static void a(Context context, b_2 listener) {
        initialize(context, listener);
    }
}
