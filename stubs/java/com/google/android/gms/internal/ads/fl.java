// Stand-in for the ad SDK's message handler registry entry (stubs/).
package com.google.android.gms.internal.ads;

public final class fl {
}
