// Stand-in for the ad SDK's native ad options parcel (stubs/): keeps only the video options, the one
// setting the app chooses; the others are the SDK's defaults and mean nothing with no ads.
package com.google.android.gms.internal.ads;

import client.MediaOptionsParcel;

public final class NativeAdOptionsParcel {
    public final MediaOptionsParcel mediaOptions;

    public NativeAdOptionsParcel(int version, boolean b, int c, boolean d, int e, MediaOptionsParcel mediaOptions,
              boolean g, int h, int i, boolean j, int k) {
        this.mediaOptions = mediaOptions;
    }
}
