/*
 * Sets up the process before any activity runs. When the VM lacks native multidex,
 * attachBaseContext installs MultiDex from the APK and data directories. onCreate stores the
 * first-launch time once. isNetworkConnected is a static helper that ActivitySplash calls before
 * requesting an ad. The static flags and counters are shared by the whole process.
 */
package com.obrotro.engine.sounds.extreme.car;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import multidex.MultiDex;

import java.io.File;
import java.util.Date;

public class UniversalApp extends Application {
    /**
     * Static, so they start true for each new process and keep their value across activities.
     */
    public static boolean adsEnabled = true;
    public static boolean interstitialDue = true;

    /**
     * Start at 0 for each process.
     */
    public static int sessionCount;
    public static int simulatorTapCount;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips the final log line.
                    return;
                }
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // The cause is logged above. The thrown exception carries only its message text.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (getApplicationContext());
        // Written only when absent, so it keeps the very first launch time in epoch milliseconds,
        // for example 1700000000000, and later launches leave it unchanged.
        if (!preferences.contains("FIRST_LAUNCH")) {
            preferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
    }

    /**
     * On API 23 and up, true only when the active network has a capabilities object with
     * VALIDATED. Below that, connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        // Both branches overwrite this, so the initial true is never returned as-is.
        boolean result = true;
        int currentApiVersion = Build.VERSION.SDK_INT;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (currentApiVersion >= android.os.Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            result = capabilities != null && capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            result = activeNetwork != null && (activeNetwork.isConnectedOrConnecting());
        }
        return result;
    }
}
