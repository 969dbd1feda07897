// Replacement for the Material library's motion timing (stubs/): delay, duration, curve and repeat of one property's animation.
package animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public final class MotionTiming {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode = ValueAnimator.RESTART;

    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /** Interpolators hold no comparable state, so two timings with curves of one class are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionTiming)) return false;
        MotionTiming that = (MotionTiming) o;
        return delay == that.delay && duration == that.duration
                && repeatCount == that.repeatCount && repeatMode == that.repeatMode
                && interpolator.getClass() == that.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(delay);
        result = 31 * result + Long.hashCode(duration);
        result = 31 * result + interpolator.getClass().hashCode();
        result = 31 * result + repeatCount;
        return 31 * result + repeatMode;
    }

    @Override
    public String toString() {
        return "MotionTiming{delay=" + delay + ", duration=" + duration
                + ", interpolator=" + interpolator.getClass().getSimpleName()
                + ", repeatCount=" + repeatCount + ", repeatMode=" + repeatMode + '}';
    }
}
