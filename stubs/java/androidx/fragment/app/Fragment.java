// Stand-in for the fragment library's fragment (stubs/): a page with its own lifecycle, shown by
// a FragmentActivity through a BackStackRecord.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by each base lifecycle method; the manager checks that a page called through. */
    public boolean mCalled;
    public FragmentActivity host;
    public View view;

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context requireContext() {
        return host;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }
}
