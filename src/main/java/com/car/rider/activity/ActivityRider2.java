/*
 * Drive screen for the car picked in ActivityRider1: it reads ActivityRider1.selectedIndex to
 * choose its model image and the shared car name. When online, onCreate sets up a banner that
 * collapses from the bottom. It looks up the first camera id for the torch, draws a random number
 * from 1 to 4 and creates a MediaPlayer for a fixed clip. It gives the on-screen controls
 * RiderControlListener and CarTouchListener instances, each holding this activity and a code. Back
 * presses update shared counters in UniversalApp and may show an interstitial before the activity
 * finishes. onDestroy turns the torch off and destroys the banner.
 */
package com.car.rider.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import java.util.Random;

import ads.InterstitialAdHelper;

import camera.TorchControl;

import app.rider.listener.CarTouchListener;
import app.rider.listener.RiderControlListener;
import app.rider.listener.SimulatorExitTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.DelayedTask;

public class ActivityRider2 extends Activity {

    public ImageView modelImage, engineButton, stopButton, flashButton, riverButton, hornButton;

    public TextView nameText;
    /**
     * Created in onCreate for one fixed clip. releasePlayer is the method here that stops it and
     * clears it.
     */
    public MediaPlayer player;

    public DelayedTask sirenBlinker;

    /**
     * Indexed by ActivityRider1.selectedIndex, so its seven entries must stay in the same order as
     * ActivityRider1's car tables.
     */
    public final int[] carImages = new int[]{
            R.drawable.carused1,
            R.drawable.carused2,
            R.drawable.carused3,
            R.drawable.carused4,
            R.drawable.carused5,
            R.drawable.carused6,
            R.drawable.carused7,
    };
    /**
     * The racer and start tables have seven entries like the car tables, the horn table fifteen
     * and the brake table five, so one index cannot be used safely across all of them.
     */
    public final int[] racerSounds = {R.raw.car_racer1, R.raw.car_racer2, R.raw.car_racer3, R.raw.car_racer4, R.raw.car_racer5, R.raw.car_racer6, R.raw.car_racer7};
    public final int[] hornSounds = {R.raw.steering_horn1, R.raw.steering_horn2, R.raw.steering_horn3, R.raw.steering_horn4, R.raw.steering_horn5, R.raw.steering_horn6, R.raw.steering_horn7, R.raw.steering_horn8, R.raw.steering_horn9, R.raw.steering_horn10, R.raw.steering_horn11, R.raw.steering_horn12, R.raw.steering_horn13, R.raw.steering_horn14, R.raw.steering_horn15};
    public final int[] startSounds = new int[]{R.raw.car_sp_start1, R.raw.car_sp_start2, R.raw.car_sp_start3, R.raw.car_sp_start4, R.raw.car_sp_start5, R.raw.car_sp_start6, R.raw.car_sp_start7};
    public final int[] brakeSounds = {R.raw.my_break_1, R.raw.my_break_2, R.raw.my_break_3, R.raw.my_break_4, R.raw.my_break_5};
    public CameraManager cameraManager;
    /**
     * Stays null if the camera lookup in onCreate fails. onDestroy still passes it to
     * TorchControl.turnOff.
     */
    public String cameraId;
    public boolean engineOff = true;
    /**
     * Set once in onCreate to a value from 1 to 4.
     */
    public int randomIndex = 0;
    public FrameLayout adContainer;
    public View redIndicator, blueIndicator;

    public LinearLayout riderLayout;

    /**
     * Starts false, and no code in this class changes it.
     */
    public boolean torchOn = false;
    public int blinkCount = 0;
    public final int blinkDelay = 105;

    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rider2);

        try {
            if (UniversalApp.isNetworkConnected(this)) {
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.collpase_banner));

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                // Asks for a banner that collapses from the bottom, unlike ActivityRider1's top.
                extras.putString("collapsible", "bottom");
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(extras);
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                // Load the banner ad
                adView.loadAd(adRequest);

                // Add the ad view to the container
                adContainer.addView(adView);
            }
        } catch (Exception e) {
            // Any failure while setting up the banner is rethrown unchecked and stops onCreate.
            throw new RuntimeException(e);
        }

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Takes whichever camera the system lists first. An empty list throws
            // ArrayIndexOutOfBoundsException and shows a toast, and an access error is only
            // logged. Either way cameraId stays null.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (android.hardware.camera2.CameraAccessException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            Toast.makeText(this, "Your device doesn't support flash light", Toast.LENGTH_SHORT).show();

        }
        // nextInt(4) yields 0 to 3, and adding 1 gives 1 to 4. For example, a draw of 0 becomes 1
        // and a draw of 3 becomes 4, so the result is never 0.
        randomIndex = new Random().nextInt(4) + 1;

        modelImage = findViewById(R.id.modelRider1);
        engineButton = findViewById(R.id.engineRider1);
        hornButton = findViewById(R.id.hornRider1);
        riverButton = findViewById(R.id.riverRider1);
        stopButton = findViewById(R.id.stopRider1);
        flashButton = findViewById(R.id.flshLightRider);

        redIndicator = findViewById(R.id.redRider);
        blueIndicator = findViewById(R.id.blueRider);

        nameText = findViewById(R.id.nameRider1);
        riderLayout = findViewById(R.id.linRiderMain);
        ImageView sirenCon = findViewById(R.id.policeRider1);

        // The code passed with this activity tells each RiderControlListener which control it
        // serves: 0 here, 1 for the flash button, 2 for the engine button.
        sirenCon.setOnClickListener(new RiderControlListener(this, 0));

        // selectedIndex must be 0 to 6 here: both carImages and ActivityRider1.carNames have seven
        // entries, and any other value throws.
        modelImage.setImageResource(carImages[ActivityRider1.selectedIndex]);
        flashButton.setImageResource(R.drawable.a_flash_off);
        nameText.setText(ActivityRider1.carNames[ActivityRider1.selectedIndex]);
        // This player starts on a fixed clip whatever car is selected. MediaPlayer.create returns
        // null if the clip cannot be prepared.
        player = MediaPlayer.create(this, R.raw.car_down_1);

        flashButton.setOnClickListener(new RiderControlListener(this, 1));
        engineButton.setImageResource(R.drawable.btn_stop1);
        engineButton.setOnClickListener(new RiderControlListener(this, 2));

        // The touch listeners use code 0 for this button, 1 for the horn and 2 for the stop
        // button, which is not the order they are attached in.
        riverButton.setOnTouchListener(new CarTouchListener(this, 0));
        stopButton.setOnTouchListener(new CarTouchListener(this, 2));
        hornButton.setOnTouchListener(new CarTouchListener(this, 1));

    }

    /**
     * Stops and releases any player, playing or not. It sets player to null afterwards, so a
     * repeated call does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Every fifth back press sets interstitialDue and resets the counter: counts 1 to 4 do nothing,
     * the fifth wraps to 0. When online with interstitialDue set, an interstitial is shown. Its
     * SimulatorExitTask callback takes over, and this method returns without finishing.
     */
    @Override
    public final void onBackPressed() {
        try {
            // Set on every back press, before the counter is checked.
            UniversalApp.adsEnabled = true;
            UniversalApp.sessionCount++;
            if (UniversalApp.sessionCount >= 5) {
                UniversalApp.interstitialDue = true;
                UniversalApp.sessionCount = 0;
            }
            if (UniversalApp.isNetworkConnected(this)) {
                // On the online path the selection is reset and the player released before the
                // interstitial check, so the callback that takes over finds both already done.
                ActivityRider1.selectedIndex = 0;
                releasePlayer();
                if (UniversalApp.interstitialDue) {
                    UniversalApp.interstitialDue = false;
                    InterstitialAdHelper.callback = new SimulatorExitTask(this, 0);
                    InterstitialAdHelper.show(this);
                    return;
                } else {
                    // Every path that goes on to finish() has reset selectedIndex to 0 and
                    // released the player.
                    ActivityRider1.selectedIndex = 0;
                    releasePlayer();
                }

            } else {
                ActivityRider1.selectedIndex = 0;
                releasePlayer();
            }
            finish();

        } catch (Exception e) {
            // Any exception in the back handling is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }


    @Override
    public final void onDestroy() {
        // super.onDestroy runs first here, unlike ActivityRider1, which destroys its banner before
        // calling super.
        super.onDestroy();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Called only on API 23 and later. An access error, such as a camera in use, is
                // only logged, and the ad view below is still destroyed.
                TorchControl.turnOff(cameraManager, cameraId);
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            e.printStackTrace();
        }

        try {
            if (adView != null) {
                // Errors while destroying the banner are swallowed, so they cannot escape
                // onDestroy.
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                // The banner pauses before super.onPause and resumes after super.onResume.
                adView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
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
}
