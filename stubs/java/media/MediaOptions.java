// Stand-in for the ad SDK's video options (stubs/).
package media;

public final class MediaOptions {
    public boolean startMuted;

    public MediaOptions() {
    }

    public MediaOptions(MediaOptions builder) {
        this.startMuted = builder.startMuted;
    }
}
