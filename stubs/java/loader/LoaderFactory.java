// Replacement for the image library's model loader factory (stubs/).
package loader;

public interface LoaderFactory {
    /** The factory may take the loaders it builds on from multiFactory. */
    Loader build(MultiLoaderFactory multiFactory);
}
