/*
 * Turns a tap into one simulator action chosen by buttonId. The actions are a lock sound, toggling
 * one of two PeriodicUpdateThread modes with matching button icons, switching the host activity's
 * tab, opening a background picker dialog and toggling the torch. Any other id runs the blast
 * sequence, which is handed on to BlastAnimationChain and BlastEndListener. Everything it changes,
 * such as player, animThread and dialog, lives on the shared SimulatorFragment, where that
 * fragment's threads and other listeners also reach it.
 */
package app.simulator;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.car.rider.activity.ActivitySimulator1;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import adapters.EngineSoundAdapter;
import car.CarState;

/**
 * One instance per control button, and buttonId picks the action. Every branch counts the tap in
 * UniversalApp.simulatorTapCount. If the police overlay is showing, every branch also hides it and
 * stops its sound.
 */
public final class ControlButtonListener implements View.OnClickListener {
	public final SimulatorFragment host;
	
	/**
	 * Selects the case in onClick: ids 0 to 8 have their own branch, and any other value runs the
	 * blast sequence.
	 */
	public final int buttonId;
	
	@Override
	public final void onClick(View view) {
		Dialog dialog;
		Activity activity;
		Display defaultDisplay;
		DisplayMetrics metrics;
		int steeringIdleIcon = R.drawable.btn_left1;
		int brakeIdleIcon = R.drawable.btn_right1;
		switch (buttonId) {
		case 0:
			UniversalApp.simulatorTapCount++;
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			// MediaPlayer.create returns null when the sound cannot be prepared, so start is only
			// called on a non-null player.
			host.player = MediaPlayer.create(host.activity, R.raw.car_lock_unlock);
			if (host.player != null) {
				host.player.start();
			}
			break;
		case 1:
			UniversalApp.simulatorTapCount++;
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			// Acts as a toggle. A running animThread is interrupted, the animation restored and
			// the left icon reset. Otherwise the existing animThread object is started, the stop
			// sound plays and the left icon shows pressed.
			if (host.animThread.isAlive()) { 
				host.animThread.interrupt();
				host.restartAnimation();  
				host.stopSound();	
				host.leftButtonView.setImageResource(steeringIdleIcon);
			} else {    
				host.restartAnimation();
				host.animThread.start();
				host.player = MediaPlayer.create(host.activity, R.raw.main_car_stop); 
				if (host.player != null) {
					host.player.start();
				}
				host.leftButtonView.setImageResource(R.drawable.btn_left2);
			}
			// Whichever way the toggle went, the right button ends up idle.
			host.rightButtonView.setImageResource(brakeIdleIcon);
			break;
		case 2:
			UniversalApp.simulatorTapCount++;
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			// Same toggle as case 1, but on start a new PeriodicUpdateThread is created in mode 1,
			// which posts UI task 14 every 300 ms.
			if (host.animThread.isAlive()) {
				host.animThread.interrupt();
				host.restartAnimation();
				host.stopSound();	
				host.rightButtonView.setImageResource(brakeIdleIcon);  
			} else {   
				Thread animThread = host.animThread;
				// The old thread is not alive at this point. Both indicators are hidden before the
				// new mode starts.
				if (animThread != null) {
					animThread.interrupt();
					host.leftIndicator.setVisibility(View.INVISIBLE);
					host.rightIndicator.setVisibility(View.INVISIBLE);
				}
				host.animThread = new PeriodicUpdateThread(host, 1);
				host.animThread.start();
				host.player = MediaPlayer.create(host.activity, R.raw.main_car_stop);  
				if (host.player != null) {
					host.player.start();
				}
				host.rightButtonView.setImageResource(R.drawable.btn_right2);
			}
			host.leftButtonView.setImageResource(steeringIdleIcon);
			break;
		case 3:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			UniversalApp.simulatorTapCount++;
			// Mode 2 falls into PeriodicUpdateThread's default branch and posts UI task 17. Unlike
			// cases 1 and 2, no sound plays on start, and icons are reset only on stop.
			if (host.animThread.isAlive()) {
				host.animThread.interrupt();
				host.restartAnimation();  
				host.stopSound();
				host.rightButtonView.setImageResource(brakeIdleIcon);
				host.leftButtonView.setImageResource(steeringIdleIcon);
			} else {           
				Thread animThread = host.animThread;
				if (animThread != null) {
					animThread.interrupt();
					host.leftIndicator.setVisibility(View.INVISIBLE);
					host.rightIndicator.setVisibility(View.INVISIBLE);
				}
				host.animThread = new PeriodicUpdateThread(host, 2);
				host.animThread.start();
			}
			break;
		case 4:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			UniversalApp.simulatorTapCount++;
			// Tabs are switched through the host activity, so simulatorHost must be an
			// ActivitySimulator1 or the cast throws.
			ActivitySimulator1 activitySimulator = (ActivitySimulator1) host.simulatorHost;
			activitySimulator.selectTab(1);
			break;
		case 5:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			UniversalApp.simulatorTapCount++;
			ActivitySimulator1 activitySimulator1 = (ActivitySimulator1) host.simulatorHost;
			activitySimulator1.selectTab(2);
			break;
		case 6:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}

			UniversalApp.simulatorTapCount++;
			ActivitySimulator1 activitySimulator2 = (ActivitySimulator1) host.simulatorHost;
			activitySimulator2.selectTab(3);
			break;
		case 7:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			UniversalApp.simulatorTapCount++;
			dialog = new Dialog(host.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			host.dialog = dialog;
			// A fully transparent colour, so only the layout's own drawing shows.
			host.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			host.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			host.dialog.setContentView(R.layout.activity_background);
			host.dialog.setCancelable(true);
			host.dialog.setCanceledOnTouchOutside(true);
			try {
				// The banner is built only when a network is available; otherwise the dialog opens
				// with just the grid.
				if (UniversalApp.isNetworkConnected(host.getActivity())) {
					host.adContainer = host.dialog.findViewById(R.id.ad_view_container);
					host.adView = new AdView(host.getActivity());
					host.adView.setAdUnitId(host.requireContext().getResources().getString(R.string.collpase_banner));
					activity = host.getActivity();
					defaultDisplay = activity.getWindowManager().getDefaultDisplay();
					metrics = new DisplayMetrics();
					defaultDisplay.getMetrics(metrics);
					float currentDensity = metrics.density;
					// Banner width in dp; uses the screen width while the container is not laid out yet
					int currentWidth = (int)((host.adContainer.getWidth() != 0 ? 
								host.adContainer.getWidth() : 
								  metrics.widthPixels) / currentDensity);
					// Example: with the container not laid out yet, a 1080-pixel-wide screen at
					// density 2.625 gives 1080 / 2.625 = 411.4, truncated to 411 dp.
					AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, currentWidth);  
					host.adView.setAdSize(adSize);        
					host.adView.loadAd(new AdRequest(new AdRequest.Builder()));
					host.adContainer.addView(host.adView);
				}
			} catch (Exception e) {
				// Any failure while setting up the banner is rethrown unchecked, so it escapes
				// onClick instead of being skipped.
				throw new RuntimeException(e);
			}
			// The grid lists host.backgroundIds. Its clicks go to a GridItemClickListener built
			// with mode 2 and this listener.
			host.adapter = new EngineSoundAdapter(host.getActivity(), host.backgroundIds);
			host.gridView = host.dialog.findViewById(R.id.myGrid1);
			host.gridView.setAdapter(host.adapter);
			host.gridView.setOnItemClickListener(new GridItemClickListener(2, this));
			host.dialog.show();
			break;
		case 8:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			UniversalApp.simulatorTapCount++;
			// Without a simulator host, this branch does nothing beyond the tap count and the
			// overlay check.
			if (host.simulatorHost != null) { 
				ActivitySimulator1 simulator = (ActivitySimulator1) host.simulatorHost;
				try {
					// The torch is only touched on API 23 (M) and above; on older releases the tap
					// changes nothing.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { 
						boolean torchOn = simulator.torchOn;
						torchOn = !torchOn;
						// `torchOn` holds the torch state. It is flipped and stored first, so
						// setTorchMode receives the new value.
						if (torchOn) {
							SimulatorFragment.flashlightView.setImageResource(R.drawable.btn_flash_on);
						} else {
							SimulatorFragment.flashlightView.setImageResource(R.drawable.btn_flash_off);
						}
						simulator.torchOn = torchOn;
						simulator.cameraManager.setTorchMode(simulator.cameraId, simulator.torchOn);
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					// An out-of-bounds index raised anywhere in the try is reported as missing
					// flash; any other exception is only printed.
					Toast.makeText(simulator.activity, "Your device doesn't support flash light", Toast.LENGTH_SHORT).show();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			break;
		default:
			UniversalApp.simulatorTapCount++;
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(ImageView.GONE);
				host.stopSound();	
			}
			// The main button gets the airbag background and is shown together with the airbag
			// view, rootLayout is hidden, the car state is reset and the bomb sound plays.
			host.stopSoundAndHidePolice();
			SimulatorFragment.mainButton.setBackgroundResource(R.drawable.btn_airbag);
			host.rootLayout.setVisibility(View.GONE);
			SimulatorFragment.mainButton.setVisibility(View.VISIBLE);
			host.airbagView.setVisibility(View.VISIBLE);
			CarState.reset();
			host.stopSound();
			host.player = MediaPlayer.create(host.activity, R.raw.car_bomb);
			if (host.player != null) {
				host.player.start();
			}
			// blastb runs on the main button. When it starts, BlastAnimationChain runs another
			// blasta on the airbag view. When it ends, this blasta starts on the main button, and
			// its end hides both views.
			Animation loadAnimation = AnimationUtils.loadAnimation(host.getActivity(), R.anim.decoration_blastb);
			
			Animation animation = AnimationUtils.loadAnimation(host.getActivity(), R.anim.decoration_blasta);
			SimulatorFragment.mainButton.startAnimation(loadAnimation);
			// Listeners can be attached after startAnimation because the callbacks are fired from
			// later drawing passes on the UI thread.
			loadAnimation.setAnimationListener(new BlastAnimationChain(host, animation));
			animation.setAnimationListener(new BlastEndListener(host));
			break;
		}
	}

	public ControlButtonListener(SimulatorFragment host, int buttonId) {
		this.buttonId = buttonId;
		this.host = host;
	}
}
