// Replacement for the app-compat library's menu builder (stubs/): the platform's own menu builder; a selection
// and a mode change go to this menu's callback.
package menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public final class ActionMenu extends MenuBuilder implements MenuBuilder.Callback {
    /** Given to each item added from now on. */
    public int showAsAction;
    public ActionMenuCallback callback;

    public ActionMenu(Context context) {
        super(context);
        setCallback(this);
    }

    @Override
    public MenuItem add(CharSequence title) {
        return shown(super.add(title));
    }

    @Override
    public MenuItem add(int titleRes) {
        return shown(super.add(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return shown(super.add(groupId, itemId, order, title));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return shown(super.add(groupId, itemId, order, titleRes));
    }

    private MenuItem shown(MenuItem item) {
        item.setShowAsAction(showAsAction);
        return item;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        if (callback != null) {
            callback.onMenuModeChange(this);
        }
    }
}
