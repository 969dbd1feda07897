/*
 * With the LoadAdShared flag stored, a validated network and MobileAds.fill set, the splash keeps
 * a loaded interstitial in interstitialAd. Running SplashTimer's finish step and then the posted
 * work leaves that field null.
 */
package splash;

import static org.junit.Assert.*;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.obrotro.engine.sounds.extreme.car.ActivitySplash;

import host.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashInterstitialTest {

    @After
    public void tearDown() {
        // fill is static; resetting it after each test keeps later tests on the no-fill path they
        // expect.
        MobileAds.fill = false;
    }

    @Test
    public void aFilledInterstitialIsKeptAndItsDismissalClearsIt() {
        // The stored flag skips consent, so setup goes straight to loading the interstitial.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE)
                .edit().putBoolean("getLoadAdShared", true).commit();
        TestHost.online(true);
        MobileAds.fill = true;
        ActivitySplash activity = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Runs the load callbacks posted to the main looper before the field is checked.
        TestHost.idle();
        assertNotNull(activity.interstitialAd);

        // A new timer is finished directly instead of waiting out a countdown.
        new SplashTimer(activity, new ProgressDialog(activity)).onFinish();
        TestHost.idle();
        assertNull(activity.interstitialAd);
    }
}
