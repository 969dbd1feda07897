// Stand-in for the ad SDK's media options parcel (stubs/).
package client;

import media.MediaOptions;

public final class MediaOptionsParcel {
    public final boolean startMuted;

    public MediaOptionsParcel(MediaOptions options) {
        this.startMuted = options.startMuted;
    }
}
