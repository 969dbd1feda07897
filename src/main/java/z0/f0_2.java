package z0;

import com.car.rider.activity.ActivitySimulator1;

import app.simulator.SimulatorFragment;

/**
 * The pages' back callback: 1 the simulator page stops its sound and hides the police overlay;
 * 2 the volume page returns to tab 0.
 */
public final class f0_2 extends w_2.Callback {

    public final s_2 fragment;
    public final int kind;

    public f0_2(s_2 fragment, boolean enabled, int kind) {
        super(enabled);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handle() {
        switch (kind) {
            case 1:
                ((SimulatorFragment) fragment).stopSoundAndHidePolice();
                break;
            default:
                ((ActivitySimulator1) fragment.i()).selectTab(0);
                break;
        }
    }
}
