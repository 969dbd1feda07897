// Stand-in for the ad SDK's message handler constants (stubs/).
package com.google.android.gms.internal.ads;

public final class pl {
    public static final fl a = new fl();
}
