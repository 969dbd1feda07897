// Stand-in for the fragment library's fragment manager (stubs/): the page shown in the view
// tagged "fragment_container".
package androidx.fragment.app;

import android.view.ViewGroup;

public final class FragmentManager {
    public final FragmentActivity activity;
    public Fragment current;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public ViewGroup container() {
        return activity.getWindow().getDecorView().findViewWithTag("fragment_container");
    }

    /** Takes the shown page down and brings the new one up to the activity's state. */
    public void replace(Fragment page) {
        remove();
        ViewGroup container = container();
        page.host = activity;
        current = page;
        call(page, () -> page.onCreate(null), "onCreate");
        page.view = page.onCreateView(activity.getLayoutInflater(), container);
        if (page.view != null) {
            container.addView(page.view);
        }
        if (activity.state == 2) {
            call(page, page::onResume, "onResume");
        }
    }

    public void remove() {
        Fragment page = current;
        if (page == null) {
            return;
        }
        current = null;
        if (activity.state == 2) {
            call(page, page::onPause, "onPause");
        }
        if (activity.state >= 1) {
            call(page, page::onStop, "onStop");
        }
        call(page, page::onDestroyView, "onDestroyView");
        if (page.view != null && page.view.getParent() != null) {
            ((ViewGroup) page.view.getParent()).removeView(page.view);
        }
        page.view = null;
        call(page, page::onDestroy, "onDestroy");
    }

    /** A page's lifecycle method must reach the base one, which sets mCalled. */
    static void call(Fragment page, Runnable method, String name) {
        page.mCalled = false;
        method.run();
        if (!page.mCalled) {
            throw new IllegalStateException("Fragment " + page + " did not call through to super." + name + "()");
        }
    }
}
