/*
 * Handles tap controls on ActivityRider2 that act on the activity's shared state. Action 0 toggles
 * the riderLayout siren overlay with a blinker task and a siren sound, action 1 toggles the camera
 * torch, and any other action toggles the engineOff flag and plays a start sound. Each path swaps
 * sounds through the single rider.player, releasing the old one first, and the torch and engine
 * paths first close an open siren overlay. The engineOff value set here decides whether
 * CarTouchListener's accelerate and brake buttons make sound.
 */
package app.rider.listener;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.car.rider.activity.ActivityRider1;
import com.car.rider.activity.ActivityRider2;
import com.obrotro.engine.sounds.extreme.car.R;

import util.DelayedTask;

/*
 * RiderControlListener handles driver controls (siren, flash light,
 * engine start/stop) with actions selected by the action id.
 */
public final class RiderControlListener implements View.OnClickListener {

    public final ActivityRider2 rider;
    public final int action;

    /**
     * Creates the controller listener.
     *
     * @param rider  the main activity
     * @param action the event id
     */
    public RiderControlListener(ActivityRider2 rider, int action) {
        this.rider = rider;
        this.action = action;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                // GONE means the overlay is closed, so this tap opens it; the next tap closes it
                // and releases the siren sound.
                if (rider.riderLayout.getVisibility() == View.GONE) {
                    rider.riderLayout.setVisibility(View.VISIBLE);

                    // Any earlier blinker is interrupted before the field is replaced with a new
                    // DelayedTask and started.
                    if (rider.sirenBlinker != null) {
                        rider.sirenBlinker.interrupt();
                    }

                    rider.sirenBlinker = new DelayedTask(1, rider);
                    rider.sirenBlinker.start();
                    rider.releasePlayer();
                    rider.player = MediaPlayer.create(rider, R.raw.police_siren1);
                    rider.player.start();
                } else {
                    rider.riderLayout.setVisibility(View.GONE);
                    rider.releasePlayer();
                }
                break;

            case 1:
                // An ArrayIndexOutOfBoundsException from this block is shown to the user as
                // missing flash support; any other exception is only printed.
                try {
                    if (rider.riderLayout.getVisibility() == View.VISIBLE) {
                        rider.riderLayout.setVisibility(View.GONE);
                        rider.releasePlayer();
                    }

                    // setTorchMode exists only from API 23, so on older devices this tap only
                    // closes the overlay and leaves the torch state unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // torchOn true means the torch is on and the "on" icon is shown.
                        rider.torchOn = !rider.torchOn;

                        if (rider.torchOn) {
                            rider.flashButton.setImageResource(R.drawable.a_flash_on1);
                        } else {
                            rider.flashButton.setImageResource(R.drawable.a_flash_off);
                        }

                        rider.cameraManager.setTorchMode(rider.cameraId, rider.torchOn);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    Toast.makeText(rider, "Your device doesn't support flash light", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:

                if (rider.riderLayout.getVisibility() == View.VISIBLE) {
                    rider.riderLayout.setVisibility(View.GONE);
                    rider.releasePlayer();
                }

                // With the engine off, the start sound for the selected car
                // plays once, and the stop icon is shown. selectedIndex must be valid for
                // startSounds.
                if (rider.engineOff) {
                    rider.engineOff = false;
                    if (rider.player != null && rider.player.isPlaying()) {
                        rider.player.pause();
                    }
                    rider.releasePlayer();
                    // The one-shot start sound is chosen by the static car index, which
                    // CarSwitchListener keeps in 0..6.
                    rider.player = MediaPlayer.create(rider, rider.startSounds[ActivityRider1.selectedIndex]);
                    rider.player.seekTo(0);
                    rider.player.start();
                    rider.player.setLooping(false);
                    rider.engineButton.setImageResource(R.drawable.btn_start1);
                } else {
                    // Turning the engine off only pauses the current sound; the player is released
                    // at the next swap.
                    rider.engineOff = true;
                    if (rider.player != null && rider.player.isPlaying()) {
                        rider.player.pause();
                    }
                    rider.engineButton.setImageResource(R.drawable.btn_stop1);
                }
                break;
        }
    }
}
