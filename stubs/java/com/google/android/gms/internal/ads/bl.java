// Stand-in for the ad SDK's native-ad-loaded listener binder (stubs/): hands a loaded ad to the app's listener.
package com.google.android.gms.internal.ads;

import compat.IndexedCallback;

public final class bl {
    public final int kind;
    public final IndexedCallback listener;

    public bl(int kind, IndexedCallback listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /** A native ad loaded. */
    public void a(dq ad) {
        listener.a(ad);
    }
}
