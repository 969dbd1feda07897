// Stand-in for the ad SDK's banner view (stubs/): an empty frame; the network has no ads, so it stays empty.
package t3;

import android.content.Context;
import android.widget.FrameLayout;

public final class j_2 extends FrameLayout {
    public String adUnitId;
    public h_2 adSize;
    /** The last request loaded, null before the first load. */
    public g_2 request;
    public boolean paused;
    public boolean destroyed;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    /** Load: no listener is set on a banner here, so a "no fill" answer has no one to reach. */
    public void b(g_2 request) {
        this.request = request;
    }

    /** Destroy. */
    public void a() {
        destroyed = true;
    }

    /** Pause. */
    public void c() {
        paused = true;
    }

    /** Resume. */
    public void d() {
        paused = false;
    }
}
