// Replacement for the image library's drawable decoder (stubs/): a resource's drawable under a theme.
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableDecoder {
    /**
     * The id is looked up in targetContext's resources, under the given theme, else under targetContext's own.
     * ourContext is the caller's context; a resource of this app needs nothing from it.
     */
    public static Drawable getDrawable(
            Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        return targetContext.getResources()
                .getDrawable(id, theme != null ? theme : targetContext.getTheme());
    }
}
