// Replacement for the app-compat library's menu callback (stubs/).
package menu;

import android.view.MenuItem;

public interface ActionMenuCallback {
    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);

    void onMenuModeChange(ActionMenu menu);
}
