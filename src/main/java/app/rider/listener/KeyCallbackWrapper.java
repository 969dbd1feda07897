package app.rider.listener;

import android.view.KeyEvent;

import com.car.rider.activity.ActivitySimulator1;

import d6.e_2;

/*
 * Holds a KeyEvent.Callback for the d6.c_2 interface.
 */
public final class KeyCallbackWrapper implements d6.c_2 {

	public final KeyEvent.Callback callback;

	/**
	 * Wraps the callback.
	 * 
	 * @param callback the callback
	 */
	public KeyCallbackWrapper(KeyEvent.Callback callback) {
		// Keeps the callback exactly as passed. Null is not checked.
		this.callback = callback;
	}

	/**
	 * A selected tab shows its page.
	 */
	@Override
	public void a(e_2 tab) {
		((ActivitySimulator1) callback).setPageAdapter(tab.d);
	}
}
