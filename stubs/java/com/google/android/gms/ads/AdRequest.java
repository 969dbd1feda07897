// Stand-in for the ad SDK's ad request and its builder (stubs/).
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        /** Adds network extras; returns this builder. */
        public Builder addNetworkExtrasBundle(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}
