// Stand-in for the ad SDK's native ad (stubs/).
package nativead;

public abstract class LoadedNativeAd {
}
