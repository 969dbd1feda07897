/*
 * Handles interstitial ad load results for the splash activity, with kind choosing the branch. A
 * successful load stores the ad, shows the splash image, hides the splash layout and attaches a
 * content callback. A failed load clears the stored ad; kind 0 then shows the splash image, while
 * any other kind retries once with the main_int2 ad unit.
 */
package splash;

import android.view.View;

import androidx.annotation.NonNull;

import com.obrotro.engine.sounds.extreme.car.ActivitySplash;
import com.obrotro.engine.sounds.extreme.car.R;

import adcallback.AdContentCallback;
import com.google.android.gms.ads.AdRequest;
import ads.LoadError;
import interstitial.InterstitialAd;
import interstitial.FullScreenAdLoadCallback;

public final class SplashStep extends FullScreenAdLoadCallback {
	public final int kind;
	public final ActivitySplash activity;

	public SplashStep(ActivitySplash activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onLoadFailed(@NonNull LoadError loadAdError) {
		switch (kind) {
			case 0 -> {
				activity.interstitialAd = null;
				activity.splashImage.setVisibility(View.VISIBLE);
				activity.splashLayout.setVisibility(View.GONE);
			}
			default -> {
				activity.interstitialAd = null;
				AdRequest.Builder builder = new AdRequest.Builder();
				AdRequest adRequest = new AdRequest(builder);
				// The retry step uses kind 0, so a second failure ends in the case 0 branch
				// instead of chaining more loads.
				InterstitialAd.load(
						activity,
						activity.getString(R.string.main_int2),
						adRequest,
						new SplashStep(activity, 0));
			}
		}
	}

	@Override
	public void onLoaded(@NonNull Object adLoaded) {
		switch (kind) {
			// The load result must be an InterstitialAd, or the cast throws ClassCastException.
			case 0 -> onAdLoaded((InterstitialAd) adLoaded);
			default -> onAdLoaded((InterstitialAd) adLoaded);
		}
	}

	public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
		switch (kind) {
			case 0 -> {
				activity.interstitialAd = interstitialAd;
				activity.splashImage.setVisibility(View.VISIBLE);
				activity.splashLayout.setVisibility(View.GONE);

				interstitialAd.setContentCallback(new AdContentCallback(this, 2));
			}
			default -> {
				activity.interstitialAd = interstitialAd;
				activity.splashImage.setVisibility(View.VISIBLE);
				activity.splashLayout.setVisibility(View.GONE);

				// The two branches differ only in the code given to AdContentCallback: 2 for kind
				// 0, 3 for any other kind.
				interstitialAd.setContentCallback(new AdContentCallback(this, 3));
			}
		}
	}
}
