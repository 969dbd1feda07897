// Stand-in for the ad SDK's loaded native ad (stubs/).
package com.google.android.gms.internal.ads;

import nativead.LoadedNativeAd;

public final class NativeAdImpl extends LoadedNativeAd {
    public final NativeAdEngine engine;

    public NativeAdImpl(NativeAdEngine engine) {
        this.engine = engine;
    }
}
