/*
 * Runs a background ticker that posts a UiTaskRunnable to the UI thread through host.activity
 * every 300 ms. The task code is 13, 14 or 17 for mode 0, 1 or any other value. It ends when
 * interrupted, whether the flag is seen before a sleep or the sleep itself is interrupted.
 */
package app.simulator;

import tasks.UiTaskRunnable;

public final class PeriodicUpdateThread extends Thread {
	public final int mode;
	public final SimulatorFragment host;

	@Override
	public final void run() {
		boolean flag;
		switch (mode) {
		case 0:
			while (true) {
				// This inner block runs once for each pass of the outer loop.
				do {
					flag = isInterrupted();
					if (flag) {
						return;
					}
					try {
						Thread.sleep(300);
						host.activity.runOnUiThread(new UiTaskRunnable(13, this));
					} catch (InterruptedException e) {
						return;
					}
				} while (false);
			}
		case 1:
			while (true) {
				do {
					flag = isInterrupted();
					if (flag) {
						return;
					}
					try {
						Thread.sleep(300);
						host.activity.runOnUiThread(new UiTaskRunnable(14, this));
					} catch (InterruptedException e) {
						return;
					}
				} while (false);
			}
		default:
			while (true) {
				do {
					flag = isInterrupted();
					if (flag) {
						return;
					}
					try {
						Thread.sleep(300);
						host.activity.runOnUiThread(new UiTaskRunnable(17, this));
					} catch (InterruptedException e) {
						return;
					}
				} while (false);
			}
		}
	}

	public PeriodicUpdateThread(SimulatorFragment host, int mode) {
		super();
		this.mode = mode;
		this.host = host;
	}
}
