// Stand-in for the Material library's tab (stubs/): its position, its layout and its view.
package d6;

import com.google.android.material.tabs.TabLayout;

public final class e_2 {

    /** Position in its layout. */
    public int d = -1;
    /** Its layout. */
    public TabLayout f;
    /** Its view. */
    public g_2 g;

    /** Updates its view. */
    public final void a() {
        if (g != null) {
            g.update();
        }
    }
}
