// Stand-in for the Play services availability check (stubs/): reads the installed package's version.
package playservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /** 0 when the package is installed at minVersion or newer; 1 when missing; 2 when too old. */
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        return info.versionCode >= minVersion ? 0 : 2;
    }
}
