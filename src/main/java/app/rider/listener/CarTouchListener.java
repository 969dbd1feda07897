/*
 * Drives the press-and-hold sound buttons on ActivityRider2. Action 0 loops the selected car's
 * racing sound while held and plays an engine-off sound on release, action 1 loops a horn, and any
 * other action loops a braking sound. Each sound replaces the activity's single shared player in
 * the same order: pause it, call releasePlayer, then create, rewind, start and set looping on a
 * new one. On press, a visible riderLayout overlay is hidden and its sound released first. The
 * accelerate and brake paths only show a toast while rider.engineOff is set, and
 * RiderControlListener toggles that flag.
 */
package app.rider.listener;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.car.rider.activity.ActivityRider1;
import com.car.rider.activity.ActivityRider2;
import com.obrotro.engine.sounds.extreme.car.R;

/*
 * CarTouchListener handles custom touch listener events related
 * to a car rider (0), horn blow (1), and slow down (default).
 */
public final class CarTouchListener implements View.OnTouchListener {

	public final ActivityRider2 rider;
	public final int action;

	/**
	 * Creates the controller listener.
	 * 
	 * @param rider the main activity
	 * @param action the event id
	 */
	public CarTouchListener(ActivityRider2 rider, int action) {
		this.action = action;
		this.rider = rider;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (action) {

		case 0:

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				if (rider.riderLayout.getVisibility() == View.VISIBLE) {
					rider.riderLayout.setVisibility(View.GONE);
					rider.releasePlayer();
				}

				// With the engine off, pressing only prompts to start it.
				// Otherwise a looping racing sound for the selected car plays while held.
				if (rider.engineOff) {
					Toast.makeText(
							rider,
							"Start the Car Engine!",
							Toast.LENGTH_SHORT).show();
				} else {
					if (rider.player != null && rider.player.isPlaying()) {
						rider.player.pause();
					}
					rider.releasePlayer();
					// The per-car sound is picked by the static index that CarSwitchListener keeps
					// in 0..6, so racerSounds needs at least seven entries.
					rider.player = MediaPlayer.create(rider, rider.racerSounds[ActivityRider1.selectedIndex]);
					rider.player.seekTo(0);
					rider.player.start();
					rider.player.setLooping(true);
				}

				rider.riverButton.setImageResource(R.drawable.btn_river_car2);
				break;

			case MotionEvent.ACTION_UP:

				// Releasing with the engine running replaces the racing loop with a one-shot
				// engine-off sound.
				if (rider.engineOff) {
					Toast.makeText(
							rider,
							"Start the Car Engine!",
							Toast.LENGTH_SHORT).show();
				} else {
					if (rider.player != null && rider.player.isPlaying()) {
						rider.player.pause();
					}
					rider.releasePlayer();
					rider.player = MediaPlayer.create(rider, R.raw.car_engine_off);
					rider.player.seekTo(0);
					rider.player.start();
					rider.player.setLooping(false);
				}

				rider.riverButton.setImageResource(R.drawable.btn_river_car1);
				break;

			}
			break;

		case 1:

			switch (event.getAction()) {

			// The horn does not check engineOff and plays whether or not the engine is started.
			case MotionEvent.ACTION_DOWN:

				if (rider.riderLayout.getVisibility() == View.VISIBLE) {
					rider.riderLayout.setVisibility(View.GONE);
					rider.releasePlayer();
				}

				if (rider.player != null && rider.player.isPlaying()) {
					rider.player.pause();
				}

				rider.releasePlayer();
				rider.player = MediaPlayer.create(rider, rider.hornSounds[ActivityRider1.selectedIndex]);
				rider.player.seekTo(0);
				rider.player.start();
				rider.player.setLooping(true);
				break;

			case MotionEvent.ACTION_UP:
				// Releasing only pauses the horn; the player is released on the next press.
				if (rider.player != null && rider.player.isPlaying()) {
					rider.player.pause();
				}
				break;

			// Other events, such as moves, return at once and skip the icon update below.
			default:
				return true;

			}

			rider.hornButton.setImageResource(R.drawable.a_horn);
			break;

		default:

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				if (rider.riderLayout.getVisibility() == View.VISIBLE) {
					rider.riderLayout.setVisibility(View.GONE);
					rider.releasePlayer();
				}

				if (rider.engineOff) {
					Toast.makeText(
							rider,
							"Start the Car Engine!",
							Toast.LENGTH_SHORT).show();
				} else {
					if (rider.player != null && rider.player.isPlaying()) {
						rider.player.pause();
					}
					rider.releasePlayer();
					// Braking picks its sound by rider.randomIndex, not by the selected car.
					rider.player = MediaPlayer.create(rider, rider.brakeSounds[rider.randomIndex]);
					rider.player.seekTo(0);
					rider.player.start();
					rider.player.setLooping(true);
				}

				rider.stopButton.setImageResource(R.drawable.btn_stop_car2);
				break;

			case MotionEvent.ACTION_UP:
				if (rider.player != null && rider.player.isPlaying()) {
					rider.player.pause();
				}
				rider.stopButton.setImageResource(R.drawable.btn_stop_car1);
				break;

			}
			break;
		}

		// Returning true consumes ACTION_DOWN, which is what lets this view go on to receive the
		// matching ACTION_UP.
		return true;
	}
}
