package app.rider.listener;

import android.view.KeyEvent;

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
}
