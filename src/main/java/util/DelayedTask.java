/*
 * Runs off the UI thread and hands every view change to it through runOnUiThread. Kind 1 loops,
 * sleeping blinkDelay and then swapping the lights, until the thread is interrupted. Any other
 * kind sleeps once for BLAST_MS and then makes the owner's rootLayout visible.
 */
package util;

import android.view.View;

import com.car.rider.activity.ActivityRider2;

import app.simulator.BlastEndListener;

/**
 * Kind 1 (ActivityRider2) blinks the siren's red and blue lights in turn until interrupted; kind 2
 * (BlastEndListener) waits out the blast, then shows the dashboard again.
 */
public final class DelayedTask extends Thread {

    /** The two 600 ms blast animations. */
    private static final long BLAST_MS = 1200;

    public final int kind;
    public final Object owner;

    public DelayedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 1: {
                    ActivityRider2 rider = (ActivityRider2) owner;
                    // An interrupt during sleep throws InterruptedException, which leaves the loop
                    // through the catch below.
                    while (!isInterrupted()) {
                        Thread.sleep(rider.blinkDelay);
                        rider.runOnUiThread(() -> {
                            // blinkCount only changes on the UI thread and goes up by one each
                            // tick, so count 0 shows red, 1 blue, 2 red again.
                            boolean red = rider.blinkCount++ % 2 == 0;
                            rider.redIndicator.setVisibility(red ? View.VISIBLE : View.INVISIBLE);
                            rider.blueIndicator.setVisibility(red ? View.INVISIBLE : View.VISIBLE);
                        });
                    }
                    break;
                }
                default: {
                    BlastEndListener listener = (BlastEndListener) owner;
                    Thread.sleep(BLAST_MS);
                    listener.owner.getActivity().runOnUiThread(
                            () -> listener.owner.rootLayout.setVisibility(View.VISIBLE));
                    break;
                }
            }
        } catch (InterruptedException e) {
            // Stopped.
        }
    }
}
