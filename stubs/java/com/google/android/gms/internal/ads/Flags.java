// Stand-in for the ad SDK's flag keys (stubs/).
package com.google.android.gms.internal.ads;

public final class Flags {
    /** The pattern a url must match whole to be served from the Play services app. */
    public static final String GMSCORE_ASSET_URL_PATTERN = "gmscore_asset_url_pattern";
}
