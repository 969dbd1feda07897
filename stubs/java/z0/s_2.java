// Stand-in for the fragment library's fragment (stubs/): a page with its own lifecycle, shown by
// a w_2 activity through z0.a_2.
package z0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 {

    /** Set by each base lifecycle method; the manager checks that a page called through. */
    public boolean N;
    public w_2 host;
    public View view;

    /** Its activity. */
    public final w_2 i() {
        return host;
    }

    /** Its context. */
    public final Context H() {
        return host;
    }

    /** Create. */
    public void t(Bundle savedInstanceState) {
        N = true;
    }

    /** Create view. */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Resume. */
    public void A() {
        N = true;
    }

    /** Pause. */
    public void z() {
        N = true;
    }

    /** Stop. */
    public void D() {
        N = true;
    }

    /** Destroy view. */
    public void w() {
        N = true;
    }

    /** Destroy. */
    public void v() {
        N = true;
    }
}
