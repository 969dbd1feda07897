// Stand-in for the ad SDK's native-ad-loaded listener binder (stubs/): hands a loaded ad to the app's listener.
package com.google.android.gms.internal.ads;

import compat.IndexedCallback;

public final class NativeAdLoadedListener {
    public final int kind;
    public final IndexedCallback listener;

    public NativeAdLoadedListener(int kind, IndexedCallback listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /** A native ad loaded. */
    public void onNativeAdLoaded(NativeAdImpl ad) {
        listener.a(ad);
    }
}
