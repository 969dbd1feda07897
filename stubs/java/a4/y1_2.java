// Stand-in for the ad SDK's video controller (stubs/): e() gives the callback set on it.
package a4;

import android.os.RemoteException;

public final class y1_2 {
    public a2_2 callback;

    public a2_2 e() throws RemoteException {
        return callback;
    }
}
