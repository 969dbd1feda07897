// Stand-in for the ad SDK's native ad engine (stubs/): no video plays here, so it has no video controller
// unless one is set.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import client.VideoControllerBinder;

public final class NativeAdEngine {
    public VideoControllerBinder videoController;
    public boolean destroyed;

    public VideoControllerBinder getVideoController() {
        return videoController;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
