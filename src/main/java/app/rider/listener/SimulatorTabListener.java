package app.rider.listener;

import android.view.KeyEvent;

import com.car.rider.activity.ActivitySimulator1;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

/*
 * The simulator's tab listener: holds the simulator activity as a KeyEvent.Callback.
 */
public final class SimulatorTabListener implements OnTabSelectedListener {

	public final KeyEvent.Callback callback;

	/**
	 * Wraps the callback.
	 * 
	 * @param callback the callback
	 */
	public SimulatorTabListener(KeyEvent.Callback callback) {
		// Keeps the callback exactly as passed. Null is not checked.
		this.callback = callback;
	}

	/**
	 * A selected tab shows its page.
	 */
	@Override
	public void onTabSelected(Tab tab) {
		((ActivitySimulator1) callback).setPageAdapter(tab.position);
	}
}
