// Stand-in for the ad SDK's flag keys (stubs/).
package com.google.android.gms.internal.ads;

public final class hh {
    /** The pattern a url must match whole to be served from the Play services app. */
    public static final String Q3 = "gmscore_asset_url_pattern";
}
