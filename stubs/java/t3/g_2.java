// Stand-in for the ad SDK's ad request (stubs/).
package t3;

import android.os.Bundle;

public final class g_2 {
    public final Bundle extras;

    public g_2(f_2 builder) {
        this.extras = new Bundle(builder.extras);
    }
}
