// Stand-in for the consent SDK's provider (stubs/): hands out one part of the SDK.
package consent;

public interface Provider<T> {
    T get();
}
