/*
 * Links two stages of the blast animation. When the first stage starts, a fresh decoration_blasta
 * runs on the fragment's airbag view. When it ends, the stored next animation starts on the shared
 * static main button.
 */
package app.simulator;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obrotro.engine.sounds.extreme.car.R;

public final class BlastAnimationChain implements Animation.AnimationListener {
	public final Animation nextAnimation;
	public final SimulatorFragment owner;

	@Override
	public final void onAnimationEnd(Animation animation) {
		SimulatorFragment.mainButton.startAnimation(nextAnimation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		Context context = owner.getActivity();
		// Loaded anew here, so this instance carries no listener.
		Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.decoration_blasta);
		owner.airbagView.startAnimation(loadAnimation);
	}

	public BlastAnimationChain(SimulatorFragment owner, Animation nextAnimation) {
		this.owner = owner;
		this.nextAnimation = nextAnimation;
	}
}
