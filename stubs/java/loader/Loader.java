// Replacement for the image library's model loader (stubs/): loads a resource id into one kind of data.
package loader;

public interface Loader {
    Object load(int resId);
}
