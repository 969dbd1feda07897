// Replacement for the image library's resource opener (stubs/): opens a resource id as its data class.
package loader;

import android.content.res.Resources;

public interface ResourceOpener {
    Object open(Resources resources, int resId, Resources.Theme theme);

    void close(Object data);

    Class<?> getDataClass();
}
