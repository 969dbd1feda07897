package handlers;

import android.app.ProgressDialog;
import android.view.View;

import com.obrotro.engine.sounds.extreme.car.ActivitySplash;

import splash.SplashTimer;

/**
 * The splash image's tap: shows a progress dialog and starts the SplashTimer that opens the menu.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final ActivitySplash activity;

    /** The int is the caller's kind; this listener has one role. */
    public SplashClickListener(int kind, ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        activity.splashTimer = new SplashTimer(activity, dialog);
        activity.splashTimer.start();
    }
}
