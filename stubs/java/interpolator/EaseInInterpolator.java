// Replacement for the interpolator library's ease-in curve (stubs/): the standard cubic Bezier curve on the platform's PathInterpolator.
package interpolator;

import android.view.animation.PathInterpolator;

public final class EaseInInterpolator extends PathInterpolator {
    public EaseInInterpolator() {
        super(0.42f, 0f, 1f, 1f);
    }
}
