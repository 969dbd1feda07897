// Replacement for the app-compat library's contextual action bar (stubs/): shows a mode's title, subtitle, custom view
// and menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.ActionModeBase;

public final class ActionBarContextView extends LinearLayout {
    /** A hint that the title may be left out. */
    public boolean titleOptional;
    /** The presenter of the shown mode's menu, null until a mode is shown. */
    public ActionMenuPresenter actionMenuPresenter;
    public final LinearLayout titleLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout menuView;
    public View customView;

    public ActionBarContextView(Context context) {
        super(context);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        subtitleView.setVisibility(GONE);
        titleLayout.addView(titleView);
        titleLayout.addView(subtitleView);
        menuView = new LinearLayout(context);
        addView(titleLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(menuView);
    }

    /** Shows the mode's menu through a new presenter. */
    public void initForMode(ActionModeBase mode) {
        actionMenuPresenter = new ActionMenuPresenter(menuView, mode.getMenu());
        actionMenuPresenter.showOverflowMenu();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** An empty subtitle takes no room. */
    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    /** A custom view takes the place of the title and subtitle; null brings them back. */
    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        titleLayout.setVisibility(view != null ? GONE : VISIBLE);
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }
}
