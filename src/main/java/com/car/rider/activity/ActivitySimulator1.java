/*
 * Hosts four simulator pages under a tab strip. onCreate finds the first camera id, then appends
 * four tabs by writing TabLayout fields directly: its tab list, each tab's position, the indicator
 * position and the strip's child views. Only the first tab is selected. It then shows page 0 and
 * registers a SimulatorTabListener. setPageAdapter replaces the fragment for an index and records
 * it in the static currentTab. selectTab selects a tab and its page together, and onBackPressed
 * uses currentTab to decide whether to return to tab 0 or leave for ActivitySlash, possibly
 * through an interstitial. onDestroy turns the torch off.
 */
package com.car.rider.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import app.rider.listener.SimulatorTabListener;
import app.rider.listener.SimulatorExitTask;

import app.simulator.HornFragment;
import app.simulator.SimulatorFragment;
import app.simulator.SteeringFragment;
import app.simulator.VolumeFragment;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ads.InterstitialAdHelper;

import camera.TorchControl;

import car.SimulatorHost;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

public class ActivitySimulator1 extends AppCompatActivity implements SimulatorHost {

    /**
     * Written by setPageAdapter and read by onBackPressed to choose between returning to tab 0 and
     * leaving the screen.
     */
    public static int currentTab;
    public CameraManager cameraManager;
    public TabLayout tabLayout;
    public String cameraId;
    /**
     * A reference to this instance, passed to the fragments and used as the context of the toast.
     */
    public final ActivitySimulator1 activity = this;
    /**
     * Starts at the first horn clip, and no code in this class reassigns it.
     */
    public int hornSound = R.raw.steering_horn1;
    public boolean torchOn = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Here the window flags are set before super.onCreate, while the rider screens set them
        // after it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulator1);
        PreferenceManager.getDefaultSharedPreferences(this);

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Takes the first listed camera. An empty list shows a toast and an access error is
            // only logged, and either leaves cameraId null for onDestroy.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (android.hardware.camera2.CameraAccessException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            Toast.makeText(activity, "Your device doesn't support flash light", Toast.LENGTH_SHORT).show();
        }
        tabLayout = findViewById(R.id.actTab1);

        // Each block adds one tab: renumbers the following tabs, attaches the tab view
        // to the strip and selects the tab if it is the first one
        {
            // newTab gives a tab whose parent is this layout, and updateView refreshes its view
            // before it is attached.
            Tab tab = tabLayout.newTab();
            tab.updateView();
            ArrayList tabs = tabLayout.tabs;
            // True only in the first block, since each block adds one tab.
            boolean wasEmpty = tabs.isEmpty();
            int position = tabs.size();
            // A tab made by this layout's newTab() must report this layout as parent; any other
            // owner is rejected.
            if (tab.parent != tabLayout) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            // position equals the current size, so the tab is appended: the four blocks give
            // positions 0, 1, 2 and 3.
            tab.position = position;
            tabs.add(position, tab);
            int count = tabs.size();
            int newIndicatorPosition = -1;
            // Because the tab is appended, position + 1 equals count and this loop never runs. As
            // a result, indicatorPosition is always set to -1 below.
            for (int j = position + 1; j < count; j++) {
                if (((Tab) tabs.get(j)).position == tabLayout.indicatorPosition) {
                    newIndicatorPosition = j;
                }
                ((Tab) tabs.get(j)).position = j;
            }
            tabLayout.indicatorPosition = newIndicatorPosition;
            TabView tabView = tab.view;
            // The new view starts unselected and not activated. Only the first tab is then
            // selected through selectTab.
            tabView.setSelected(false);
            tabView.setActivated(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Only in fixed mode with fill gravity do the tabs share the width equally, with zero
            // width and weight 1. Otherwise each wraps its content.
            if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
            }
            // The view goes into the strip at the same index as in the tabs list, which keeps the
            // strip's order and the list's order equal.
            tabLayout.slidingTabIndicator.addView(tabView, tab.position, params);
            // Only the tab added to an empty list is passed to selectTab, so this happens for the
            // first block alone.
            if (wasEmpty) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab);
            }
        }
        {
            // Same steps as the first block. This tab is appended at position 1, and wasEmpty is
            // false, so it is not selected.
            Tab tab = tabLayout.newTab();
            tab.updateView();
            ArrayList tabs = tabLayout.tabs;
            boolean wasEmpty = tabs.isEmpty();
            int position = tabs.size();
            if (tab.parent != tabLayout) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            tab.position = position;
            tabs.add(position, tab);
            int count = tabs.size();
            int newIndicatorPosition = -1;
            for (int j = position + 1; j < count; j++) {
                if (((Tab) tabs.get(j)).position == tabLayout.indicatorPosition) {
                    newIndicatorPosition = j;
                }
                ((Tab) tabs.get(j)).position = j;
            }
            tabLayout.indicatorPosition = newIndicatorPosition;
            TabView tabView = tab.view;
            tabView.setSelected(false);
            tabView.setActivated(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The gravity checked here is the value before setTabGravity runs at the end of
            // onCreate, so the width rule follows the layout's earlier gravity.
            if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
            }
            tabLayout.slidingTabIndicator.addView(tabView, tab.position, params);
            if (wasEmpty) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab);
            }
        }
        {
            // Same steps again, appending at position 2 without selecting.
            Tab tab = tabLayout.newTab();
            tab.updateView();
            ArrayList tabs = tabLayout.tabs;
            boolean wasEmpty = tabs.isEmpty();
            int position = tabs.size();
            if (tab.parent != tabLayout) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            tab.position = position;
            tabs.add(position, tab);
            int count = tabs.size();
            int newIndicatorPosition = -1;
            for (int j = position + 1; j < count; j++) {
                if (((Tab) tabs.get(j)).position == tabLayout.indicatorPosition) {
                    newIndicatorPosition = j;
                }
                ((Tab) tabs.get(j)).position = j;
            }
            tabLayout.indicatorPosition = newIndicatorPosition;
            TabView tabView = tab.view;
            tabView.setSelected(false);
            tabView.setActivated(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
            }
            tabLayout.slidingTabIndicator.addView(tabView, tab.position, params);
            if (wasEmpty) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab);
            }
        }
        {
            // The last block appends at position 3 without selecting, leaving four tabs, one for
            // each page setPageAdapter knows.
            Tab tab = tabLayout.newTab();
            tab.updateView();
            ArrayList tabs = tabLayout.tabs;
            boolean wasEmpty = tabs.isEmpty();
            int position = tabs.size();
            if (tab.parent != tabLayout) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            tab.position = position;
            tabs.add(position, tab);
            int count = tabs.size();
            int newIndicatorPosition = -1;
            for (int j = position + 1; j < count; j++) {
                if (((Tab) tabs.get(j)).position == tabLayout.indicatorPosition) {
                    newIndicatorPosition = j;
                }
                ((Tab) tabs.get(j)).position = j;
            }
            tabLayout.indicatorPosition = newIndicatorPosition;
            TabView tabView = tab.view;
            tabView.setSelected(false);
            tabView.setActivated(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
            }
            tabLayout.slidingTabIndicator.addView(tabView, tab.position, params);
            if (wasEmpty) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab);
            }
        }

        // Fill gravity is set only after all four tabs have been attached.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Shows page 0 to match the tab selected above, and sets currentTab to 0.
        setPageAdapter(0);

        // Register the tab selection listener once
        SimulatorTabListener tabListener = new SimulatorTabListener(this);
        // The listener is registered after the first tab was selected and page 0 shown, so that
        // initial selection does not reach it.
        ArrayList listeners = tabLayout.selectedListeners;
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }

    }

    /**
     * Stores position in currentTab before checking it. Values 0 to 3 each replace the shown
     * fragment with a new page. Any other value, for example 5, still sets currentTab to 5 but
     * changes nothing on screen.
     */
    public final void setPageAdapter(int position) {
        BackStackRecord fragmentTransaction;
        Fragment fragment;
        currentTab = position;
        if (position == 0) {
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            // Each page gets a new fragment built around this activity, which some constructors
            // receive twice.
            fragment = new SimulatorFragment(activity);
        } else if (position == 1) {
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            fragment = new SteeringFragment(activity, activity);
        } else if (position == 2) {
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            fragment = new HornFragment(activity, activity);
        } else if (position == 3) {
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            fragment = new VolumeFragment(activity, activity);
        } else {
            return;
        }
        fragmentTransaction.replace(fragment);
        // false means state loss is not allowed, as with commit().
        fragmentTransaction.commitInternal(false);
    }

    /**
     * i must be a valid tab index. Otherwise tab stays null and reading tab.parent throws.
     */
    public final void selectTab(int i) {

        Tab tab;
        // Only indexes from 0 to one less than the tab count find a tab.
        if (i >= 0 && i < tabLayout.getTabCount()) {
            tab = (Tab) tabLayout.tabs.get(i);
        } else {
            tab = null;
        }

        TabLayout parent = tab.parent;
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        parent.selectTab(tab);
        // The page is swapped directly after the tab is selected, and currentTab follows i.
        setPageAdapter(i);

    }

    @Override
    public final void onBackPressed() {
        try {
            UniversalApp.adsEnabled = true;
            // On any tab but the first, back only goes to tab 0 and its page, and the screen stays
            // open.
            if (currentTab != 0) {
                selectTab(0);
                return;
            }
            Intent intent;
            // Once simulatorTapCount reaches 5, it resets to 0 and adsEnabled is cleared. Online,
            // an interstitial is shown, its SimulatorExitTask callback takes over, and the method
            // returns. Offline, it falls through to ActivitySlash.
            if (UniversalApp.simulatorTapCount >= 5) {
                UniversalApp.adsEnabled = false;
                UniversalApp.simulatorTapCount = 0;
                if (UniversalApp.isNetworkConnected(activity)) {
                    InterstitialAdHelper.callback = new SimulatorExitTask(this, 1);
                    InterstitialAdHelper.show(this);
                    return;
                }
                intent = new Intent(this, ActivitySlash.class);
                // Both paths to ActivitySlash set FLAG_ACTIVITY_CLEAR_TASK and then add
                // FLAG_ACTIVITY_CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                // Below five taps this branch only sets adsEnabled again. The counter is not
                // incremented in this class.
                UniversalApp.adsEnabled = true;
                intent = new Intent(this, ActivitySlash.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // The next screen is started before this one finishes.
            startActivity(intent);
            finish();
        } catch (Exception e) {
            // On any failure the default back handling runs, and then the exception is rethrown
            // unchecked.
            super.onBackPressed();
            throw new RuntimeException(e);
        }

    }

    @Override
    public final void onDestroy() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The torch call runs only on API 23 and later, before super.onDestroy. An access
                // error, such as a camera in use, is only logged.
                TorchControl.turnOff(cameraManager, cameraId);
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
