// Replacement for the app-compat library's menu inflater (stubs/): the platform's MenuInflater on the given context.
package resources;

import android.content.Context;
import android.view.MenuInflater;

public final class ContextMenuInflater extends MenuInflater {
    public ContextMenuInflater(Context context) {
        super(context);
    }
}
