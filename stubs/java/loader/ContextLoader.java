// Replacement for the image library's resource-id loaders (stubs/): kind 0 the raw InputStream, 1 the
// AssetFileDescriptor, 2 the android.resource Uri of a resource id.
package loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ContextLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object load(int resId) {
        Resources resources = context.getResources();
        // An unknown id throws Resources.NotFoundException here; the image library's resource
        // loader instead returns no load data.
        return switch (kind) {
            case 0 -> resources.openRawResource(resId);
            case 1 -> resources.openRawResourceFd(resId);
            default -> new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(resId))
                    .appendPath(resources.getResourceTypeName(resId))
                    .appendPath(resources.getResourceEntryName(resId))
                    .build();
        };
    }
}
