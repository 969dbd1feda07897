/*
 * Writes each seek bar position straight to the music stream volume and refreshes the percentage
 * label.
 */
package app.simulator;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioManager audioManager;
    public final TextView volumeText;

    public VolumeSeekListener(AudioManager audioManager, TextView textView) {
        this.audioManager = audioManager;
        this.volumeText = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flag 0 changes the volume without showing the system volume UI; fromUser is ignored, so
        // changes made in code also set the stream.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        double d = progress;
        // The text reads 100 % at the stream's maximum. For example, 7 of 15 gives 46 after
        // truncation.
        volumeText.setText("Volume: " + String.valueOf((int) (d * 100 / seekBar.getMax())) + " %");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
