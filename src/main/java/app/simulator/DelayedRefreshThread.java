package app.simulator;

import android.app.Activity;
import android.view.View;

import tasks.UiTaskRunnable;

/**
 * Posts UI task 16 repeatedly, sleeping tickDelay ms before each post, until interrupted.
 */
public final class DelayedRefreshThread extends Thread {
	public final View firstView;
	public final SimulatorFragment host;
	public final View secondView;

	@Override
	public final void run() {
		boolean flag;
		SimulatorFragment owner = host;
		do {
			flag = isInterrupted();
			if (flag) {
				return;
			}
			try {
				// tickDelay is re-read on each pass, so a change applies from the next tick. A
				// negative value throws IllegalArgumentException out of run().
				Thread.sleep(owner.tickDelay);
				Activity activity = owner.getActivity();
				UiTaskRunnable task = new UiTaskRunnable(16, this);
				activity.runOnUiThread(task);
			} catch (InterruptedException ignored) {
				return;
			}
		} while (true);
	}

	public DelayedRefreshThread(SimulatorFragment host, View firstView, View secondView) {
		super();
		this.host = host;
		this.firstView = firstView;
		this.secondView = secondView;
	}
}
