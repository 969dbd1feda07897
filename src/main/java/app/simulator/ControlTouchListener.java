/*
 * Handles touches on three controls chosen by controlId: the steering wheel, the stop button and,
 * for any other id, the river button. The wheel rotates to the touch angle. A press in its central
 * square plays a looping horn and posts the fragment's updateTask. The two buttons swap between
 * pressed and idle icons, and each plays its sound only while CarState.engineRunning is set.
 */
package app.simulator;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import tasks.UiTaskRunnable;

import com.car.rider.activity.ActivitySimulator1;
import com.obrotro.engine.sounds.extreme.car.R;

import car.CarState;
import car.SimulatorHost;

public final class ControlTouchListener implements View.OnTouchListener {
	public final int controlId;
	public final SimulatorFragment host;

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		switch (controlId) {
		case 0:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(View.GONE);
				host.stopSound();	
			}
			// Integer division happens before the cast, so a 301-pixel-wide wheel gives a
			// half-width of 150.
			float halfWidth = (float)(SimulatorFragment.steeringButton.getMeasuredWidth() / 2);
			float halfHeight = (float)(SimulatorFragment.steeringButton.getMeasuredHeight() / 2);
			float eventX = motionEvent.getX();
			float eventY = motionEvent.getY();
			// Half-size of the central horn area around the wheel's centre
			float SIZE = host.getScreenWidth() / 4;
			int event = motionEvent.getAction();
			Handler mHandler = host.handler;
			int defaultSteeringRes = host.idleIconRes;
			int pressedSteeringRes = host.pressedIconRes;
			UiTaskRunnable updateTask = host.updateTask;
			SimulatorHost simulatorHost = host.simulatorHost;
			// Down, up and move are handled. Other actions, such as extra pointers, are ignored.
			if (event == MotionEvent.ACTION_DOWN) {
				int background = simulatorHost == null ? pressedSteeringRes : host.skinManager.pressedIconRes();
				SimulatorFragment.steeringButton.setBackgroundResource(background);
				SimulatorFragment.steeringButton.clearAnimation();
				// The touch is taken relative to the wheel centre, with y flipped to point up.
				// atan2(x, y) then gives degrees clockwise from straight up; for example, a touch
				// 100 px right of centre gives 90.
				float x = eventX - halfWidth;
				float y = halfHeight - eventY;

				double tempSteerAngle = Math.toDegrees(Math.atan2(x, y));
				host.previousAngle = tempSteerAngle;
				host.currentAngle = tempSteerAngle;
				// The horn zone is a square of side 2 × SIZE around the centre. A press there
				// loops the horn and posts updateTask.
				if (x <= SIZE && x >= -SIZE) {                 
					if (y <= SIZE && y >= -SIZE) {        
						background = simulatorHost != null ? 
								host.skinManager.pressedIconRes() : 
								pressedSteeringRes;
						SimulatorFragment.steeringButton.setBackgroundResource(background);
						host.stopSound();
						host.player = MediaPlayer.create(host.activity, 
								simulatorHost == null ? 
										host.hornSoundRes :
										((ActivitySimulator1)simulatorHost).hornSound);
						if (host.player != null) {
							host.player.start();
							host.player.setLooping(true);
						}
						mHandler.post(updateTask);
						return false;
					}
				}
				// A press outside the zone silences any horn, cancels updateTask and shows the
				// idle skin.
				host.stopSound();  
				mHandler.removeCallbacks(updateTask);
				SimulatorFragment.steeringButton.setBackgroundResource(simulatorHost != null ? 
						host.skinManager.idleIconRes() : 
							defaultSteeringRes);
			} else if (event == MotionEvent.ACTION_UP) {
				SimulatorFragment.steeringButton.setBackgroundResource(simulatorHost != null ? 
						host.skinManager.idleIconRes() : 
							defaultSteeringRes);
				// Zeroing both angles and clearing the animation returns the wheel to its
				// unrotated pose.
				host.currentAngle = 0.0;
				host.previousAngle = 0.0;
				host.stopSound();
				mHandler.removeCallbacks(updateTask);
				SimulatorFragment.steeringButton.setBackgroundResource(simulatorHost != null ? 
						host.skinManager.idleIconRes() : 
							defaultSteeringRes);
				SimulatorFragment.steeringButton.clearAnimation();
				return true;
			} else if (event != MotionEvent.ACTION_MOVE) {
				return false;
			} else {
				host.previousAngle = host.currentAngle;

				float x = eventX - halfWidth;
				float y = halfHeight - eventY;
				// Moves inside the horn zone leave the angle and the horn as they are.
				if (x <= SIZE && x >= -SIZE) {
					if (y <= SIZE && y >= -SIZE) {
						return false;
					}
				} 
				host.currentAngle = Math.toDegrees(Math.atan2(x, y));
				// Rotates about the wheel's centre from the last angle to the new one. For
				// example, going from 30 to a point 50 px left and 50 px above centre turns it to
				// -45. Zero duration with fill-after makes the turn instant and keeps it in place.
				Animation turnAnimation = new RotateAnimation((float)host.previousAngle, 
						(float)host.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				turnAnimation.setDuration(0);
				turnAnimation.setFillEnabled(true);
				turnAnimation.setFillAfter(true);
				SimulatorFragment.steeringButton.startAnimation(turnAnimation);
				// Steering outside the zone silences the horn and stops updateTask.
				host.stopSound();
				mHandler.removeCallbacks(updateTask);
				SimulatorFragment.steeringButton.setBackgroundResource(simulatorHost != null ? 
						host.skinManager.idleIconRes() : 
							defaultSteeringRes);
				
			}
			return false;
		case 1:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(View.GONE);
				host.stopSound();	
			}
			if (action == MotionEvent.ACTION_DOWN) {
				host.stopView.setImageResource(R.drawable.btn_stop_car2);
				// The brake sound plays only with the engine running; the pressed icon shows
				// either way.
				if (CarState.engineRunning) {    
					host.stopSound();
					host.player = MediaPlayer.create(host.activity, R.raw.my_break_1);
					if (host.player != null) {
						host.player.start();
					}
				} else {
					Toast.makeText(host.getActivity(), 
							"Start the engine first", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (action == MotionEvent.ACTION_UP) {
					host.stopView.setImageResource(R.drawable.btn_stop_car1);
					return true;
				} else if (action != MotionEvent.ACTION_MOVE) {
					return false;
				} 
				// Moves keep the pressed icon; ACTION_UP restores the idle icon and consumes the
				// event.
				host.stopView.setImageResource(R.drawable.btn_stop_car2);
			}
			return false;
		default:
			if (host.policeLayout.getVisibility() == View.VISIBLE) {
				host.policeLayout.setVisibility(View.GONE);
				host.stopSound();	
			}
			if (action == MotionEvent.ACTION_DOWN) { 
				// Without the engine, a press returns before the pressed icon is set, so the icon
				// stays idle.
				if (!CarState.engineRunning) {
					Toast.makeText(host.getActivity(), 
							"Start the engine first!", Toast.LENGTH_SHORT).show();
					return false;
				} else {
					host.stopSound();
					host.player = MediaPlayer.create(host.activity, R.raw.main_car_up_leg);
					if (host.player != null) {
						host.player.start();
					}
				}
			} else {
				if (action == MotionEvent.ACTION_UP) {
					host.riverView.setImageResource(R.drawable.btn_river_car1);
					return true;
				} else if (action != MotionEvent.ACTION_MOVE) {
					return false;
				}
			}
			host.riverView.setImageResource(R.drawable.btn_river_car2);
			return false;
		}
	}


	public ControlTouchListener(SimulatorFragment fragment, int i) {
		super();
		this.controlId = i;
		this.host = fragment;
	}
}
