// Stand-in for the app-compat library's activity (stubs/): a fragment activity with its manager.
package g;

import z0.w_2;

public class m_2 extends w_2 {

    /** Its fragment manager. */
    public final w_2.Manager p() {
        return manager;
    }
}
