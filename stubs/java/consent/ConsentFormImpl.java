// Stand-in for the consent SDK's consent form (stubs/): a plain form view, shown once in the
// caller's dialog; its button records consent and tells the dismiss listener.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormImpl implements ConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public boolean loadingPrivacyOptions;
    public final Application application;
    public final ConsentManager manager;
    public final FormView formView;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<OnDismissListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Activity activity, ConsentManager manager) {
        this.application = activity.getApplication();
        this.manager = manager;
        this.formView = new FormView(activity, this);
    }

    /** Closes the dialog and lets go of the activity that showed it. */
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        activityHolder.activity = null;
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
