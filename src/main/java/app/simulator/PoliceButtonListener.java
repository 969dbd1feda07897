/*
 * Toggles the police overlay. A tap while it is visible hides it and stops its sound. Otherwise
 * the tap stops any current sound, shows the overlay, loops the siren and starts a
 * DelayedRefreshThread that blinks the overlay's first two child views.
 */
package app.simulator;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.obrotro.engine.sounds.extreme.car.R;

/**
 * The police button: shows the police overlay with its siren and two blinking lights, or hides
 * it again.
 */
public final class PoliceButtonListener implements View.OnClickListener {

    public final SimulatorFragment host;
    public final int kind;
    public final View root;

    public PoliceButtonListener(SimulatorFragment host, int kind, View root) {
        this.host = host;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        if (host.policeLayout.getVisibility() == View.VISIBLE) {
            host.stopSoundAndHidePolice();
            return;
        }
        host.stopSound();
        host.policeLayout.setVisibility(View.VISIBLE);
        host.player = MediaPlayer.create(host.getActivity(), R.raw.police_siren1);
        // MediaPlayer.create returns null when the sound can't be prepared, so the siren is
        // skipped but the overlay and lights still show.
        if (host.player != null) {
            host.player.setLooping(true);
            host.player.start();
        }
        LinearLayout lights = root.findViewById(R.id.policeSimulator);
        // The light views are the first two children of the policeSimulator layout, so that layout
        // needs at least two children.
        new DelayedRefreshThread(host, lights.getChildAt(0), lights.getChildAt(1)).start();
    }
}
