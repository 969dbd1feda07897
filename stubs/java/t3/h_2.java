// Stand-in for the ad SDK's ad size (stubs/).
package t3;

import android.content.Context;

public final class h_2 {
    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, of the standard banner height. */
    public static h_2 a(Context context, int width) {
        return new h_2(width, 50);
    }
}
