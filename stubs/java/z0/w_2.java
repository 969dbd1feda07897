// Stand-in for the fragment library's fragment activity (stubs/): shows one page in its
// container, moves that page through the activity's lifecycle and keeps a back dispatcher.
package z0;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class w_2 extends Activity {

    /** 0 created or stopped, 1 started, 2 resumed. */
    public int state;
    public final Dispatcher dispatcher = new Dispatcher();
    public final Manager manager = new Manager(this);

    /** The back dispatcher. */
    public final Dispatcher m() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        for (int i = dispatcher.callbacks.size() - 1; i >= 0; i--) {
            Callback callback = dispatcher.callbacks.get(i);
            if (callback.enabled) {
                callback.handle();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = 2;
        if (manager.current != null) {
            Manager.call(manager.current, manager.current::A, "onResume");
        }
    }

    @Override
    protected void onPause() {
        if (manager.current != null) {
            Manager.call(manager.current, manager.current::z, "onPause");
        }
        state = 1;
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (manager.current != null) {
            Manager.call(manager.current, manager.current::D, "onStop");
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

    /** A back callback, registered with {@link Dispatcher#a}. */
    public abstract static class Callback {
        public boolean enabled;

        public Callback(boolean enabled) {
            this.enabled = enabled;
        }

        public abstract void handle();
    }

    /** Callbacks registered for this activity; the latest enabled one takes back. */
    public static final class Dispatcher {
        public final ArrayList<Callback> callbacks = new ArrayList<>();

        public void a(w_2 owner, Callback callback) {
            callbacks.add(callback);
        }
    }

    /** The fragment manager: the page shown in the view tagged "fragment_container". */
    public static final class Manager {
        public final w_2 activity;
        public s_2 current;

        public Manager(w_2 activity) {
            this.activity = activity;
        }

        public ViewGroup container() {
            return activity.getWindow().getDecorView().findViewWithTag("fragment_container");
        }

        /** Takes the shown page down and brings the new one up to the activity's state. */
        public void replace(s_2 page) {
            remove();
            ViewGroup container = container();
            page.host = activity;
            current = page;
            call(page, () -> page.t(null), "onCreate");
            page.view = page.u(activity.getLayoutInflater(), container);
            if (page.view != null) {
                container.addView(page.view);
            }
            if (activity.state == 2) {
                call(page, page::A, "onResume");
            }
        }

        public void remove() {
            s_2 page = current;
            if (page == null) {
                return;
            }
            current = null;
            if (activity.state == 2) {
                call(page, page::z, "onPause");
            }
            if (activity.state >= 1) {
                call(page, page::D, "onStop");
            }
            call(page, page::w, "onDestroyView");
            if (page.view != null && page.view.getParent() != null) {
                ((ViewGroup) page.view.getParent()).removeView(page.view);
            }
            page.view = null;
            call(page, page::v, "onDestroy");
        }

        /** A page's lifecycle method must reach the base one, which sets N. */
        static void call(s_2 page, Runnable method, String name) {
            page.N = false;
            method.run();
            if (!page.N) {
                throw new IllegalStateException("Fragment " + page + " did not call through to super." + name + "()");
            }
        }
    }
}
