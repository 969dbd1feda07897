// Stand-in for the ad SDK's video lifecycle callback binder (stubs/).
package client;

import android.os.RemoteException;

public interface VideoLifecycleBinder {
    void onVideoEnd() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoPlay() throws RemoteException;
}
