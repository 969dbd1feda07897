// Replacement for the image library's loader registry (stubs/): builds the loader registered for a model and data class.
// Like the library's, it comes with its resource-id loader: Integer to AssetFileDescriptor.
package loader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.util.HashMap;
import java.util.List;

public final class MultiLoaderFactory {
    public final HashMap<List<Class<?>>, LoaderFactory> factories = new HashMap<>();

    public MultiLoaderFactory(Context context) {
        factories.put(List.of(Integer.class, AssetFileDescriptor.class), multiFactory -> new ContextLoader(context, 1));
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
