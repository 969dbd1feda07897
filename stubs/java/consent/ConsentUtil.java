// Stand-in for the consent SDK's utilities (stubs/): the main-thread handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentUtil() {
    }
}
