package app.rider.listener;

import client.VideoControllerBinder;
import client.VideoLifecycleBinder;

import android.os.RemoteException;

import com.car.rider.activity.ActivitySlash;
import com.google.android.gms.internal.ads.NativeAdEngine;

import util.AdLog;

import com.google.android.gms.ads.VideoLifecycleCallbacks;

/*
 * Forwards video lifecycle callbacks to the callback obtained
 * from the source's video controller.
 */
public final class VideoEventForwarder extends VideoLifecycleCallbacks {

    /**
     * Mode 0 (activity target) ignores every callback. Mode 1 requires target to be a
     * NativeAdEngine, since every forwarding branch casts to it.
     */
    public final int mode;
    public final Object target;

    /**
     * Creates a forwarder that ignores all callbacks.
     *
     * @param slash the owning activity
     */
    public VideoEventForwarder(ActivitySlash slash) {
        this.mode = 0;
        this.target = slash;
    }

    /**
     * Creates a forwarder for the given source.
     *
     * @param content the source whose video controller receives the callbacks
     */
    public VideoEventForwarder(NativeAdEngine content) {
        this.mode = 1;
        this.target = content;
    }

    /**
     * In mode 1 this forwards to callback.onVideoEnd(). The activity constructor makes it a no-op.
     */
    @Override
    public void onVideoEnd() {

        switch (mode) {

            case 0:
                // no-op
                break;

            default:
                NativeAdEngine source = (NativeAdEngine) target;
                // The controller or its callback may be missing. Each is checked, and a null just
                // skips the forward.
                VideoControllerBinder videoController = source.getVideoController();

                VideoLifecycleBinder callback = null;
                if (videoController != null) {
                    try {
                        // A RemoteException while fetching the callback is dropped and treated
                        // like no callback. Only failures of the forwarded call itself are logged.
                        callback = videoController.getVideoLifecycleCallbacks();
                    } catch (RemoteException ignored) {
                    }
                }

                if (callback != null) {
                    try {
                        callback.onVideoEnd();
                    } catch (RemoteException e) {
                        AdLog.logWarning("Unable to call onVideoEnd()", e);
                    }
                }
                break;
        }
    }

    /**
     * default comes first here, so every mode except 1 is a no-op. Mode 1 forwards to
     * callback.onVideoPlay().
     */
    @Override
    public void onVideoPlay() {

        switch (mode) {

            default:
                // no-op
                break;

            case 1:
                NativeAdEngine source = (NativeAdEngine) target;
                VideoControllerBinder videoController = source.getVideoController();

                VideoLifecycleBinder callback = null;
                if (videoController != null) {
                    try {
                        callback = videoController.getVideoLifecycleCallbacks();
                    } catch (RemoteException ignored) {
                    }
                }

                if (callback != null) {
                    try {
                        callback.onVideoPlay();
                    } catch (RemoteException e) {
                        AdLog.logWarning("Unable to call onVideoEnd()", e);
                    }
                }
                break;
        }
    }

    /**
     * As in onVideoPlay(), only mode 1 forwards, here to callback.onVideoPause().
     */
    @Override
    public void onVideoPause() {

        switch (mode) {

            default:
                // no-op
                break;

            case 1:
                NativeAdEngine source = (NativeAdEngine) target;
                VideoControllerBinder videoController = source.getVideoController();

                VideoLifecycleBinder callback = null;
                if (videoController != null) {
                    try {
                        callback = videoController.getVideoLifecycleCallbacks();
                    } catch (RemoteException ignored) {
                    }
                }

                if (callback != null) {
                    try {
                        callback.onVideoPause();
                    } catch (RemoteException e) {
                        AdLog.logWarning("Unable to call onVideoEnd()", e);
                    }
                }
                break;
        }
    }
}
