/*
 * Robolectric tests of the ads in the rider, menu and exit flows. ActivityRider1's banner must sit
 * in its container with a collapsible "top" extra and follow the activity through pause, resume
 * and destroy. ActivitySlash must keep only its newest native ad and destroy the ones it replaces.
 * ActivityRider2 must leave at once when no interstitial is loaded, and go through the one loaded
 * on its previous exit otherwise. Every test starts online with sounds set up, and tearDown clears
 * the static ad state.
 */
package com.car.rider.activity;

import static org.junit.Assert.*;

import ads.InterstitialAdHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @Before
    public void setUp() {
        TestHost.online(true);
        TestHost.sounds();
    }

    @After
    public void tearDown() {
        // MobileAds.fill and the interstitial are static, so without this reset a loaded ad would
        // carry over into the next test.
        MobileAds.fill = false;
        InterstitialAdHelper.interstitialAd = null;
    }

    @Test
    public void theBannersLifecycleReachesItsView() {
        ActivityController<ActivityRider1> controller = Robolectric.buildActivity(ActivityRider1.class).setup();
        ActivityRider1 activity = controller.get();
        // The banner view must be attached directly to adContainer, not nested deeper.
        assertSame(activity.adContainer, activity.adView.getParent());
        assertEquals("top", activity.adView.request.extras.getString("collapsible"));
        controller.pause();
        assertTrue(activity.adView.paused);
        controller.resume();
        assertFalse(activity.adView.paused);
        controller.pause().stop().destroy();
        assertTrue(activity.adView.destroyed);
    }

    @Test
    public void theMenuKeepsTheNewestNativeAdAndDestroysTheOthers() {
        // The native-ad test turns on the static fill flag and the app's adsEnabled flag before
        // the menu is built.
        MobileAds.fill = true;
        UniversalApp.adsEnabled = true;
        ActivityController<ActivitySlash> controller = Robolectric.buildActivity(ActivitySlash.class).setup();
        ActivitySlash activity = controller.get();
        // TestHost.idle runs after each load and before the ad is read, so the test sees the ad
        // that the load produced.
        TestHost.idle();
        NativeAdImpl first = (NativeAdImpl) activity.nativeAd;
        activity.loadNativeAds();
        TestHost.idle();
        NativeAdImpl second = (NativeAdImpl) activity.nativeAd;
        assertNotSame(first, second);
        // Loading again must destroy the engine of the ad it replaces, while the new ad's engine
        // stays alive.
        assertTrue(first.engine.destroyed);
        assertFalse(second.engine.destroyed);

        controller.pause().stop().destroy();
        assertTrue(second.engine.destroyed);
        // After the activity is destroyed, a further load must leave nativeAd unchanged: it is
        // still the second ad, whose engine the destroy already released.
        activity.loadNativeAds();
        TestHost.idle();
        assertSame(second, activity.nativeAd);
    }

    @Test
    public void leavingTheRiderShowsTheInterstitialLoadedOnTheLastExit() {
        MobileAds.fill = true;
        UniversalApp.interstitialDue = true;
        // On the first exit no interstitial is loaded yet, so back finishes at once and an ad is
        // loaded for next time.
        ActivityRider2 first = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        TestHost.idle();
        assertNotNull(InterstitialAdHelper.interstitialAd);

        // The flag is set again before the second rider is built.
        UniversalApp.interstitialDue = true;
        ActivityRider2 second = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        second.onBackPressed();
        // This time an interstitial is waiting, so back does not finish the activity until the
        // idle lets the ad run its course.
        assertFalse(second.isFinishing());
        TestHost.idle();
        assertTrue(second.isFinishing());
    }
}
