/*
 * Implements an action mode on top of an ActionBarContextView: title, subtitle, custom view and
 * the title-optional hint are pushed straight to that view and read back from it. The wrapper owns
 * an ActionMenu whose callback is the wrapper itself, so item selections and menu mode changes
 * come back here and go to the ActionModeCallback as onActionItemClicked and onPrepareActionMode.
 * finish reports onDestroyActionMode once.
 */
package resources;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

import menu.ActionMenu;
import menu.ActionMenuCallback;

public final class ActionModeWrapper extends ActionModeBase implements ActionMenuCallback {
    public final Context context;
    public final ActionBarContextView actionBarView;
    public final ActionModeCallback callback;
    public boolean finished;
    public final ActionMenu menu;
    /**
     * Holds the custom view weakly, so getCustomView can return null once the view has been
     * collected, even though it was set.
     */
    public WeakReference customViewRef;

    public ActionModeWrapper(
            Context context, ActionBarContextView actionBarView, ActionModeCallback callback) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        ActionMenu menu = new ActionMenu(actionBarView.getContext());
        menu.showAsAction = 1;
        this.menu = menu;
        // Registering this wrapper as the callback routes the menu's onMenuItemSelected and
        // onMenuModeChange calls back into this class.
        menu.callback = this;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        titleOptionalHint = titleOptional;
        actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public void finish() {
        // finished is never cleared, so onDestroyActionMode runs at most once per wrapper, however
        // often finish is called.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public ActionMenu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, using the action bar view's context.
        return new ContextMenuInflater(actionBarView.getContext());
    }

    @Override
    @Nullable
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    @Nullable
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        // Reads the view's own titleOptional field rather than titleOptionalHint, so the result
        // reflects what the view holds.
        return actionBarView.titleOptional;
    }

    @Override
    public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(ActionMenu menu) {
        // onPrepareActionMode runs first. Then showOverflowMenu() is called on
        // actionBarView.actionMenuPresenter only when that is non-null.
        invalidate();
        ActionMenuPresenter presenter = actionBarView.actionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }
}
