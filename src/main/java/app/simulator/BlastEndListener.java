/*
 * Ends the blast sequence: when its animation finishes, the main button and the airbag view are
 * set to GONE. On start it also starts a DelayedTask built with 2 and this listener.
 */
package app.simulator;

import android.view.View;
import android.view.animation.Animation;

import util.DelayedTask;

public final class BlastEndListener implements Animation.AnimationListener {
	public final SimulatorFragment owner;

	@Override
	public final void onAnimationEnd(Animation animation) {
		SimulatorFragment.mainButton.setVisibility(View.GONE);
		owner.airbagView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		(new DelayedTask(2, this)).start();
	}

	public BlastEndListener(SimulatorFragment owner) {
		this.owner = owner;
	}
}
