/*
 * Counts down two seconds for the splash screen, ignoring its one-second ticks, then leaves it.
 * onFinish cancels and clears the activity's timer reference, cancels the progress dialog if it is
 * showing, enables ads, starts ActivitySlash with clear-task and clear-top flags, finishes the
 * splash activity, and shows the interstitial ad if one was loaded.
 */
package splash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.car.rider.activity.ActivitySlash;
import com.obrotro.engine.sounds.extreme.car.ActivitySplash;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

public final class SplashTimer extends CountDownTimer {
	public final ActivitySplash activity;
	public final ProgressDialog progressDialog;

	public SplashTimer(ActivitySplash activity, ProgressDialog progressDialog) {
		super(2000, 1000);

		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		// Destroy the CountDownTimer.
		if (activity.splashTimer != null) {
			activity.splashTimer.cancel();
			activity.splashTimer = null;
		}

		// Destroy the ProgressDialog.
		if (progressDialog.isShowing()) progressDialog.cancel();

		UniversalApp.adsEnabled = true;

		Intent intent = new Intent(activity, ActivitySlash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();

		// Show the interstitial ad.
		if (activity.interstitialAd != null) activity.interstitialAd.show(activity);
	}
}
