/*
 * Shows a grid of horn choices with an adaptive banner ad. The two-argument constructor fills
 * hornItems through ItemListUtils.addItem for 25 horns, each with a pair of drawables.
 * onCreateView() binds that list to a new HornGridAdapter and sets the grid's click listener. When
 * the network check passes, it also creates an AdView, sizes it to the container width in dp and
 * loads it; the pause, resume and destroy callbacks forward to it. Through the no-arg constructor,
 * hornItems starts null and the grid gets an empty list.
 */
package app.simulator;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import adapters.HornGridAdapter;

import car.SimulatorHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import java.util.ArrayList;

import util.ItemListUtils;

import androidx.fragment.app.Fragment;

public class SteeringFragment extends Fragment {

    /**
     * Set only by the two-argument constructor.
     */
    public Activity activity;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Raw list filled in the constructor and handed to HornGridAdapter each time a view is
     * created.
     */
    public ArrayList hornItems;

    public HornGridAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The activity comes from getActivity(), so a page rebuilt through the no-arg constructor
        // has it too.
        Activity activity = getActivity();
        View inflate = layoutInflater.inflate(R.layout.activity_steering, viewGroup, false);
        try {
            // Without a connection, adView stays null and every lifecycle ad call is skipped.
            if (UniversalApp.isNetworkConnected(activity)) {
                adContainer = inflate.findViewById(R.id.ad_view_container);
                AdView newAdView = new AdView(activity);
                adView = newAdView;
                newAdView.setAdUnitId(requireContext().getResources().getString(R.string.collpase_banner));
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = adContainer.getWidth();
                // Before layout the container reports 0, so the display width is used; for
                // example, 1080 pixels at density 2.75 gives (int)(1080/2.75) = 392 dp.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            }
        } catch (Exception e) {
            // Any failure while building the ad is rethrown unchecked and aborts view creation.
            throw new RuntimeException(e);
        }
        final GridView gridView = inflate.findViewById(R.id.myGrid1);
        // It is null only after the no-arg constructor, in which case the grid starts empty.
        if (hornItems == null) {
            hornItems = new ArrayList();
        }
        // A fresh adapter is created for each view, over the same hornItems list.
        adapter = new HornGridAdapter(getActivity(), hornItems, 1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(3, this));
        return inflate;
    }

    /**
     * Adds horns 1 to 25 in order, each with its _1 and _2 drawable, the host and the shared list;
     * the first pair matches SimulatorFragment's idle and pressed icons.
     */
    public SteeringFragment(Activity activity, SimulatorHost simulatorHost) {
        this.activity = activity;
        this.hornItems = new ArrayList();
        PreferenceManager.getDefaultSharedPreferences(activity);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn1_1, R.drawable.horn1_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn2_1, R.drawable.horn2_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn3_1, R.drawable.horn3_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn4_1, R.drawable.horn4_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn5_1, R.drawable.horn5_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn6_1, R.drawable.horn6_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn7_1, R.drawable.horn7_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn8_1, R.drawable.horn8_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn9_1, R.drawable.horn9_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn10_1, R.drawable.horn10_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn11_1, R.drawable.horn11_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn12_1, R.drawable.horn12_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn13_1, R.drawable.horn13_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn14_1, R.drawable.horn14_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn15_1, R.drawable.horn15_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn16_1, R.drawable.horn16_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn17_1, R.drawable.horn17_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn18_1, R.drawable.horn18_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn19_1, R.drawable.horn19_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn20_1, R.drawable.horn20_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn21_1, R.drawable.horn21_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn22_1, R.drawable.horn22_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn23_1, R.drawable.horn23_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn24_1, R.drawable.horn24_2, this.hornItems);
        ItemListUtils.addItem(activity, simulatorHost, R.drawable.horn25_1, R.drawable.horn25_2, this.hornItems);
    }

    @Override
    public final void onDestroyView() {
        // Requires onCreateView() to have run first, because adapter is created there. This
        // refreshes the grid, which may show changes to the items.
        this.adapter.notifyDataSetChanged();
        super.onDestroyView();
        try {
            if (adView != null) {
                // Runs after super.onDestroyView(); failures while destroying the ad are ignored.
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPause() {
        // adView errors are ignored so super.onPause() always runs.
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Public no-arg constructor for system re-creation; it leaves activity and hornItems null.
     */
    public SteeringFragment() {
    }
}
