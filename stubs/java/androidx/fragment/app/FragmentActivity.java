// Stand-in for the fragment library's fragment activity (stubs/): shows one page in its
// container, moves that page through the activity's lifecycle and keeps a back dispatcher.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Keeps at most one page in its manager and moves it through resume, pause, stop and teardown with
 * the activity.
 */
public class FragmentActivity extends Activity {

    /** 0 created or stopped, 1 started, 2 resumed. */
    public int state;
    public final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
    public final FragmentManager manager = new FragmentManager(this);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        for (int i = dispatcher.callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = dispatcher.callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the fragment library, starting the activity calls no onStart on the shown page;
        // the page hears only onResume.
        state = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = 2;
        if (manager.current != null) {
            FragmentManager.call(manager.current, manager.current::onResume, "onResume");
        }
    }

    @Override
    protected void onPause() {
        if (manager.current != null) {
            FragmentManager.call(manager.current, manager.current::onPause, "onPause");
        }
        state = 1;
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (manager.current != null) {
            FragmentManager.call(manager.current, manager.current::onStop, "onStop");
        }
        state = 0;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        manager.remove();
        dispatcher.callbacks.clear();
        super.onDestroy();
    }
}
