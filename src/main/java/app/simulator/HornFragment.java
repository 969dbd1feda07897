/*
 * Shows a grid of fifteen horn choices, each pairing an icon with a horn sound and the shared
 * simulator host. When a network connection is available, it also adds an adaptive banner ad. The
 * list is built in the constructor and wrapped in a HornGridAdapter when the view is created. Grid
 * clicks go to GridItemClickListener in mode 1. The banner follows the fragment through resume,
 * pause and destroy.
 */
package app.simulator;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import java.util.ArrayList;

import adapters.HornGridAdapter;
import adapters.HornItem;
import car.SimulatorHost;

import androidx.fragment.app.Fragment;

public class HornFragment extends Fragment {
	public ArrayList hornItems;
	public AdView adView;
	public FrameLayout adContainer;
	public Activity activity;
	public HornGridAdapter hornAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Item order is the grid order: position 0 pairs h_type_1 with steering_horn1, up to position
	 * 14. Every item shares the same simulator host.
	 */
	public  HornFragment(Activity activity, SimulatorHost simulatorHost) {
		this.activity = activity;
		hornItems = new ArrayList();
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_1, R.raw.steering_horn1));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_2, R.raw.steering_horn2));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_3, R.raw.steering_horn3));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_4, R.raw.steering_horn4));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_5, R.raw.steering_horn5));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_6, R.raw.steering_horn6));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_7, R.raw.steering_horn7));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_8, R.raw.steering_horn8));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_9, R.raw.steering_horn9));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_10, R.raw.steering_horn10));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_11, R.raw.steering_horn11));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_12, R.raw.steering_horn12));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_13, R.raw.steering_horn13));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_14, R.raw.steering_horn14));
		hornItems.add(new HornItem(simulatorHost, R.drawable.h_type_15, R.raw.steering_horn15));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		Activity activity = getActivity();
		View view = inflater.inflate(R.layout.activity_horn,
				container, false);
		try
	    {
	        // Without a network, adView stays null, which the lifecycle methods below check for.
	        if(UniversalApp.isNetworkConnected(activity))
	        {    	
	            adContainer = view.findViewById(R.id.ad_view_container);        
	            
	               adView = new AdView(activity);	               
	               adView.setAdUnitId(requireContext().getResources().getString(R.string.collpase_banner));
	               
	               
	               Display d = activity.getWindowManager().getDefaultDisplay();
	               DisplayMetrics outMetrics = new DisplayMetrics ();
	               d.getMetrics(outMetrics);
	       
	               // Banner width in dp; uses the screen width while the container is not laid out yet
	               float density = outMetrics.density;
	               float widthPixels = adContainer.getWidth();
	               if (widthPixels == 0)
	            	   widthPixels = outMetrics.widthPixels;
	               // Example: an unlaid-out container on a 1080-pixel screen at density 2.625
	               // gives 411.4 dp, cast down to 411.
	               float dpWidth = widthPixels / density;
	       
	               int adWidth = (int) dpWidth;
	       adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));       
	       
	       AdRequest.Builder adRequestBuilder = new AdRequest.Builder();       
	       
	       AdRequest adRequest = new AdRequest(adRequestBuilder);
	       
	       adView.loadAd(adRequest);
	              
	            adContainer.addView(adView);
	        }
	    }
	    catch(Exception ew)
	    {
	        // Any banner setup failure is rethrown unchecked and aborts view creation.
	        throw new RuntimeException(ew);
	    }
	
        GridView myGrid = view.findViewById(R.id.myGrid1);
        // Null only after the no-argument constructor, which builds no list; the grid then starts
        // empty.
        if (this.hornItems == null)
        {
			this.hornItems = new ArrayList();
		}
        this.hornAdapter = new HornGridAdapter(getActivity(), this.hornItems, 0);
        myGrid.setAdapter(this.hornAdapter);

        // Mode 1 marks this grid for the shared click listener; the background dialog uses mode 2.
        myGrid.setOnItemClickListener(new GridItemClickListener(1, this));
        return view;
	}
	
	@Override
	public final void onResume()
	{
		// mCalled is the flag the fragment framework checks after each lifecycle callback, and it
		// is set directly here in place of calling super.
		mCalled = true;
		try
	    {
		if (adView != null) {
		// Exceptions from the ad calls here, in onPause and in onDestroyView are swallowed.
		adView.resume();
		}
	    }catch (Exception e) {
	   }
	}
		
	@Override
	public final void onPause()
	{
		try
		{
		if (adView != null) {
		adView.pause();
		}
		}catch (Exception e) {
		   }
		mCalled = true;
	}

	@Override
	public final void onDestroyView()
	{
		if (this.hornItems != null)
		{
			// Refreshes the grid from its current items before the view goes away.
			this.hornAdapter.notifyDataSetChanged();
		}
		mCalled = true;
		try
		{
		if (adView != null) {
		// The banner is destroyed along with the view.
		adView.destroy();
		}
		}catch (Exception e) {
		   }
	}

	/**
	 * Public no-argument constructor the framework uses to re-create the fragment. It leaves
	 * activity and hornItems null.
	 */
	public HornFragment() {}
	
}
