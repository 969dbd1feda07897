/*
 * Reacts to the consent form's load result for the splash activity. A failed load goes straight to
 * loading the interstitial ad. A loaded form is presented only when consent info has loaded and
 * the stored status is 2: it is shown once in a full-screen, non-cancelable translucent dialog
 * wired to activity lifecycle callbacks, and if it cannot be shown,
 * ConsentLoadHelper.checkAndSaveConsent runs at once. Any other status leaves the form unshown.
 */
package splash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obrotro.engine.sounds.extreme.car.ActivitySplash;

import consent.BridgeTask;
import consent.FormError;
import consent.ConsentFormImpl;
import consent.ConsentManager;
import consent.FormLifecycleCallbacks;
import consent.FormView;
import listeners.OnFormLoadFailedListener;
import listeners.OnFormLoadedListener;

public final class ConsentFormHandler implements OnFormLoadedListener, OnFormLoadFailedListener {
	public final ActivitySplash activity;

	public ConsentFormHandler(ActivitySplash activity) {
		this.activity = activity;
	}

	@Override
	public void onFormLoaded(ConsentFormImpl consentForm) {
		ConsentManager consentManager = activity.consentManager;
		boolean loaded;
		// loaded is read under the manager's lock and copied out, so the preference read below
		// runs outside the lock.
		synchronized (consentManager.lock) {
			loaded = consentManager.loaded;
		}

		// The stored status only counts once the consent info has loaded.
		if ((!loaded ? 0 : consentManager.storage.preferences.getInt("consent_status", 0)) == 2) {
			// One helper serves both as the dialog's dismiss listener and as the direct fallback
			// when the form cannot be shown.
			ConsentLoadHelper dismissListener = new ConsentLoadHelper(this);
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalStateException("Method must be call on main thread.");
			}
			// The shown flag lets the form be presented at most once. A repeat call only builds a
			// FormError and then falls through to checkAndSaveConsent.
			if (!consentForm.shown.compareAndSet(false, true)) {
				new FormError(!consentForm.loadingPrivacyOptions
						? "ConsentForm#show can only be invoked once."
						: "Privacy options form is being loading. Please try again later.", 3).toError();
			} else {
				FormView formView = consentForm.formView;
				BridgeTask task = new BridgeTask(formView.bridge, 0);
				formView.handler.post(task);
				FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
				consentForm.application.registerActivityLifecycleCallbacks(callbacks);
				consentForm.lifecycleCallbacks.set(callbacks);
				consentForm.activityHolder.activity = activity;
				// The translucent theme, the MATCH_PARENT layout and the transparent background
				// together let the form view cover the whole screen.
				Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(consentForm.formView);
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				if (window != null) {
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					window.setFlags(
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					consentForm.dismissListener.set(dismissListener);
					dialog.show();
					consentForm.dialog = dialog;
					consentForm.formView.dispatchEvent("UMP_messagePresented", "");
					// Returning skips the immediate fallback; after a successful show,
					// checkAndSaveConsent is reached only through the stored dismiss listener.
					return;
				}
				new FormError("Activity with null windows is passed in.", 3).toError();
			}
			dismissListener.checkAndSaveConsent();
		}
	}

	@Override
	public void onFormLoadFailed(@NonNull com.google.android.ump.FormError formError) {
		activity.loadInterstitialAd();
	}
}
