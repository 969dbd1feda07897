/*
 * Checks that VideoEventForwarder passes end, play and pause on to the callback held by the ad
 * engine's video controller. Each callback records every call's name in the shared `calls` list,
 * and it can be made to throw RemoteException. The second test runs the three calls with no
 * controller, then with a controller that has no callback, then with a failing callback. It then
 * checks that only the failing callback recorded anything and that "Ads" holds three log entries.
 */
package app.rider.listener;

import static org.junit.Assert.assertEquals;

import client.VideoControllerBinder;
import client.VideoLifecycleBinder;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.NativeAdEngine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoEventForwarderTest {
    /**
     * JUnit 4 makes a new test object for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    private VideoLifecycleBinder callback(boolean fails) {
        return new VideoLifecycleBinder() {
            void call(String name) throws RemoteException {
                calls.add(name);
                // The name is added before the throw, so calls that fail still show up in `calls`.
                if (fails) throw new RemoteException();
            }
            @Override public void onVideoEnd() throws RemoteException { call("end"); }
            @Override public void onVideoPause() throws RemoteException { call("pause"); }
            @Override public void onVideoPlay() throws RemoteException { call("play"); }
        };
    }

    /**
     * The calls run in the order end, play, pause, which is the order each test expects in
     * `calls`.
     */
    private static void all(VideoEventForwarder forwarder) {
        forwarder.onVideoEnd();
        forwarder.onVideoPlay();
        forwarder.onVideoPause();
    }

    @Test
    public void forwardsEndPlayAndPauseToTheControllersCallback() {
        NativeAdEngine ad = new NativeAdEngine();
        ad.videoController = new VideoControllerBinder();
        ad.videoController.callback = callback(false);
        all(new VideoEventForwarder(ad));
        assertEquals(List.of("end", "play", "pause"), calls);
    }

    @Test
    public void skipsAMissingControllerOrCallbackAndLogsAFailedCall() {
        NativeAdEngine ad = new NativeAdEngine();
        // The engine has no video controller yet, so these three calls have no callback to reach.
        all(new VideoEventForwarder(ad));
        ad.videoController = new VideoControllerBinder();
        // The controller now exists, but its callback is still unset.
        all(new VideoEventForwarder(ad));
        ad.videoController.callback = callback(true);
        all(new VideoEventForwarder(ad));
        assertEquals(List.of("end", "play", "pause"), calls);
        // This counts every "Ads" entry from all nine calls, and expects exactly three.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }
}
