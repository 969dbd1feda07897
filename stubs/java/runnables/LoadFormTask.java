// Stand-in for the consent SDK's consent info update (stubs/): needs the network; an unknown
// status becomes 2 (required), the info counts as loaded and a new form goes to the listener.
package runnables;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import consent.ConsentFormImpl;
import consent.ConsentManager;
import consent.ConsentSdk;
import consent.FormError;
import listeners.OnFormLoadFailedListener;
import listeners.OnFormLoadedListener;
import requests.RequestConfiguration;
import tasks.TaskExecutor;

public final class LoadFormTask implements Runnable {
    public final Activity activity;
    public final OnFormLoadedListener onLoaded;
    public final OnFormLoadFailedListener onFailed;

    /**
     * The executor is the one this task runs on; the request asks nothing that this stand-in
     * decides on; the int is the caller's kind.
     */
    public LoadFormTask(TaskExecutor taskExecutor, Activity activity,
            RequestConfiguration configuration, OnFormLoadedListener onLoaded,
            OnFormLoadFailedListener onFailed, int kind) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void run() {
        if (!UniversalApp.isNetworkConnected(activity)) {
            onFailed.onFormLoadFailed(new FormError("No network for the consent info.", 2).toError());
            return;
        }
        ConsentSdk sdk = ConsentSdk.getInstance(activity);
        ConsentManager manager = sdk.consentManagerProvider.get();
        synchronized (manager.lock) {
            SharedPreferences preferences = manager.storage.preferences;
            if (preferences.getInt("consent_status", 0) == 0) {
                preferences.edit().putInt("consent_status", 2).apply();
            }
            manager.loaded = true;
        }
        ConsentFormImpl form = new ConsentFormImpl(activity, manager);
        sdk.consentInformationProvider.get().formReference.set(form);
        onLoaded.onFormLoaded(form);
    }
}
