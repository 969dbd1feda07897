// Stand-in for the ad SDK's native-ad-loaded listener binder (stubs/): hands a loaded ad to the
// app's listener.
package com.google.android.gms.internal.ads;

import compat.NativeAdLoadedCallback;

public final class NativeAdLoadedListener {
    public final int kind;
    public final NativeAdLoadedCallback listener;

    public NativeAdLoadedListener(int kind, NativeAdLoadedCallback listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /** A native ad loaded. */
    public void onNativeAdLoaded(NativeAdImpl ad) {
        listener.onNativeAdLoaded(ad);
    }
}
