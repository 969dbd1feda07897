// Stand-in for the Material library's tab layout (stubs/): a strip of tab views, one selected,
// telling its listeners when the selection changes.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Keeps tab views in a horizontal strip and one selected tab, whose view is highlighted and whose
 * position sets the indicator.
 */
public class TabLayout extends FrameLayout {

    public static final int GRAVITY_FILL = 0;
    public static final int MODE_FIXED = 1;

    public final ArrayList tabs = new ArrayList();
    public int indicatorPosition = -1;
    public int mode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    public final LinearLayout slidingTabIndicator;
    /** The selection listeners (OnTabSelectedListener). */
    public final ArrayList selectedListeners = new ArrayList();
    public Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabIndicator = new LinearLayout(context);
        slidingTabIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(slidingTabIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /** Selects the tab and, when the selection changed, tells the listeners. */
    public void selectTab(Tab tab) {
        // Unlike the Material library, which tells listeners of a reselected tab, selecting the
        // current tab again is silent here, and no listener hears the old tab unselected.
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
        }
        selected = tab;
        indicatorPosition = tab.position;
        tab.view.setSelected(true);
        for (int i = 0; i < selectedListeners.size(); i++) {
            ((OnTabSelectedListener) selectedListeners.get(i)).onTabSelected(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            View tabView = slidingTabIndicator.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            boolean fill = mode == MODE_FIXED && tabGravity == GRAVITY_FILL;
            params.width = fill ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = fill ? 1.0F : 0.0F;
            tabView.setLayoutParams(params);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** A tab: its position, its layout and its view. */
    public static final class Tab {
        public int position = -1;
        public TabLayout parent;
        public TabView view;

        public void updateView() {
            if (view != null) {
                view.update();
            }
        }
    }

    /**
     * Shows its tab's number, light on dark, or dark on amber when selected; a tap selects its
     * tab.
     */
    public static final class TabView extends TextView {

        public final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setOnClickListener(view -> tab.parent.selectTab(tab));
            update();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            update();
        }

        public void update() {
            if (tab == null) {
                return;
            }
            // Unlike the library's tab view, which shows the tab's text and icon, this shows
            // position plus one, so a tab still at -1 shows 0.
            setText(String.valueOf(tab.position + 1));
            setBackgroundColor(isSelected() ? Color.rgb(0xFF, 0xC1, 0x07) : Color.rgb(0x26, 0x32, 0x38));
            setTextColor(isSelected() ? Color.BLACK : Color.WHITE);
        }
    }
}
