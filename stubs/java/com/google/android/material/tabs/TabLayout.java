// Stand-in for the Material library's tab layout (stubs/): a strip of tab views, one selected,
// telling its listeners when the selection changes.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import d6.c_2;
import d6.e_2;
import d6.g_2;

public class TabLayout extends FrameLayout {

    public static final int GRAVITY_FILL = 0;

    /** The tabs. */
    public final ArrayList m = new ArrayList();
    /** The indicator's position. */
    public int l = -1;
    /** Mode: 1 fixed. */
    public int N = 1;
    /** Gravity: 0 fill. */
    public int K = 0;
    /** The tab strip. */
    public final LinearLayout o;
    /** The selection listeners (d6.c_2). */
    public final ArrayList W = new ArrayList();
    public e_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = new LinearLayout(context);
        o.setOrientation(LinearLayout.HORIZONTAL);
        addView(o, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A new tab of this layout. */
    public e_2 e() {
        e_2 tab = new e_2();
        tab.f = this;
        tab.g = new g_2(getContext(), tab);
        return tab;
    }

    /** Selects the tab and, when the selection changed, tells the listeners. */
    public void g(e_2 tab) {
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.g.setSelected(false);
        }
        selected = tab;
        l = tab.d;
        tab.g.setSelected(true);
        for (int i = 0; i < W.size(); i++) {
            ((c_2) W.get(i)).a(tab);
        }
    }

    public int getTabCount() {
        return m.size();
    }

    public void setTabGravity(int gravity) {
        K = gravity;
        for (int i = 0; i < o.getChildCount(); i++) {
            View tabView = o.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            boolean fill = N == 1 && K == GRAVITY_FILL;
            params.width = fill ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = fill ? 1.0F : 0.0F;
            tabView.setLayoutParams(params);
        }
    }
}
