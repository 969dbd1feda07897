/*
 * Turns animator resources into a per-property timing table: each ObjectAnimator contributes its
 * value holders and a MotionTiming, both keyed by its property name. loadFromResource inflates the
 * resource, flattens one AnimatorSet level into fromAnimators, and turns any failure into null
 * with a logged warning. createTimingFromAnimator copies delay, duration and repeat settings, and
 * swaps platform interpolators for the shared ones in AnimUtils. Equality and hashing look only at
 * timings.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;


/** Configuration for an animation. */
final public class MotionSpec {
	/**
	 * Both maps are keyed by property name, and put replaces an existing entry, so a repeated
	 * property keeps only its last animator's entry.
	 */
	public final SimpleArrayMap timings = new SimpleArrayMap();
	public final SimpleArrayMap propertyValues = new SimpleArrayMap();

	public static MotionSpec fromAnimators(@NonNull ArrayList<Animator> animators) {
		MotionSpec spec = new MotionSpec();

		int animatorCount = animators.size();
		for (int i = 0; i < animatorCount; i++) {
			Animator animator = animators.get(i);
			if (animator instanceof ObjectAnimator) {
				ObjectAnimator objectAnimator = (ObjectAnimator) animator;
				String propertyName = objectAnimator.getPropertyName();
				PropertyValuesHolder[] holders = objectAnimator.getValues();
				spec.propertyValues.put(propertyName, holders);
				spec.timings.put(
						objectAnimator.getPropertyName(), createTimingFromAnimator(objectAnimator));
			} else {
				// Any other animator, such as a nested AnimatorSet, rejects the whole list; when
				// called from loadFromResource this surfaces as a null result.
				throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
			}
		}
		return spec;
	}

	@Nullable
	public static MotionSpec loadFromResource(Context context, int id) {
		try {
			Animator animator = AnimatorInflater.loadAnimator(context, id);
			if (animator instanceof AnimatorSet) {
				// Only the set's direct children are used, so each one must itself be an
				// ObjectAnimator.
				return fromAnimators(((AnimatorSet) animator).getChildAnimations());
			} else if (animator != null) {
				ArrayList<Animator> animatorList = new ArrayList<>();
				animatorList.add(animator);
				return fromAnimators(animatorList);
			} else {
				return null;
			}
		} catch (Exception e) {
			Log.w(
					"MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MotionSpec)) return false;

		MotionSpec that = (MotionSpec) o;
		// propertyValues is not compared, so two specs with equal timings but different values are
		// equal.
		return timings.equals(that.timings);
	}

	@Override
	public int hashCode() {
		return timings.hashCode();
	}

	@Override
	public String toString() {
		return "\n" + MotionSpec.class.getName() + '{'
				+ Integer.toHexString(System.identityHashCode(this))
				+ " timings: " + timings
				+ "}\n";
	}

	private static MotionTiming createTimingFromAnimator(ObjectAnimator animator) {
		long delay = animator.getStartDelay();
		long duration = animator.getDuration();

		TimeInterpolator interpolator = animator.getInterpolator();

		// Null and AccelerateDecelerateInterpolator both map to the shared ease-in-out,
		// AccelerateInterpolator and DecelerateInterpolator map to ease-in and ease-out, and any
		// other interpolator is kept as it is.
		if ((!(interpolator instanceof AccelerateDecelerateInterpolator))
				&& (interpolator != null)) {
			if (interpolator instanceof AccelerateInterpolator) {
				interpolator = AnimUtils.accelerateInterpolator;
			} else if (interpolator instanceof DecelerateInterpolator) {
				interpolator = AnimUtils.decelerateInterpolator;
			}
		} else {
			interpolator = AnimUtils.accelerateDecelerateInterpolator;
		}
		MotionTiming timingInterpolator =
				new MotionTiming(delay, duration, interpolator);

		timingInterpolator.repeatCount = animator.getRepeatCount();
		timingInterpolator.repeatMode = animator.getRepeatMode();

		return timingInterpolator;
	}
}
