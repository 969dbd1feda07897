// Stand-in for the ad SDK's video lifecycle callbacks (stubs/).
package com.google.android.gms.ads;

public abstract class VideoLifecycleCallbacks {
    public abstract void onVideoEnd();

    public abstract void onVideoPlay();

    public abstract void onVideoPause();
}
