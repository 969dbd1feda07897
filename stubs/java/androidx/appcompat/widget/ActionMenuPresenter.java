// Replacement for the app-compat library's action menu presenter (stubs/): shows a menu's items in the bar's menu view.
package androidx.appcompat.widget;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ActionMenuPresenter {
    public final ViewGroup menuView;
    public final Menu menu;

    public ActionMenuPresenter(ViewGroup menuView, Menu menu) {
        this.menuView = menuView;
        this.menu = menu;
    }

    /**
     * Shows the menu in the menu view: one button per visible item, showing its title; a tap
     * performs the item.
     */
    public void showOverflowMenu() {
        menuView.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView button = new TextView(menuView.getContext());
            button.setText(item.getTitle());
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
            menuView.addView(button);
        }
    }
}
