/*
 * Checks that the manifest's launcher is ActivitySplash and that UniversalApp stores FIRST_LAUNCH
 * in the default preferences once, keeping the first value when onCreate runs again. It also
 * checks that isNetworkConnected is true only when there is an active network carrying the
 * validated capability that TestHost.online sets.
 */
package com.obrotro.engine.sounds.extreme.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import host.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensSplashAndAppStoresFirstLaunchOnce() throws Exception {
        UniversalApp app = (UniversalApp) RuntimeEnvironment.getApplication();
        TestHost.online(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // The consent form is up: the splash layout shows and the tappable image waits.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.relSplashStart).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.img156).getVisibility());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The default 0 stands for absent, so a value above 0 proves the app wrote it at start.
        long first = preferences.getLong("FIRST_LAUNCH", 0);
        assertTrue(first > 0);
        // Waits briefly, so that a time value written again by the second onCreate would most
        // likely differ from the first one.
        Thread.sleep(5);
        // Runs onCreate a second time on the same application; the stored value must not change.
        app.onCreate();
        assertEquals(first, preferences.getLong("FIRST_LAUNCH", 0));
    }

    @Test
    public void onlyValidatedActiveNetworkCountsAsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        // Before TestHost.online adds the validated capability, the check is false.
        assertFalse(UniversalApp.isNetworkConnected(context));
        TestHost.online(true);
        assertTrue(UniversalApp.isNetworkConnected(context));
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The validated capabilities set above stay in place, yet with no active network the
        // result is false. So both conditions are needed.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(UniversalApp.isNetworkConnected(context));
    }
}
