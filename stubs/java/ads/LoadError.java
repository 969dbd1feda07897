// Stand-in for the ad SDK's load error (stubs/).
package ads;

import com.google.android.gms.ads.AdError;

public final class LoadError extends AdError {
    public LoadError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The only answer the network here gives to an unfilled load: code 3, no fill. */
    public static LoadError noFill() {
        return new LoadError(3, "No fill.", "com.google.android.gms.ads");
    }
}
