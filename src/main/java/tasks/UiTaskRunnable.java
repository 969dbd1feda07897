/*
 * Runs on the UI thread and branches on kind, casting owner to the thread or fragment whose views
 * it changes. Any kind outside 13 to 17 does nothing.
 */
package tasks;

import android.view.View;

import app.simulator.DelayedRefreshThread;
import app.simulator.PeriodicUpdateThread;
import app.simulator.SimulatorFragment;

/**
 * Work the simulator's threads post to the UI thread. 13, 14 and 17 blink the left, right or both
 * indicators for a PeriodicUpdateThread; 16 lights a DelayedRefreshThread's two police lights in
 * turn; 15 counts the ticks of a held horn.
 */
public final class UiTaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;

    public UiTaskRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
            case 14:
            case 17: {
                SimulatorFragment host = ((PeriodicUpdateThread) owner).host;
                // Kind 14 reads the right indicator, and 13 and 17 read the left. The flipped
                // state of that one goes to the left unless kind is 14 and to the right unless
                // kind is 13. For 17 both take the left's new state: left visible and right hidden
                // both become invisible.
                View indicator = kind == 14 ? host.rightIndicator : host.leftIndicator;
                int visibility = indicator.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                if (kind != 14) {
                    host.leftIndicator.setVisibility(visibility);
                }
                if (kind != 13) {
                    host.rightIndicator.setVisibility(visibility);
                }
                break;
            }
            case 15: {
                SimulatorFragment fragment = (SimulatorFragment) owner;
                fragment.tickCount++;
                // Each run adds one tick and reposts itself after tickDelay, so counting goes on
                // until this runnable is removed from the handler.
                fragment.handler.postDelayed(this, fragment.tickDelay);
                break;
            }
            case 16: {
                DelayedRefreshThread thread = (DelayedRefreshThread) owner;
                // Once the overlay is hidden, the blinking thread is interrupted and this run
                // changes no light.
                if (thread.host.policeLayout.getVisibility() != View.VISIBLE) {
                    thread.interrupt();
                    return;
                }
                // The two lights always end in opposite states: if the first was hidden it shows
                // and the second hides, otherwise the reverse.
                boolean first = thread.firstView.getVisibility() != View.VISIBLE;
                thread.firstView.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
                thread.secondView.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
