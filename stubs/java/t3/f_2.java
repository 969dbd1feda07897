// Stand-in for the ad SDK's ad request builder (stubs/).
package t3;

import android.os.Bundle;

public final class f_2 {
    public final Bundle extras = new Bundle();

    /** Adds network extras; returns this builder. */
    public f_2 a(Bundle extras) {
        this.extras.putAll(extras);
        return this;
    }
}
