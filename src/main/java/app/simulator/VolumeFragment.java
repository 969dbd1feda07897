/*
 * Binds a seek bar to the music stream volume and shows it as a percentage; VolumeSeekListener
 * applies drags to the stream and updates the label. When the network check passes, it also builds
 * and loads an adaptive banner ad sized to the container width in dp, and the lifecycle callbacks
 * pause, resume and destroy it. A back-press callback with page code 2 is registered only after
 * the ad setup succeeds.
 */
package app.simulator;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import car.SimulatorHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import androidx.fragment.app.Fragment;

public final class VolumeFragment extends Fragment {

    /**
     * Both fields are null when the system re-creates the page; onCreateView() uses getActivity()
     * rather than these.
     */
    public final Activity activity;
    public final SimulatorHost simulatorHost;
    public AdView adView;
    public FrameLayout adContainer;

    public VolumeFragment(Activity activity, SimulatorHost simulatorHost) {
        this.activity = activity;
        this.simulatorHost = simulatorHost;
    }

    /** Used when the system rebuilds the page. */
    public VolumeFragment() {
        this(null, null);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Activity activity = getActivity();
        View inflate = layoutInflater.inflate(R.layout.activity_volume, viewGroup, false);
        SeekBar seekBar = inflate.findViewById(R.id.seekBarVolume);
        // Volume failures are printed and skipped, leaving the seek bar at its defaults while the
        // ad and back handling still run.
        try {
            TextView textView = inflate.findViewById(R.id.volumeValueStr);
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // The max is set before the progress so that the progress fits the stream's range.
            seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            // With a max of 15 and a volume of 10, the label reads (int)(10*100/15) = 66, shown as
            // "Volume: 66 %".
            double progress = seekBar.getProgress();
            textView.setText("Volume: " + String.valueOf((int) (progress * 100 / seekBar.getMax())) + " %");
            // The listener shares this AudioManager and label, so drags change the stream and the
            // text together.
            seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(audioManager, textView));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (UniversalApp.isNetworkConnected(activity)) {
                adContainer = inflate.findViewById(R.id.ad_view_container);
                AdView newAdView = new AdView(activity);
                adView = newAdView;
                newAdView.setAdUnitId(requireContext().getResources().getString(R.string.collpase_banner));
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = adContainer.getWidth();
                // A container that has not been laid out yet reports 0, so the display width
                // stands in.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            }
        } catch (Exception e) {
            // Ad setup failures escape unchecked, so the back callback below is not registered.
            throw new RuntimeException(e);
        }
        // Page code 2 marks this page for the shared back callback.
        getActivity().getOnBackPressedDispatcher().addCallback(getActivity(), new PageBackCallback(this, true, 2));
        return inflate;
    }

    @Override
    public final void onPause() {
        try {
            AdView currentAdView = adView;
            if (currentAdView != null) {
                currentAdView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // super.onDestroyView() runs first; ad errors after it are ignored.
        super.onDestroyView();
        try {
            AdView currentAdView = adView;
            if (currentAdView != null) {
                currentAdView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            AdView currentAdView = adView;
            if (currentAdView != null) {
                currentAdView.resume();
            }
        } catch (Exception ignored) {
        }
    }
}
