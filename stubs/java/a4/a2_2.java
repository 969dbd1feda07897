// Stand-in for the ad SDK's video lifecycle callback binder (stubs/).
package a4;

import android.os.RemoteException;

public interface a2_2 {
    /** The video ended. */
    void b() throws RemoteException;

    /** The video paused. */
    void e() throws RemoteException;

    /** The video played. */
    void f() throws RemoteException;
}
