// Stand-in for the ad SDK's init-complete listener (stubs/).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
