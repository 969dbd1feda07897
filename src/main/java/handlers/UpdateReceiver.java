package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.obrotro.engine.sounds.extreme.car.ActivitySplash;

/**
 * The splash's receiver of the local ACTION_UPDATE_DATA: logs the install referrer that
 * PackageStatusReceiver stored.
 */
public final class UpdateReceiver extends BroadcastReceiver {
    public final ActivitySplash activity;

    /** The int is the caller's kind; this receiver has one role. */
    public UpdateReceiver(int kind, ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        Log.i("UpdateReceiver", "Referrer " + preferences.getString("REFERRER_DATA", null)
                + " received at " + preferences.getLong("REFERRER_DATE", 0));
    }
}
