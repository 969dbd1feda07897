package app.simulator;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.car.rider.activity.ActivitySimulator1;

/**
 * The pages' back callback: 1 the simulator page stops its sound and hides the police overlay;
 * 2 the volume page returns to tab 0.
 */
public final class PageBackCallback extends OnBackPressedCallback {

    public final Fragment fragment;
    public final int kind;

    public PageBackCallback(Fragment fragment, boolean enabled, int kind) {
        super(enabled);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ((SimulatorFragment) fragment).stopSoundAndHidePolice();
                break;
            default:
                ((ActivitySimulator1) fragment.getActivity()).selectTab(0);
                break;
        }
    }
}
