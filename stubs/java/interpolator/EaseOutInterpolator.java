// Replacement for the interpolator library's ease-out curve (stubs/): the standard cubic Bezier curve on the platform's PathInterpolator.
package interpolator;

import android.view.animation.PathInterpolator;

public final class EaseOutInterpolator extends PathInterpolator {
    public EaseOutInterpolator() {
        super(0f, 0f, 0.58f, 1f);
    }
}
