// Stand-in for the consent SDK's utilities (stubs/): the main-thread handler and the network check.
package consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

public final class ConsentUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentUtil() {
    }

    /** The consent server is reachable only over a validated network. */
    public static boolean online(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities =
                manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
