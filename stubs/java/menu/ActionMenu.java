// Replacement for the app-compat library's menu builder (stubs/): the items of an action mode's menu; a selection and
// a mode change go to its callback.
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;

public final class ActionMenu implements Menu {
    public final Context context;
    public final ArrayList<Item> items = new ArrayList<>();
    /** Given to each item added from now on. */
    public int showAsAction;
    public ActionMenuCallback callback;
    /** The menu's mode: alphabetic (qwerty) or numeric shortcuts. */
    public boolean qwertyMode;

    public ActionMenu(Context context) {
        this.context = context;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getText(titleRes));
    }

    /** Items stay sorted by order; among equal orders, in the order added. */
    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        Item item = new Item(groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).order > order) {
            index--;
        }
        items.add(index, item);
        return item;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        throw new UnsupportedOperationException("An action menu holds no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException("An action menu holds no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("An action menu holds no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException("An action menu holds no sub-menus");
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
            Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException("An action menu holds no intent options");
    }

    @Override
    public void removeItem(int id) {
        items.remove(findItem(id));
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(item -> item.groupId == groupId);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (Item item : items) {
            if (item.groupId == group) {
                item.checkable = checkable;
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (Item item : items) {
            if (item.groupId == group) {
                item.visible = visible;
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (Item item : items) {
            if (item.groupId == group) {
                item.enabled = enabled;
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (Item item : items) {
            if (item.visible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (Item item : items) {
            if (item.itemId == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    /** The menu is shown by its bar for the whole mode, so there is nothing to close. */
    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return perform(findShortcut(event));
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return findShortcut(event) != null;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return perform(findItem(id));
    }

    /** A change of mode is told to the callback. */
    @Override
    public void setQwertyMode(boolean isQwerty) {
        if (qwertyMode == isQwerty) {
            return;
        }
        qwertyMode = isQwerty;
        if (callback != null) {
            callback.onMenuModeChange(this);
        }
    }

    private Item findShortcut(KeyEvent event) {
        char key = Character.toLowerCase((char) event.getUnicodeChar());
        for (Item item : items) {
            char shortcut = qwertyMode ? item.alphabeticShortcut : item.numericShortcut;
            if (shortcut != 0 && shortcut == key) {
                return item;
            }
        }
        return null;
    }

    /** The item's own click listener comes first, then the callback. */
    private boolean perform(MenuItem item) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        Item own = (Item) item;
        if (own.clickListener != null && own.clickListener.onMenuItemClick(own)) {
            return true;
        }
        return callback != null && callback.onMenuItemSelected(this, own);
    }

    public final class Item implements MenuItem {
        public final int groupId;
        public final int itemId;
        public final int order;
        public CharSequence title;
        public CharSequence titleCondensed;
        public Drawable icon;
        public Intent intent;
        public char numericShortcut;
        public char alphabeticShortcut;
        public boolean checkable;
        public boolean checked;
        public boolean visible = true;
        public boolean enabled = true;
        public int showAsAction = ActionMenu.this.showAsAction;
        public View actionView;
        public ActionProvider actionProvider;
        public boolean actionViewExpanded;
        public OnMenuItemClickListener clickListener;
        public OnActionExpandListener expandListener;

        Item(int groupId, int itemId, int order, CharSequence title) {
            this.groupId = groupId;
            this.itemId = itemId;
            this.order = order;
            this.title = title;
        }

        @Override
        public int getItemId() {
            return itemId;
        }

        @Override
        public int getGroupId() {
            return groupId;
        }

        @Override
        public int getOrder() {
            return order;
        }

        @Override
        public MenuItem setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        @Override
        public MenuItem setTitle(int title) {
            return setTitle(context.getText(title));
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public MenuItem setTitleCondensed(CharSequence title) {
            titleCondensed = title;
            return this;
        }

        @Override
        public CharSequence getTitleCondensed() {
            return titleCondensed != null ? titleCondensed : title;
        }

        @Override
        public MenuItem setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public MenuItem setIcon(int iconRes) {
            return setIcon(context.getDrawable(iconRes));
        }

        @Override
        public Drawable getIcon() {
            return icon;
        }

        @Override
        public MenuItem setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        @Override
        public Intent getIntent() {
            return intent;
        }

        @Override
        public MenuItem setShortcut(char numericChar, char alphaChar) {
            numericShortcut = numericChar;
            alphabeticShortcut = Character.toLowerCase(alphaChar);
            return this;
        }

        @Override
        public MenuItem setNumericShortcut(char numericChar) {
            numericShortcut = numericChar;
            return this;
        }

        @Override
        public char getNumericShortcut() {
            return numericShortcut;
        }

        @Override
        public MenuItem setAlphabeticShortcut(char alphaChar) {
            alphabeticShortcut = Character.toLowerCase(alphaChar);
            return this;
        }

        @Override
        public char getAlphabeticShortcut() {
            return alphabeticShortcut;
        }

        @Override
        public MenuItem setCheckable(boolean checkable) {
            this.checkable = checkable;
            return this;
        }

        @Override
        public boolean isCheckable() {
            return checkable;
        }

        @Override
        public MenuItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public MenuItem setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public MenuItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean hasSubMenu() {
            return false;
        }

        @Override
        public SubMenu getSubMenu() {
            return null;
        }

        @Override
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            clickListener = listener;
            return this;
        }

        /** Only a context menu's items carry menu info. */
        @Override
        public ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }

        @Override
        public void setShowAsAction(int actionEnum) {
            showAsAction = actionEnum;
        }

        @Override
        public MenuItem setShowAsActionFlags(int actionEnum) {
            showAsAction = actionEnum;
            return this;
        }

        @Override
        public MenuItem setActionView(View view) {
            actionView = view;
            return this;
        }

        @Override
        public MenuItem setActionView(int resId) {
            return setActionView(LayoutInflater.from(context).inflate(resId, null));
        }

        @Override
        public View getActionView() {
            return actionView;
        }

        @Override
        public MenuItem setActionProvider(ActionProvider actionProvider) {
            this.actionProvider = actionProvider;
            return this;
        }

        @Override
        public ActionProvider getActionProvider() {
            return actionProvider;
        }

        @Override
        public boolean expandActionView() {
            if (actionView == null || actionViewExpanded
                    || (expandListener != null && !expandListener.onMenuItemActionExpand(this))) {
                return false;
            }
            actionViewExpanded = true;
            return true;
        }

        @Override
        public boolean collapseActionView() {
            if (!actionViewExpanded
                    || (expandListener != null && !expandListener.onMenuItemActionCollapse(this))) {
                return false;
            }
            actionViewExpanded = false;
            return true;
        }

        @Override
        public boolean isActionViewExpanded() {
            return actionViewExpanded;
        }

        @Override
        public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
            expandListener = listener;
            return this;
        }
    }
}
