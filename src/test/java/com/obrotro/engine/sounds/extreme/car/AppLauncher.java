/*
 * Launches the app the way the home screen would: it reads the launch intent from the package
 * manager, builds that activity through Robolectric's full setup, then lets posted main-looper
 * work run. It then prints the visible view tree under the content root, one indented line per
 * view. It makes no assertions; its output is the result.
 */
package com.obrotro.engine.sounds.extreme.car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import host.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone does: the manifest's launcher activity, through UniversalApp, under
 * Robolectric (the host here), then prints what its first screen shows. Run with
 * {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Registers one-second media info for every source before setup, so players that the
        // activity creates during setup find data to play.
        TestHost.sounds();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible before get returns
        // it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work that setup posted to the main looper runs here, so the printed tree shows the state
        // after it.
        TestHost.idle();
        System.out.println("Started " + launcher.getSimpleName() + " of "
                + activity.getApplication().getClass().getSimpleName() + " (" + packageName + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Prints depth first, indenting two spaces per level. A view that is INVISIBLE or GONE is
     * skipped together with all its children. A TextView with id title and text Hi prints as:
     * TextView #title "Hi".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" (image)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
