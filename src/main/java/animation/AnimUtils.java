/*
 * Shares single interpolator instances and two interpolation helpers: mapRange scales a fraction
 * lying between two bounds onto a value range, clamping outside them, and lerpInt rounds a linear
 * blend of two ints.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;

/**
 * Interpolators and interpolation helpers used by {@link MotionSpec}.
 */
public abstract class AnimUtils {
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public static final EaseInOutInterpolator accelerateDecelerateInterpolator = new EaseInOutInterpolator();
	public static final EaseInInterpolator accelerateInterpolator = new EaseInInterpolator();
	public static final EaseOutInterpolator decelerateInterpolator = new EaseOutInterpolator();

	static {
		new DecelerateInterpolator();
	}

	public static float mapRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
		if (fraction <= startFraction) return startValue;
		if (fraction >= endFraction) return endValue;

		// Only reached when startFraction < fraction < endFraction, so the divisor is never zero;
		// e.g. mapRange(0, 100, 0.2f, 0.6f, 0.4f) gives 100 * 0.2 / 0.4 = 50.
		return startValue + (endValue - startValue) * ((fraction - startFraction) / (endFraction - startFraction));
	}
	public static int lerpInt(float t, int min, int max) {
		// For example, lerpInt(0.5f, 0, 3) gives 0 + round(1.5) = 2.
		return min + Math.round(t * (max - min));
	}}
