/*
 * Shows a full-screen menu of five image buttons and, when ads are allowed, requests a native ad
 * in the background. onCreate builds the window and content first, then starts ad loading only if
 * the network is connected and UniversalApp.adsEnabled is set, and last wires each button to a
 * SlashMenuListener that gets its index 0 to 4. onDestroy tears down the ad held in nativeAd, if
 * any. Back presses are intercepted by a Yes/No exit dialog.
 */
package com.car.rider.activity;

import client.AdListenerAdapter;
import client.LoaderService;
import client.MediaOptionsParcel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import util.AdLog;

import androidx.appcompat.app.AppCompatActivity;
import compat.NativeAdLoadedCallback;

import nativead.LoadedNativeAd;

import app.rider.listener.ErrorLogCallback;
import app.rider.listener.ExitDialogListener;
import app.rider.listener.NoOpListener;
import app.rider.listener.SlashMenuListener;

import com.google.android.gms.ads.AdRequest;
import loader.LoaderBuilder;
import loader.NativeLoader;

import media.MediaOptions;

public class ActivitySlash extends AppCompatActivity {


	public LoadedNativeAd nativeAd;
	public String label;
	public AlertDialog.Builder dialogBuilder;





	@Override
	public final void onDestroy() {
		// The outer try also catches anything other than RemoteException, for example a
		// ClassCastException when nativeAd is not a NativeAdImpl, so super.onDestroy() is still
		// reached.
		try {
			if (nativeAd != null) {
				try {
					((NativeAdImpl) nativeAd).engine.destroy();
				} catch (RemoteException e) {
					AdLog.logError("", e);
				}
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public final void loadNativeAds() {

		// The builder takes the ad unit id from the nativeadsview string resource. Its service is
		// set up step by step before build(). A RemoteException at any step is logged, and the
		// remaining steps still run.
		LoaderBuilder builder = new LoaderBuilder(this, getResources()
				.getString(R.string.nativeadsview));
		LoaderService service = builder.service;

		NativeAdLoadedCallback adLoadedCallback = new NativeAdLoadedCallback(26, this);
		try {
			service.addNativeAdListener(new NativeAdLoadedListener(1, adLoadedCallback));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to add google native ad listener", e);
		}

		MediaOptions optionsBuilder = new MediaOptions();
		optionsBuilder.startMuted = true;
		// startMuted is set on a first MediaOptions and then copied into adOptions, which is
		// wrapped in a MediaOptionsParcel for the options call below.
		MediaOptions adOptions = new MediaOptions(optionsBuilder);

		try {
			service.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new MediaOptionsParcel(adOptions), false, 0, 0, false, 0));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to specify native ad options", e);
		}

		ErrorLogCallback adListener = new ErrorLogCallback();
		try {
			service.setAdListener(new AdListenerAdapter(adListener));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to set AdListener.", e);
		}

		// build() comes after every service call, so the loader already carries the ad-loaded
		// listener, the options and the ad listener.
		NativeLoader adLoader = builder.build();

		adLoader.load(new AdRequest(new AdRequest.Builder()));
	}

	// Lets the exit dialog run the default back handling.
	public static void superBackPressed(ActivitySlash activity) {
		activity.callSuperBackPressed();
	}

	@Override
	public final void onBackPressed() {
		try {
			// This local variable shadows the dialogBuilder field, which this method leaves
			// untouched.
			AlertDialog.Builder	dialogBuilder = new AlertDialog.Builder(ActivitySlash.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
			dialogBuilder.setMessage("Are you sure want to exit from app ?");

			// Because the dialog is cancelable, back or a tap outside closes it without running
			// either button's listener.
			dialogBuilder.setCancelable(true);

			// Both buttons use ExitDialogListener, and only its second argument, 0 or 1, tells
			// them apart.
			dialogBuilder.setPositiveButton("Yes",
					new ExitDialogListener(this, 0));

			dialogBuilder.setNegativeButton("No",
					new ExitDialogListener(this, 1));

			AlertDialog alert = dialogBuilder.create();
			alert.show();

			// AlertDialog creates its buttons during show(), so getButton is only valid after
			// alert.show().
			Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
			nbutton.setTextColor(getResources().getColor(R.color.colorPrimary));

			Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
			pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));

		} catch (Exception ex) {
			// Any failure, such as a missing button, is rethrown unchecked and ends the activity
			// with a crash.
			throw new RuntimeException(ex);
		}
	}


	public ImageView imageButton1;
	public ImageView imageButton2;
	public ImageView imageButton3;
	public ImageView imageButton4;
	public ImageView imageButton5;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_slash);

		try {
			// When there is no network or ads are disabled, no ad SDK call is made and only the
			// menu works.
			if (UniversalApp.isNetworkConnected(getApplicationContext())) {

				if (UniversalApp.adsEnabled) {
					MobileAds.initialize(
							this, new NoOpListener(0));

					loadNativeAds();
				}

			}
		} catch (
				Exception ex) {
			throw new RuntimeException(ex);
		}

		// These lookups depend on setContentView above. An id missing from activity_slash gives
		// null, and the setOnClickListener calls below then throw.
		imageButton1 = findViewById(R.id.imgbtn1);
		imageButton2 = findViewById(R.id.imgbtn2);
		imageButton3 = findViewById(R.id.imgbtn3);
		imageButton4 = findViewById(R.id.imgbtn4);
		imageButton5 = findViewById(R.id.imgbtn5);


		imageButton1.setOnClickListener(new SlashMenuListener(this, 0));

		imageButton2.setOnClickListener(new SlashMenuListener(this, 1));

		imageButton3.setOnClickListener(new SlashMenuListener(this, 2));

		imageButton4.setOnClickListener(new SlashMenuListener(this, 3));

		imageButton5.setOnClickListener(new SlashMenuListener(this, 4));

	}


	public final String downloadMessage = "Click app link to download app\n";


	/**
	 * Calls the framework back handling directly, skipping this class's onBackPressed dialog. It
	 * is private, so outside code reaches it through superBackPressed.
	 */
	private void callSuperBackPressed() {
		super.onBackPressed();
	}

}
