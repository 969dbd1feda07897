// Stand-in for the ad SDK's ad web view (stubs/): only its touch source.
package com.google.android.gms.internal.ads;

public final class AdWebView {
    public final TouchSource touchSource;

    public AdWebView(TouchSource touchSource) {
        this.touchSource = touchSource;
    }

    public TouchSource getTouchSource() {
        return touchSource;
    }
}
