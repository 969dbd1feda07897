// Stand-in for the ad SDK's native ad engine (stubs/): no video plays here, so it has no video controller
// unless one is set.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import a4.y1_2;

public final class na0 {
    public y1_2 videoController;
    public boolean destroyed;

    public y1_2 J() {
        return videoController;
    }

    /** Destroy. */
    public void u() throws RemoteException {
        destroyed = true;
    }
}
