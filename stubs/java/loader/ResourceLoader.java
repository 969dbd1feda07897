// Replacement for the image library's resource loader (stubs/): loads a resource id through an opener, under the
// context's theme, or through another loader.
package loader;

import android.content.Context;

public final class ResourceLoader implements Loader {
    public final Context context;
    public final ResourceOpener opener;
    public final Loader delegate;

    public ResourceLoader(Context context, ResourceOpener opener) {
        this.context = context;
        this.opener = opener;
        this.delegate = null;
    }

    public ResourceLoader(Context context, Loader delegate) {
        this.context = context;
        this.opener = null;
        this.delegate = delegate;
    }

    @Override
    public Object load(int resId) {
        if (delegate != null) {
            return delegate.load(resId);
        }
        return opener.open(context.getResources(), resId, context.getTheme());
    }
}
