// Stand-in for the ad SDK's logger (stubs/): writes to android.util.Log.
package util;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logWarning(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
