package adapters;

import car.SimulatorHost;

/**
 * One grid item: a horn (its icon and sound) or a steering wheel (its idle and pressed images).
 */
public final class HornItem {

    public final SimulatorHost host;
    public final int image;
    public final int value;

    public HornItem(SimulatorHost host, int image, int value) {
        this.host = host;
        this.image = image;
        this.value = value;
    }
}
