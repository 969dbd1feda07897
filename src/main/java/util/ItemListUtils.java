/*
 * Appends a HornItem whose image is the idle drawable and whose value is the pressed one, the
 * order GridItemClickListener passes to setSteering.
 */
package util;

import android.app.Activity;

import java.util.ArrayList;

import car.SimulatorHost;
import adapters.HornItem;

/**
 * Builds the steering page's list of wheels.
 */
public final class ItemListUtils {

    private ItemListUtils() {
    }

    public static void addItem(Activity activity, SimulatorHost host, int idleRes, int pressedRes, ArrayList items) {
        items.add(new HornItem(host, idleRes, pressedRes));
    }
}
