// Replacement for the app-compat library's action mode callback (stubs/): what the starter of a mode hands in.
package resources;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

    void onDestroyActionMode(ActionModeBase mode);
}
