// Stand-in for the MultiDex support library (stubs/): this host loads every class from one class
// path, so there is no secondary dex to extract and installing does nothing.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDex {

    /** A VM whose version is 2.1 or higher loads secondary dex files itself. */
    public static final boolean IS_VM_MULTIDEX_CAPABLE =
            isCapable(System.getProperty("java.vm.version"));

    private MultiDex() {
    }

    private static boolean isCapable(String version) {
        if (version == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version);
        if (!matcher.lookingAt()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}
