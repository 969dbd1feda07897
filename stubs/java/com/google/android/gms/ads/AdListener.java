// Stand-in for the ad SDK's ad listener (stubs/).
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdFailedToLoad(AdError error);
}
