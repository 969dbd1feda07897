// Stand-in for the ad SDK's native ad engine (stubs/): no video plays here, so it has no video controller
// unless one is set.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import client.VideoControllerBinder;

public final class na0 {
    public VideoControllerBinder videoController;
    public boolean destroyed;

    public VideoControllerBinder J() {
        return videoController;
    }

    /** Destroy. */
    public void u() throws RemoteException {
        destroyed = true;
    }
}
