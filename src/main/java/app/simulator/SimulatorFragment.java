/*
 * Builds the car-simulator page by inflating its layout, finding the dashboard views, sizing the
 * steering wheel from the screen width, and attaching touch and click listeners that each receive
 * this fragment and a numeric code. onCreateView() must set activity before getScreenWidth() or
 * SkinManager can use it, and it must find the indicator views before restartAnimation() touches
 * them. Teardown is split across callbacks. onStop() interrupts the animation thread, releases
 * CarState, frees the MediaPlayer and hides the police panel. onDestroyView() also cancels
 * updateTask on the handler and resets the steering background. adView is only read here, so a
 * null adView simply skips every ad call.
 */
package app.simulator;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adapters.EngineSoundAdapter;

import car.CarState;
import car.SimulatorHost;

import com.google.android.gms.ads.AdView;
import com.obrotro.engine.sounds.extreme.car.R;

import skins.SkinManager;

import tasks.UiTaskRunnable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SimulatorFragment extends Fragment {

    /**
     * These three are static, so they hold the views from the most recent onCreateView() of any
     * instance.
     */
    public static Button mainButton;
    public static Button steeringButton;
    public static ImageView flashlightView;

    /**
     * Used by onDestroyView() as the steering background when simulatorHost is null.
     */
    public final int idleIconRes;
    public final int pressedIconRes;
    public final int[] backgroundIds;
    public final int hornSoundRes;
    public final int tickDelay;
    public SimulatorHost simulatorHost;
    public Dialog dialog;
    public EngineSoundAdapter adapter;
    public GridView gridView;
    /**
     * Replaced on every restartAnimation() call and interrupted in onStop() and onDestroyView();
     * it stays null until onCreateView() has run once.
     */
    public Thread animThread;
    public FragmentActivity activity;
    public double currentAngle = 0;
    public double previousAngle = 0;
    public RelativeLayout rootLayout;
    public ImageView airbagView;
    public ImageView keyView;
    public ImageView parkingView;
    public ImageView steeringButtonView;
    public ImageView hornView;
    public ImageView volumeView;
    public ImageView leftIndicator;
    public ImageView rightIndicator;
    public ImageView leftButtonView;
    public ImageView rightButtonView;
    public ImageView engineView;
    public ImageView stopView;
    public ImageView backgroundView;
    public ImageView bgButtonView;
    public ImageView riverView;
    public ImageView accidentView;
    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout policeLayout;
    public SkinManager skinManager;
    /**
     * Owned by this fragment: stopSound() stops it, releases it and nulls it, so a second stop
     * call finds null and does nothing.
     */
    public MediaPlayer player;
    /**
     * Bound to the Looper of the thread that constructs the fragment; onDestroyView() removes
     * pending updateTask posts from it.
     */
    public final Handler handler = new Handler();
    /**
     * removeCallbacks() matches by identity, so this exact instance must be the one posted to
     * handler for onDestroyView() to cancel it.
     */
    public final UiTaskRunnable updateTask = new UiTaskRunnable(15, this);
    public int tickCount = 0;

    {
        pressedIconRes = R.drawable.horn1_2;
    }

    {
        idleIconRes = R.drawable.horn1_1;
    }

    {
        hornSoundRes = R.raw.steering_horn1;
    }

    {
        tickDelay = 105;
    }

    {
        // Thirteen drawables at indexes 0 to 12; any index used to pick a background must stay in
        // that range.
        int[] ids = new int[13];
        ids[0] = R.drawable.bg_small_1;
        ids[1] = R.drawable.bg_small_2;
        ids[2] = R.drawable.bg_small_3;
        ids[3] = R.drawable.bg_small_4;
        ids[4] = R.drawable.bg_small_5;
        ids[5] = R.drawable.bg_small_6;
        ids[6] = R.drawable.bg_small_7;
        ids[7] = R.drawable.bg_small_8;
        ids[8] = R.drawable.bg_small_9;
        ids[9] = R.drawable.bg_small_10;
        ids[10] = R.drawable.bg_small_11;
        ids[11] = R.drawable.bg_small_12;
        ids[12] = R.drawable.bg_small_13;
        backgroundIds = ids;
    }

    /**
     * Public no-arg constructor for system re-creation; it leaves simulatorHost null.
     */
    public SimulatorFragment() {
    }

    /**
     * simulatorHost may stay null through the no-arg constructor. onDestroyView() depends on that
     * null to pick idleIconRes.
     */
    public SimulatorFragment(SimulatorHost simulatorHost) {
        this.simulatorHost = simulatorHost;
    }

    /**
     * Interrupts any running animation thread and replaces it. The indicators are hidden only when
     * a previous thread existed. They must already be found, because onCreateView() calls this
     * after findViewById.
     */
    public final void restartAnimation() {
        Thread thread = animThread;
        if (thread != null) {
            thread.interrupt();
            leftIndicator.setVisibility(View.INVISIBLE);
            rightIndicator.setVisibility(View.INVISIBLE);
        }
        // Only constructed and stored here; nothing in this method calls start() on it, and 0 is
        // passed through as given.
        animThread = new PeriodicUpdateThread(this, 0);
    }

    /**
     * Reads from activity, so activity must be set first. onCreateView() assigns it before the
     * first call.
     */
    public final int getScreenWidth() {
        // getMetrics() fills the default display's size in pixels, so the result follows rotation;
        // a 1080-wide portrait screen returns 1080.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Calling stop() before release() keeps the player from being freed mid-playback; the null
     * check makes repeat calls no-ops.
     */
    public final void stopSound() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Uses the same release steps as stopSound(); onStop() calls both, and by then the second call
     * finds player already null.
     */
    public final void stopSoundAndHidePolice() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (policeLayout != null) {
            policeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.activity_simulator2, viewGroup, false);
        // Ties a back-press callback to the activity's lifecycle with page code 1; each new view
        // adds another callback.
        getActivity().getOnBackPressedDispatcher().addCallback(getActivity(), new PageBackCallback(this, true, 1));

        activity = getActivity();
        skinManager = new SkinManager(this.activity);

        policeLayout = inflate.findViewById(R.id.policeSimulator);
        final ImageView imageView = inflate.findViewById(R.id.policeBtnSimulator);
        // The listener gets the inflated root so it can reach this page's views, along with code
        // 2.
        imageView.setOnClickListener(new PoliceButtonListener(this, 2, inflate));

        // These static assignments overwrite whatever an earlier view stored.
        steeringButton = inflate.findViewById(R.id.steeringSimulator);
        mainButton = inflate.findViewById(R.id.btnSimulator);
        airbagView = inflate.findViewById(R.id.airbagSimulator);
        rootLayout = inflate.findViewById(R.id.relSimulator);
        engineView = inflate.findViewById(R.id.engineSimulator);
        stopView = inflate.findViewById(R.id.stopSimulator);
        riverView = inflate.findViewById(R.id.riverSimulator);
        flashlightView = inflate.findViewById(R.id.flashlightSimulator1);
        accidentView = inflate.findViewById(R.id.accidentSimulator);
        leftButtonView = inflate.findViewById(R.id.btnLeftSimulator);
        leftIndicator = inflate.findViewById(R.id.indiLeftSimulator);
        rightIndicator = inflate.findViewById(R.id.indiRightSimulator);
        rightButtonView = inflate.findViewById(R.id.btnRightSimulator);
        keyView = inflate.findViewById(R.id.keySimulator);
        parkingView = inflate.findViewById(R.id.parkingSimulator);
        steeringButtonView = inflate.findViewById(R.id.steeringBtnSimulator);
        hornView = inflate.findViewById(R.id.hornSimulator);
        volumeView = inflate.findViewById(R.id.volumeSimulator);
        bgButtonView = inflate.findViewById(R.id.bgBtnSimulator);
        backgroundView = inflate.findViewById(R.id.imgBg1);

        backgroundView.setImageResource(R.drawable.car_big_3);
        // CarState is handed the root, the activity and the engine view; onStop() later releases
        // it through its static release().
        engineView.setOnTouchListener(new CarState(inflate, getActivity(), engineView));

        // The steering wheel is 150px narrower than the full-width button behind it
        int width = getScreenWidth() - 150;
        // With a 1080-pixel screen, width is 930, so the steering button gets 930x930 while
        // mainButton first gets 1080x1080.
        steeringButton.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        steeringButton.setGravity(Gravity.CENTER);
        mainButton.setLayoutParams(new RelativeLayout.LayoutParams(getScreenWidth(), getScreenWidth()));
        mainButton.setGravity(Gravity.CENTER);

        // These are the params just set on steeringButton; CENTER_IN_PARENT is added before the
        // same object is assigned to both buttons.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) steeringButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        steeringButton.setLayoutParams(layoutParams);
        mainButton.setLayoutParams(layoutParams);
        // The skin manager is also the source onDestroyView() restores from when a host is
        // present.
        steeringButton.setBackgroundResource(skinManager.getSteeringBackground());

        // Each control view gets its own code, so one listener class serves all three.
        steeringButton.setOnTouchListener(new ControlTouchListener(this, 0));
        stopView.setOnTouchListener(new ControlTouchListener(this, 1));
        riverView.setOnTouchListener(new ControlTouchListener(this, 2));

        flashlightView.setOnClickListener(new ControlButtonListener(this, 8));

        accidentView.setOnClickListener(new ControlButtonListener(this, 9));
        keyView.setOnClickListener(new ControlButtonListener(this, 0));

        // On a view re-created by the same instance, this first interrupts the previous view's
        // thread and hides its indicators.
        restartAnimation();

        leftButtonView.setOnClickListener(new ControlButtonListener(this, 1));
        rightButtonView.setOnClickListener(new ControlButtonListener(this, 2));
        parkingView.setOnClickListener(new ControlButtonListener(this, 3));
        steeringButtonView.setOnClickListener(new ControlButtonListener(this, 4));
        hornView.setOnClickListener(new ControlButtonListener(this, 5));
        volumeView.setOnClickListener(new ControlButtonListener(this, 6));
        bgButtonView.setOnClickListener(new ControlButtonListener(this, 7));
        return inflate;
    }

    @Override
    public final void onPause() {
        // Exceptions from adView are swallowed so super.onPause() always runs.
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy() runs first; ad errors after it are ignored.
        super.onDestroy();
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        Thread thread = animThread;
        if (thread != null && thread.isAlive()) {
            animThread.interrupt();
        }
        // This is a static call, so it is not tied to the CarState listener instance created in
        // onCreateView().
        CarState.release();
        stopSound();
        stopSoundAndHidePolice();
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        stopSound();
        // Dropping pending posts keeps updateTask from running against views that are being torn
        // down.
        handler.removeCallbacks(updateTask);
        View view = policeLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (steeringButton != null) {
            // Stops the animation and puts the steering background back to its resting drawable
            // for the next view.
            animThread.interrupt();
            Button button = steeringButton;
            SkinManager manager = skinManager;
            // skinManager is read only when simulatorHost is non-null.
            button.setBackgroundResource(simulatorHost == null ? idleIconRes : manager.getSteeringBackground());
        }
        super.onDestroyView();
    }
}
