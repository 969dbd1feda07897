/*
 * Runs when a full-screen ad is dismissed. Mode 0 finishes the ActivityRider2 it was given, and
 * any other mode sends the ActivitySimulator1 it was given back to ActivitySlash and finishes it.
 * The activity must match the mode, because each branch casts to that type.
 */
package app.rider.listener;

import android.app.Activity;
import android.content.Intent;

import com.car.rider.activity.ActivityRider2;
import com.car.rider.activity.ActivitySimulator1;
import com.car.rider.activity.ActivitySlash;
import com.google.android.gms.ads.FullScreenContentCallback;

/*
 * SimulatorExitTask finishes ActivityRider2 (0) or returns
 * from ActivitySimulator1 to ActivitySlash (default).
 */
public final class SimulatorExitTask extends FullScreenContentCallback {

	public final Activity activity;
	public final int mode;

	public SimulatorExitTask(Activity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onAdDismissedFullScreenContent() {

		switch (mode) {

		case 0:
			((ActivityRider2) activity).finish();
			break;

		default:
			ActivitySimulator1 simulator = (ActivitySimulator1) activity;
			Intent homeIntent = new Intent(simulator, ActivitySlash.class);
			// setFlags replaces all flags, so it must come before addFlags, which adds CLEAR_TOP
			// to the result.
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			simulator.startActivity(homeIntent);
			simulator.finish();
			break;
		}
	}
}
