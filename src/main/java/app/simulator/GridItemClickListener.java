/*
 * Dispatches a grid tap by kind, casting owner to the matching page. Kind 1 stores the tapped
 * horn's value as the simulator's horn sound. Kind 2 swaps the fragment's background image and
 * closes its dialog. Any other kind saves the tapped wheel's images through SkinManager. Horn and
 * wheel taps then switch the simulator back to tab 0.
 */
package app.simulator;

import android.view.View;
import android.widget.AdapterView;

import com.car.rider.activity.ActivitySimulator1;

import adapters.HornItem;
import skins.SkinManager;

/**
 * A tap in one of the simulator's grids: 1 a horn (HornFragment), 2 a background
 * (ControlButtonListener's dialog), 3 a steering wheel (SteeringFragment).
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object owner;

    public GridItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                // position indexes the fragment's own hornItems list, so that list must be in the
                // same order as the one its grid adapter shows.
                HornItem horn = (HornItem) ((HornFragment) owner).hornItems.get(position);
                ActivitySimulator1 simulator = (ActivitySimulator1) horn.host;
                simulator.hornSound = horn.value;
                simulator.selectTab(0);
                break;
            }
            case 2: {
                SimulatorFragment host = ((ControlButtonListener) owner).host;
                // position indexes backgroundIds, so the dialog's grid must list the same ids in
                // the same order.
                host.backgroundView.setImageResource(host.backgroundIds[position]);
                host.dialog.dismiss();
                break;
            }
            default: {
                SteeringFragment steering = (SteeringFragment) owner;
                HornItem wheel = (HornItem) steering.hornItems.get(position);
                // For wheels, HornItem.image is the idle picture and value the pressed one,
                // matching setSteering's parameter order.
                new SkinManager(steering.activity).setSteering(wheel.image, wheel.value);
                ((ActivitySimulator1) wheel.host).selectTab(0);
                break;
            }
        }
    }
}
