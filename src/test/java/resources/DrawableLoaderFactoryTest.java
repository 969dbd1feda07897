/*
 * Checks what each DrawableLoaderFactory kind loads when built against a MultiLoaderFactory, as
 * these tests use them. Kind 1 gives a Drawable, 2 an InputStream, 3 an AssetFileDescriptor and 0
 * an android.resource URI. It also checks how parseModule fails on a missing class, a class
 * without a no-argument constructor and a class of the wrong type.
 */
package resources;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;

import com.obrotro.engine.sounds.extreme.car.R;

import java.io.InputStream;

import loader.MultiLoaderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableLoaderFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void opensDrawableUnderTheme() {
        // A positive intrinsic width shows that the resource was decoded into a real image.
        Object drawable = new DrawableLoaderFactory(context, 1)
                .open(context.getResources(), R.drawable.car1, context.getTheme());
        assertTrue(((Drawable) drawable).getIntrinsicWidth() > 0);
    }

    @Test
    public void buildsLoaderForEachKind() throws Exception {
        MultiLoaderFactory multi = new MultiLoaderFactory(context);
        assertTrue(new DrawableLoaderFactory(context, 1).build(multi).load(R.drawable.car1) instanceof Drawable);
        // Reads the first four bytes of the raw resource, and try-with-resources closes the stream
        // afterwards.
        try (InputStream in = (InputStream) new DrawableLoaderFactory(context, 2).build(multi).load(R.raw.car_bomb)) {
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }
        // Not closed: closing a descriptor under Robolectric needs java.io opened to it.
        assertEquals(2044, ((AssetFileDescriptor) new DrawableLoaderFactory(context, 3).build(multi).load(R.raw.car_bomb)).getLength());
        assertEquals("android.resource://com.obrotro.engine.sounds.extreme.car/raw/car_bomb",
                new DrawableLoaderFactory(context, 0).build(multi).load(R.raw.car_bomb).toString());
    }

    @Test
    public void parseModuleFailsAsItsCommentsSay() {
        // A class name that does not resolve throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DrawableLoaderFactory.parseModule("no.Such"));
        // Integer has no no-argument constructor, so the RuntimeException wraps
        // NoSuchMethodException.
        RuntimeException noConstructor = assertThrows(RuntimeException.class,
                () -> DrawableLoaderFactory.parseModule("java.lang.Integer"));
        assertTrue(noConstructor.getCause() instanceof NoSuchMethodException);
        // Object can be built but is not of the expected type, which gives the Expected instanceof
        // message.
        RuntimeException notModule = assertThrows(RuntimeException.class,
                () -> DrawableLoaderFactory.parseModule("java.lang.Object"));
        assertTrue(notModule.getMessage().startsWith("Expected instanceof"));
    }
}
