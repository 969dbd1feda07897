/*
 * Builds a loader for one of several kinds chosen at construction, and doubles as a resource
 * opener that decodes drawables by resource ID. build picks the loader from kind; kind 1 passes
 * this factory itself as the opener, so the ResourceLoader's opens come back to open here. A
 * separate static helper loads a class by name reflectively and reports each failure as an
 * exception.
 */
package resources;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import drawable.DrawableDecoder;
import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.ResourceLoader;
import loader.ResourceOpener;

public final class DrawableLoaderFactory implements LoaderFactory, ResourceOpener {
	public final int kind;
	public final Context context;

	public static void throwInstantiationError(@NonNull Class<?> clazz, @NonNull ReflectiveOperationException e) {
		// The reflective failure is kept as the cause of the unchecked exception.
		throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
	}

	public static void parseModule(@NonNull String className) {
		Class<?> clazz;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
		}

		Object module;
		try {
			Constructor<?> constructor = clazz.getDeclaredConstructor();
			module = constructor.newInstance();
		} catch (InstantiationException e) {
			throwInstantiationError(clazz, e);
			// These returns keep module definitely assigned for the compiler, which cannot tell
			// that throwInstantiationError always throws.
			return;
		} catch (IllegalAccessException e) {
			throwInstantiationError(clazz, e);
			return;
		} catch (NoSuchMethodException e) {
			throwInstantiationError(clazz, e);
			return;
		} catch (InvocationTargetException e) {
			throwInstantiationError(clazz, e);
			return;
		}

		throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
	}

	public DrawableLoaderFactory(Context context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public Loader build(@NonNull MultiLoaderFactory multiFactory) {
		return switch (kind) {
			case 1 -> new ResourceLoader(context, this);
			case 2 -> new ContextLoader(context, 0);
			case 3 -> new ResourceLoader(context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
			// Any kind other than 1, 2 or 3, including 0, falls back to a ContextLoader with 2.
			default -> new ContextLoader(context, 2);
		};
	}

	@Override
	public Class<Drawable> getDataClass() {
		return Drawable.class;
	}

	@Override
	public Object open(@NonNull Resources resources, int resId, Resources.Theme theme) {
		// The Resources argument is not used; decoding goes through the factory's context, passed
		// twice, and the given theme.
		return DrawableDecoder.getDrawable(context, context, resId, theme);
	}

	@Override
	public void close(@NonNull Object toClose) {
		Drawable drawable = (Drawable) toClose;
	}
}
