/*
 * Runs after the consent form is dismissed or cannot be shown. When consent info has loaded and
 * the stored status is 3, it sets getLoadAdShared in the LoadAdShared preferences and starts the
 * interstitial ad load; in every case it then calls loadConsentForm on the activity.
 */
package splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrotro.engine.sounds.extreme.car.ActivitySplash;

import consent.ConsentForm;
import consent.ConsentManager;

public final class ConsentLoadHelper implements ConsentForm.OnDismissListener {
	public final ConsentFormHandler handler;

	public ConsentLoadHelper(ConsentFormHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismissed() {
		checkAndSaveConsent();
	}

	public final void checkAndSaveConsent() {
		ActivitySplash activity = this.handler.activity;
		ConsentManager consentManager = activity.consentManager;
		boolean loaded;
		synchronized (consentManager.lock) {
			loaded = consentManager.loaded;
		}
		if ((!loaded ? 0 : consentManager.storage.preferences.getInt("consent_status", 0)) == 3) {
			SharedPreferences.Editor editor =
					activity.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit();
			editor.putBoolean("getLoadAdShared", true);
			editor.apply();
			activity.loadInterstitialAd();
		}
		activity.loadConsentForm();
	}
}
