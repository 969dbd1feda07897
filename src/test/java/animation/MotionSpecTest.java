/*
 * Robolectric tests of AnimUtils and MotionSpec. They cover range mapping and integer
 * interpolation, loading an animator resource into per-property timings and values, mapping
 * interpolators to ease curves, and a null result with a log line for a set that holds a nested
 * set.
 */
package animation;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MotionSpecTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mapsRangesAndSteps() {
        // 0.4 lies halfway between 0.2 and 0.6, so it maps to 50 on the 0 to 100 range.
        assertEquals(50f, AnimUtils.mapRange(0, 100, 0.2f, 0.6f, 0.4f), 1e-4f);
        // A zero-width input range must give exactly the start value, 0.
        assertEquals(0f, AnimUtils.mapRange(0, 100, 0.5f, 0.5f, 0.5f), 0f);
        // 0.9 is past the range's end of 0.6, and the expected value is exactly 100, not the 175 a
        // straight-line extension would give, so inputs beyond the range clamp to its end.
        assertEquals(100f, AnimUtils.mapRange(0, 100, 0.2f, 0.6f, 0.9f), 0f);
        // Halfway from 10 to 15 is 12.5, and the expected 13 shows rounding rather than
        // truncation.
        assertEquals(13, AnimUtils.lerpInt(0.5f, 10, 15));
    }

    @Test
    public void loadsAnimatorResourceIntoTimingsAndValues() {
        MotionSpec spec = MotionSpec.loadFromResource(context, android.R.animator.fade_in);
        // The expected duration is the platform's medium animation time read from resources, so
        // the test does not depend on its value.
        int duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // fade_in accelerates: its curve becomes ease-in.
        assertEquals(new MotionTiming(0, duration, AnimUtils.accelerateInterpolator), spec.timings.get("alpha"));
        assertEquals(1, ((Object[]) spec.propertyValues.get("alpha")).length);
        // Loading the same resource twice must give equal specs with equal hash codes, so
        // MotionSpec compares by content and not by identity.
        assertEquals(spec, MotionSpec.loadFromResource(context, android.R.animator.fade_in));
        assertEquals(spec.hashCode(), MotionSpec.loadFromResource(context, android.R.animator.fade_in).hashCode());
    }

    @Test
    public void mapsDecelerateAndDefaultToEaseCurvesAndKeepsOthers() {
        View view = new View(context);
        ObjectAnimator plain = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator slowing = ObjectAnimator.ofFloat(view, "x", 0f, 1f);
        slowing.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator linear = ObjectAnimator.ofFloat(view, "y", 0f, 1f);
        LinearInterpolator linearCurve = new LinearInterpolator();
        linear.setInterpolator(linearCurve);
        MotionSpec spec = MotionSpec.fromAnimators(new ArrayList<Animator>(List.of(plain, slowing, linear)));
        // An animator with no interpolator set maps to the accelerate-decelerate curve, and a
        // DecelerateInterpolator to AnimUtils' decelerate curve. The linear curve is kept as the
        // very same object.
        assertSame(AnimUtils.accelerateDecelerateInterpolator, ((MotionTiming) spec.timings.get("alpha")).interpolator);
        assertSame(AnimUtils.decelerateInterpolator, ((MotionTiming) spec.timings.get("x")).interpolator);
        assertSame(linearCurve, ((MotionTiming) spec.timings.get("y")).interpolator);
    }

    @Test
    public void setHoldingNonObjectAnimatorGivesNullAndLogs() {
        // A framework set whose direct children include a nested set.
        int id = context.getResources().getIdentifier(
                "btn_checkbox_to_checked_box_inner_merged_animation", "anim", "android");
        // A zero id would mean the framework resource was not found, and the null check below
        // would then prove nothing.
        assertNotEquals(0, id);
        assertNull(MotionSpec.loadFromResource(context, id));
        // Besides returning null, the failure must leave at least one log line under the
        // MotionSpec tag.
        assertFalse(ShadowLog.getLogsForTag("MotionSpec").isEmpty());
    }
}
