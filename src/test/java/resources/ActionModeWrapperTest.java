/*
 * Checks ActionModeWrapper against a real ActionBarContextView. It writes title, subtitle and
 * custom view onto the bar, shows the mode's menu through it, and forwards clicks, invalidation
 * and finish to the ActionModeCallback. The callback only counts and records into fields, which
 * start fresh for each test because JUnit creates a new instance per test method.
 */
package resources;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.obrotro.engine.sounds.extreme.car.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionModeWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests read the bar's titleView, subtitleView and menuView directly to see what the
     * wrapper wrote.
     */
    private final ActionBarContextView bar = new ActionBarContextView(context);
    private int destroyed;
    private int prepared;
    private MenuItem clicked;
    /**
     * Returning true from the click callback marks the item as handled.
     */
    private final ActionModeWrapper mode = new ActionModeWrapper(context, bar, new ActionModeCallback() {
        public boolean onActionItemClicked(ActionModeBase m, MenuItem item) {
            clicked = item;
            return true;
        }

        public boolean onPrepareActionMode(ActionModeBase m, Menu menu) {
            prepared++;
            return true;
        }

        public void onDestroyActionMode(ActionModeBase m) {
            destroyed++;
        }
    });

    @Test
    public void showsTitleSubtitleAndCustomViewOnTheBar() {
        mode.setTitle(R.string.app_name);
        mode.setSubtitle("Horn");
        assertEquals(context.getString(R.string.app_name), bar.titleView.getText().toString());
        assertEquals("Horn", mode.getSubtitle().toString());
        // A non-empty subtitle makes the bar show its subtitle view; an empty one keeps it GONE.
        assertEquals(View.VISIBLE, bar.subtitleView.getVisibility());
        View custom = new View(context);
        mode.setCustomView(custom);
        // The custom view is added into the bar itself.
        assertSame(bar, custom.getParent());
        assertSame(custom, mode.getCustomView());
    }

    @Test
    public void finishTellsCallbackOnce() {
        // The second finish must not call onDestroyActionMode again, so the count stays at 1.
        mode.finish();
        mode.finish();
        assertEquals(1, destroyed);
    }

    @Test
    public void menuSelectionAndModeChangeReachCallbackAndBar() {
        // Item 7 is added before initForMode, so the presenter lays it out as the menu view's
        // first child.
        mode.getMenu().add(0, 7, 0, "Share");
        bar.initForMode(mode);
        bar.menuView.getChildAt(0).performClick();
        assertEquals(7, clicked.getItemId());

        // invalidate runs onPrepareActionMode once.
        mode.invalidate();
        assertEquals(1, prepared);
        // Adding item 8 and changing the menu mode prepares the mode again, bringing the count to
        // 2, and the bar's menu view then holds both items.
        mode.getMenu().add(0, 8, 0, "Copy");
        mode.getMenu().changeMenuMode();
        assertEquals(2, prepared);
        assertEquals(2, bar.menuView.getChildCount());
    }
}
