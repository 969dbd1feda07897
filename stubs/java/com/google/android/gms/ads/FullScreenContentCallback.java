// Stand-in for the ad SDK's full-screen content callback (stubs/).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();
}
