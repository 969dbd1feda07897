// Replacement for the image library's loader registry (stubs/): builds the loader registered for a model and data class.
package loader;

import java.util.HashMap;
import java.util.List;

public final class MultiLoaderFactory {
    public final HashMap<List<Class<?>>, LoaderFactory> factories = new HashMap<>();

    public void register(Class<?> model, Class<?> data, LoaderFactory factory) {
        factories.put(List.of(model, data), factory);
    }

    public Loader build(Class<?> model, Class<?> data) {
        LoaderFactory factory = factories.get(List.of(model, data));
        if (factory == null) {
            throw new IllegalArgumentException(
                    "No loader registered for " + model.getName() + " to " + data.getName());
        }
        return factory.build(this);
    }
}
