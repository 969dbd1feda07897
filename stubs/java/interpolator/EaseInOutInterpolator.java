// Replacement for the interpolator library's ease-in-out curve (stubs/): the standard cubic Bezier curve on the platform's PathInterpolator.
package interpolator;

import android.view.animation.PathInterpolator;

public final class EaseInOutInterpolator extends PathInterpolator {
    public EaseInOutInterpolator() {
        super(0.42f, 0f, 0.58f, 1f);
    }
}
