// Stand-in for the ad SDK's client util object (stubs/).
package com.google.android.gms.internal.ads;

public final class tu {
}
