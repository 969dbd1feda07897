/*
 * Drives ActivitySplash through its start paths: a first start online with the consent form, an
 * offline start, a start with a stored LoadAdShared flag, and tapping the image to reach the menu.
 * It also covers PackageStatusReceiver handling install-referrer broadcasts. The state the tests
 * read is the getLoadAdShared flag in LoadAdShared, REFERRER_DATA and REFERRER_DATE in the default
 * preferences, and log lines tagged UpdateReceiver, one for each referrer delivered to the splash.
 * Every test starts with UniversalApp.adsEnabled set to false.
 */
package com.obrotro.engine.sounds.extreme.car;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.car.rider.activity.ActivitySlash;
import com.car.rider.arrlist.PackageStatusReceiver;

import host.TestHost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The flag is static, so it is reset before each test instead of carrying over whatever an
        // earlier test left.
        UniversalApp.adsEnabled = false;
    }

    /**
     * Returns true only once consent has been recorded; false when the flag was never written.
     */
    private boolean loadAdStored() {
        return app.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE)
                .getBoolean("getLoadAdShared", false);
    }

    /**
     * This is the end state of each path that falls back to the image: image visible, splash
     * layout gone.
     */
    private static void assertImageShows(ActivitySplash splash) {
        assertEquals(View.VISIBLE, splash.splashImage.getVisibility());
        assertEquals(View.GONE, splash.splashLayout.getVisibility());
    }

    /**
     * Searches depth first and returns the first Button found, or null. The consent button is
     * found without knowing its id.
     */
    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstStartOnlineShowsConsentFormWhoseButtonRecordsConsentThenTheImageShows() {
        TestHost.online(true);
        // Online and with no stored flag, setup opens the consent form as the latest dialog while
        // the image stays hidden.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals(View.GONE, splash.splashImage.getVisibility());
        Button consent = button(form.getWindow().getDecorView());
        assertTrue(consent.isShown());

        consent.performClick();
        // Runs what the click posted, so that by the next line the form has been dismissed and the
        // flag stored.
        TestHost.idle();
        assertFalse(form.isShowing());
        assertTrue(loadAdStored());
        // Both interstitial units answer "no fill", so the tappable image shows.
        assertNull(splash.interstitialAd);
        assertImageShows(splash);
    }

    @Test
    public void offlineTheConsentUpdateFailsAndTheImageShows() {
        TestHost.online(false);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The consent update fails offline, so no dialog is created at all and the flag stays
        // unset.
        assertNull(ShadowDialog.getLatestDialog());
        assertImageShows(splash);
        assertFalse(loadAdStored());
    }

    @Test
    public void aStoredLoadAdFlagSkipsConsentAndAsksForTheInterstitial() {
        // commit writes synchronously, so the flag is in place before setup reads it.
        app.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit()
                .putBoolean("getLoadAdShared", true).commit();
        TestHost.online(true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // With the flag already stored, no consent manager is created.
        assertNull(splash.consentManager);
        assertNull(ShadowDialog.getLatestDialog());
        // Both interstitial units answered "no fill".
        assertImageShows(splash);
    }

    @Test
    public void tappingTheImageShowsProgressThenOpensTheMenuAfterTwoSeconds() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        splash.splashImage.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // 1900 ms is short of two seconds, so nothing has started yet. Another 200 ms brings it to
        // 2100 ms, and the menu activity, ActivitySlash, starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivitySlash.class.getName(), menu.getComponent().getClassName());
        // Once the menu opens, the splash is finishing, its progress dialog is dismissed and
        // splashTimer is cleared.
        assertTrue(splash.isFinishing());
        assertFalse(progress.isShowing());
        assertNull(splash.splashTimer);
    }

    /**
     * Broadcasts the install-referrer action with a referrer extra, then idles so the receiver and
     * anything it posts have run before the caller asserts.
     */
    private void sendReferrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", referrer));
        TestHost.idle();
    }

    private static int updates() {
        return ShadowLog.getLogsForTag("UpdateReceiver").size();
    }

    @Test
    public void theFirstReferrerIsKeptAndReachesTheSplashOnlyWhileResumed() {
        // The controller is kept so the test can pause and resume the splash later.
        ActivityController<ActivitySplash> controller =
                Robolectric.buildActivity(ActivitySplash.class).setup();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

        // The first referrer stores a date above the default 0 and its data, and logs one update
        // that includes its text.
        sendReferrer("utm_source=first");
        long date = preferences.getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertEquals("utm_source=first", preferences.getString("REFERRER_DATA", null));
        assertEquals(1, updates());
        assertTrue(ShadowLog.getLogsForTag("UpdateReceiver").get(0).msg.contains("utm_source=first"));

        // A second referrer leaves the stored date and data as they were, but it is still
        // delivered, which brings the count to two.
        sendReferrer("utm_source=second");
        assertEquals(date, preferences.getLong("REFERRER_DATE", 0));
        assertEquals("utm_source=first", preferences.getString("REFERRER_DATA", null));
        assertEquals(2, updates());

        // While paused, the third referrer is not delivered and the count stays at 2; after
        // resume, the fourth brings it to 3.
        controller.pause();
        sendReferrer("utm_source=third");
        assertEquals(2, updates());
        controller.resume();
        sendReferrer("utm_source=fourth");
        assertEquals(3, updates());
    }

    @Test
    public void otherActionsANullIntentAndNoExtrasStoreAndSendNothing() {
        // A splash is set up, so an update would have somewhere to go; none arrives.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        PackageStatusReceiver receiver = new PackageStatusReceiver();
        // Covers a null intent, a different action with a referrer extra, and the referrer action
        // without an extra. None of them writes either preference or logs an update.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent("android.intent.action.PACKAGE_ADDED")
                .putExtra("referrer", "utm_source=other"));
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER"));
        TestHost.idle();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(preferences.contains("REFERRER_DATA"));
        assertFalse(preferences.contains("REFERRER_DATE"));
        assertEquals(0, updates());
    }
}
