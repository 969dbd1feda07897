/*
 * Stores the chosen steering wheel's idle and pressed drawable ids as two ints in the default
 * shared preferences. It reads them back with the horn1 drawables as defaults until setSteering
 * has run once.
 */
package skins;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obrotro.engine.sounds.extreme.car.R;

/**
 * The chosen steering wheel, kept in the default preferences: its idle and pressed images.
 */
public final class SkinManager {

    public final SharedPreferences preferences;

    public SkinManager(Activity activity) {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public int idleIconRes() {
        return preferences.getInt("steering_idle", R.drawable.horn1_1);
    }

    public int pressedIconRes() {
        return preferences.getInt("steering_pressed", R.drawable.horn1_2);
    }

    /** The wheel at rest. */
    public int getSteeringBackground() {
        return idleIconRes();
    }

    public void setSteering(int idleRes, int pressedRes) {
        // Both keys go in one edit, and apply updates the in-memory values at once while writing
        // to disk in the background, so a read right after sees the new pair.
        preferences.edit().putInt("steering_idle", idleRes).putInt("steering_pressed", pressedRes).apply();
    }
}
