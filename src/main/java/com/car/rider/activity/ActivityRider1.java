/*
 * Shows a car picker: five parallel tables give each of seven cars its image, name, speed, power
 * and torque, and the views show one entry at a time. When the device is online, onCreate builds
 * an adaptive banner that collapses from the top. It shows entry 0 and gives the left arrow, right
 * arrow and go button each a CarSwitchListener holding this activity and a code. The static
 * showCar fills the views for one index and stores it in the static selectedIndex, which
 * ActivityRider2 reads later. The pause, resume and destroy callbacks pass through to the banner
 * when one exists.
 */
package com.car.rider.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import app.rider.listener.CarSwitchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityRider1 extends Activity {



    /**
     * The five tables are parallel: entry i of each describes the same car, and showCar reads all
     * five at one index, so every table must keep seven entries in the same order.
     */
    public static final int[] carImages = new int[]{
            R.drawable.car1,
            R.drawable.car2,
            R.drawable.car3,
            R.drawable.car4,
            R.drawable.car5,
            R.drawable.car6,
            R.drawable.car7,
    };

    public static final String[] carNames = new String[]{
            "Audi R8 V10",
            "BMW M5",
            "Dodge Charger Hellcat",
            "Lamborghini Murcielago",
            "MercedesBenz S65",
            "Pagani Huayra",
            "Porsche 911 GT2 RS"
    };

    /**
     * Each value holds a newline, so the number and its unit appear on two lines in the text view,
     * for example "205" above "mph".
     */
    public static final String[] speedValues = {
            "205\nmph", "190\nmph", "203\nmph", "212\nmph",
            "155\nmph", "238\nmph", "205\nmph"
    };

    public static final String[] powerValues = {
            "602\nbhp", "616\nbhp", "707\nbhp", "759\nbhp",
            "612\nbhp", "700\nbhp", "517\nbhp"
    };

    public static final String[] torqueValues = {
            "560\nNm", "750\nNm", "535\nNm", "660\nNm",
            "990\nNm", "1050\nNm", "700\nNm"
    };

    /**
     * Static, so it outlives this instance. ActivityRider2 uses it to pick its model image and car
     * name, and its back handling sets it back to 0.
     */
    public static int selectedIndex = 0;

    /**
     * Set by findViewById in onCreate and public so the static showCar can reach them through an
     * instance. They are null until onCreate has run.
     */
    public ImageView carImage, goButton , leftArrow , rightArrow;
    public TextView nameText, speedText, powerText, torqueText;

    public FrameLayout adContainer;

    /**
     * Stays null when the device was offline in onCreate, so each lifecycle method checks it
     * before use.
     */
    public AdView adView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rider1);

        try {
            // The banner is built only with a connection. Offline, both adContainer and adView
            // stay null.
            if (UniversalApp.isNetworkConnected(this)) {
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.collpase_banner));

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // Before the first layout pass the container reports width 0, so the full screen
                // width in pixels is used instead.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to density-independent units for the adaptive size call, for
                // example 1080 px at density 3.0 gives 360.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                // Asks for a banner that collapses from the top. ActivityRider2 asks for "bottom".
                extras.putString("collapsible", "top");
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(extras);
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                // Load the banner ad
                adView.loadAd(adRequest);

                // Add the ad view to the container
                adContainer.addView(adView);
            }
        } catch (Exception e) {
            // Any failure while setting up the banner is rethrown unchecked, so onCreate stops
            // there instead of going on without an ad.
            throw new RuntimeException(e);
        }
        carImage = findViewById(R.id.imgCarSelection);
        goButton = findViewById(R.id.imgGo1);

        nameText = findViewById(R.id.nameRider1);
        speedText = findViewById(R.id.txtSpeed1);
        powerText = findViewById(R.id.txtPower1);
        torqueText = findViewById(R.id.txtTorque1);

        // The screen always opens on entry 0, whatever selectedIndex holds. selectedIndex changes
        // only when showCar runs.
        carImage.setImageResource(carImages[0]);
        nameText.setText(carNames[0]);
        speedText.setText(speedValues[0]);
        powerText.setText(powerValues[0]);
        torqueText.setText(torqueValues[0]);

        leftArrow = findViewById(R.id.imgLeft1);
        rightArrow = findViewById(R.id.imgRight1);

   
        // Each listener gets this activity and a code, 0, 1 or 2, that tells the three controls
        // apart. The listener decides what each code does.
        leftArrow.setOnClickListener(new CarSwitchListener(this, 0));
        rightArrow.setOnClickListener(new CarSwitchListener(this, 1));
        goButton.setOnClickListener(new CarSwitchListener(this, 2));


    }

    /**
     * Stores idx in selectedIndex first, then sets the image and four texts from entry idx of each
     * table. Values 0 to 6 show that car, and any other value shows entry 0. The views must
     * already exist, so the activity's onCreate must have run.
     */
    public static void showCar(ActivityRider1 activity, int idx) {
        selectedIndex = idx;
        if (idx == 0) {
            activity.carImage.setImageResource(carImages[0]);
            activity.nameText.setText(carNames[0]);
            activity.speedText.setText(speedValues[0]);
            activity.powerText.setText(powerValues[0]);
            activity.torqueText.setText(torqueValues[0]);
        } else if (idx == 1) {
            activity.carImage.setImageResource(carImages[1]);
            activity.nameText.setText(carNames[1]);
            activity.speedText.setText(speedValues[1]);
            activity.powerText.setText(powerValues[1]);
            activity.torqueText.setText(torqueValues[1]);
        } else if (idx == 2) {
            activity.carImage.setImageResource(carImages[2]);
            activity.nameText.setText(carNames[2]);
            activity.speedText.setText(speedValues[2]);
            activity.powerText.setText(powerValues[2]);
            activity.torqueText.setText(torqueValues[2]);
        } else if (idx == 3) {
            activity.carImage.setImageResource(carImages[3]);
            activity.nameText.setText(carNames[3]);
            activity.speedText.setText(speedValues[3]);
            activity.powerText.setText(powerValues[3]);
            activity.torqueText.setText(torqueValues[3]);
        } else if (idx == 4) {
            activity.carImage.setImageResource(carImages[4]);
            activity.nameText.setText(carNames[4]);
            activity.speedText.setText(speedValues[4]);
            activity.powerText.setText(powerValues[4]);
            activity.torqueText.setText(torqueValues[4]);
        } else if (idx == 5) {
            activity.carImage.setImageResource(carImages[5]);
            activity.nameText.setText(carNames[5]);
            activity.speedText.setText(speedValues[5]);
            activity.powerText.setText(powerValues[5]);
            activity.torqueText.setText(torqueValues[5]);
        } else if (idx == 6) {
            activity.carImage.setImageResource(carImages[6]);
            activity.nameText.setText(carNames[6]);
            activity.speedText.setText(speedValues[6]);
            activity.powerText.setText(powerValues[6]);
            activity.torqueText.setText(torqueValues[6]);
        } else {
            activity.carImage.setImageResource(carImages[0]);
            activity.nameText.setText(carNames[0]);
            activity.speedText.setText(speedValues[0]);
            activity.powerText.setText(powerValues[0]);
            activity.torqueText.setText(torqueValues[0]);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and sets the app-wide adsEnabled flag.
        UniversalApp.adsEnabled = true;
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, and any error is swallowed so the
        // activity's own teardown still runs.
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume, so it runs only
        // while the activity is in the foreground.
        try {
            if (adView != null) {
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
