// Stand-in for the ad SDK's video controller (stubs/): gives the callbacks set on it.
package client;

import android.os.RemoteException;

public final class VideoControllerBinder {
    public VideoLifecycleBinder callback;

    public VideoLifecycleBinder getVideoLifecycleCallbacks() throws RemoteException {
        return callback;
    }
}
