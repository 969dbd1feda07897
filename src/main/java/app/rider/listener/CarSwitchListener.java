/*
 * Moves the shared static car index ActivityRider1.selectedIndex back or forward within 0..6 and
 * redraws the car through ActivityRider1.showCar. Any other action id counts a session and opens
 * ActivityRider2, where the index it leaves picks the per-car sounds.
 */
package app.rider.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.car.rider.activity.ActivityRider1;
import com.car.rider.activity.ActivityRider2;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

/*
 * CarSwitchListener handles previous/next car cycling (0/1) and
 * moving to ActivityRider2 (default).
 */
public final class CarSwitchListener implements View.OnClickListener {

	public final ActivityRider1 rider;
	public final int action;

	public CarSwitchListener(ActivityRider1 rider, int action) {
		this.action = action;
		this.rider = rider;
	}

	@Override
	public void onClick(View v) {

		switch (action) {

		case 0:

			ActivityRider1.selectedIndex = ActivityRider1.selectedIndex - 1;

			// Clamps at the first car: from 0 a press gives -1, which is reset to 0 with an "end"
			// toast, and showCar still redraws car 0.
			if (ActivityRider1.selectedIndex == -1) {
				ActivityRider1.selectedIndex = 0;
				Toast.makeText(
						rider,
						"end",
						Toast.LENGTH_SHORT).show();
			}

			ActivityRider1.showCar(rider, ActivityRider1.selectedIndex);

			break;

		case 1:
			ActivityRider1.selectedIndex = ActivityRider1.selectedIndex + 1;

			// Clamps at the last car: from 6 a press gives 7, which is reset to 6, so the valid
			// indices are 0 through 6.
			if (ActivityRider1.selectedIndex == 7) {
				ActivityRider1.selectedIndex = 6;
				Toast.makeText(
						rider,
						"end",
						Toast.LENGTH_SHORT).show();
			}

			ActivityRider1.showCar(rider, ActivityRider1.selectedIndex);

			break;

		default:
			UniversalApp.sessionCount++;
			rider.startActivity(new Intent(rider, ActivityRider2.class));
			break;
		}
	}
}
