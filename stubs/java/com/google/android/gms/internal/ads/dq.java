// Stand-in for the ad SDK's loaded native ad (stubs/).
package com.google.android.gms.internal.ads;

import nativead.LoadedNativeAd;

public final class dq extends LoadedNativeAd {
    public final na0 a;

    public dq(na0 a) {
        this.a = a;
    }
}
