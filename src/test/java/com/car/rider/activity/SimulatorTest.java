/*
 * Tests ActivitySimulator1 and its SimulatorFragment page, opened from the menu's simulator button
 * just as a user opens it. start() sets controller, activity and page, which every helper and
 * tearDown then use, so each test has to call it. setUp resets the static tap count, tab and
 * engine state and goes offline. The blinking indicators and police lights run on real threads
 * that sleep, so those waits use real sleeps through waitReal and await. Work posted to the main
 * looper is driven with idleFor.
 */
package com.car.rider.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.rider.listener.SimulatorExitTask;
import app.simulator.HornFragment;
import app.simulator.SimulatorFragment;
import app.simulator.SteeringFragment;
import app.simulator.VolumeFragment;
import ads.InterstitialAdHelper;
import car.CarState;

import com.google.android.material.tabs.TabLayout;
import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import host.TestHost;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The four-tab simulator, opened from the menu as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorTest {

    /**
     * The controller is kept so that tearDown, or a test, can take the activity through pause,
     * stop and destroy.
     */
    private ActivityController<ActivitySimulator1> controller;
    private ActivitySimulator1 activity;
    /**
     * The current page; it is read again after anything that can swap the fragment.
     */
    private SimulatorFragment page;

    @Before
    public void setUp() {
        TestHost.sounds();
        TestHost.online(false);
        UniversalApp.simulatorTapCount = 0;
        ActivitySimulator1.currentTab = 0;
        CarState.engineRunning = false;
    }

    @After
    public void tearDown() {
        // Tests that already destroyed the activity are skipped here, so they are not destroyed
        // twice.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        ActivitySlash menu = Robolectric.buildActivity(ActivitySlash.class).setup().get();
        menu.findViewById(R.id.imgbtn1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(ActivitySimulator1.class, intent).setup();
        activity = controller.get();
        TestHost.idle();
        // `current` on the support fragment manager is the fragment being shown, which start()
        // expects to be the simulator page.
        page = (SimulatorFragment) activity.getSupportFragmentManager().current;
    }

    private ViewGroup container() {
        // The fragment container is found by its tag on the decor view.
        return activity.getWindow().getDecorView().findViewWithTag("fragment_container");
    }

    private void tapTab(int position) {
        TabLayout tabs = activity.findViewById(R.id.actTab1);
        // Tabs are clicked through the tab strip's child views, the same views a user taps.
        tabs.slidingTabIndicator.getChildAt(position).performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0; only the action and the position matter to the handlers.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int sound(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void waitReal(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // The idle lets the main looper run whatever the real-time threads posted while the test
        // slept.
        TestHost.idle();
    }

    /** Threads sleep in real time: waits up to 3 s for what they post. */
    private static void await(View view, int visibility) throws InterruptedException {
        // At most 150 tries of 20 ms, about 3 s in all; the assertion after the loop reports a
        // visibility that never came.
        for (int i = 0; i < 150 && view.getVisibility() != visibility; i++) {
            waitReal(20);
        }
        assertEquals(visibility, view.getVisibility());
    }

    @Test
    public void tabsShowTheirPagesAndBackLeadsToTheMenu() {
        start();
        TabLayout tabs = activity.findViewById(R.id.actTab1);
        assertEquals(4, tabs.getTabCount());
        assertTrue(tabs.slidingTabIndicator.getChildAt(0).isSelected());
        assertNotNull(container().findViewById(R.id.relSimulator));

        // The sizes are indexed by tab position: tab 1 has 25 items, tab 2 has 15, and entry 0 is
        // unused. Tab 3 shows the volume bar instead of a grid.
        int[] gridSizes = {0, 25, 15};
        for (int position = 1; position <= 3; position++) {
            tapTab(position);
            // One child means the new page replaced the previous one and was not stacked on it.
            assertEquals(1, container().getChildCount());
            assertTrue(tabs.slidingTabIndicator.getChildAt(position).isSelected());
            assertFalse(tabs.slidingTabIndicator.getChildAt(0).isSelected());
            if (position < 3) {
                GridView grid = container().findViewById(R.id.myGrid1);
                assertEquals(gridSizes[position], grid.getAdapter().getCount());
            } else {
                assertNotNull(container().findViewById(R.id.seekBarVolume));
            }
            // Back on tabs 1 to 3 returns to tab 0 and stays in the simulator.
            activity.onBackPressed();
            assertEquals(0, ActivitySimulator1.currentTab);
            assertTrue(tabs.slidingTabIndicator.getChildAt(0).isSelected());
            assertNotNull(container().findViewById(R.id.relSimulator));
            assertEquals(1, container().getChildCount());
        }

        // Fewer than five counted taps: back on tab 0 opens the menu at once.
        InterstitialAdHelper.callback = null;
        activity.onBackPressed();
        // The callback stays null, so this exit went past the interstitial.
        assertNull(InterstitialAdHelper.callback);
        assertEquals(ActivitySlash.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveCountedTapsOnlineLeaveThroughTheInterstitial() {
        TestHost.online(true);
        start();
        // Five key taps while online reach the count at which back goes through the interstitial.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.keySimulator).performClick();
        }
        activity.onBackPressed();
        assertTrue(InterstitialAdHelper.callback instanceof SimulatorExitTask);
        // Leaving resets the tap count to 0, and the menu still opens.
        assertEquals(0, UniversalApp.simulatorTapCount);
        assertEquals(ActivitySlash.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void engineKeyPedalsHornWheelAndLock() {
        start();
        // Engine off: the pedals ask for it and play nothing.
        touch(page.stopView, MotionEvent.ACTION_DOWN, 1, 1);
        // Brake and gas use different toast texts, one without and one with "!", which lets each
        // be told apart.
        assertEquals("Start the engine first", ShadowToast.getTextOfLatestToast());
        touch(page.riverView, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals("Start the engine first!", ShadowToast.getTextOfLatestToast());
        assertNull(page.player);

        touch(page.engineView, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(CarState.engineRunning);
        assertEquals(R.drawable.btn_start1, image(page.engineView));
        // The engine sound plays on CarState's shared player, while the pedals use the page's own
        // player.
        assertEquals(R.raw.car_sp_start1, sound(CarState.player));
        touch(page.stopView, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.raw.my_break_1, sound(page.player));
        touch(page.riverView, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.raw.main_car_up_leg, sound(page.player));
        touch(page.engineView, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(CarState.engineRunning);
        assertEquals(R.drawable.btn_stop1, image(page.engineView));
        assertEquals(R.raw.car_engine_off, sound(CarState.player));

        // The wheel's centre sounds the horn until release; a drag outside it turns the wheel.
        View wheel = SimulatorFragment.steeringButton;
        // x and y are both half the measured width, which puts the touch at the wheel's centre.
        float centre = wheel.getMeasuredWidth() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, centre, centre);
        assertEquals(activity.hornSound, sound(page.player));
        assertTrue(page.player.isPlaying() && page.player.isLooping());
        // Advancing the main looper by 500 ms lets the repeating tick run more than once while the
        // horn is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(page.tickCount > 1);
        touch(wheel, MotionEvent.ACTION_UP, centre, centre);
        assertNull(page.player);
        assertEquals(page.skinManager.idleIconRes(), shadowOf(wheel.getBackground()).getCreatedFromResId());
        int ticks = page.tickCount;
        // Another 500 ms after release adds no ticks, so releasing stopped the tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ticks, page.tickCount);

        // The drag starts at the top centre (centre, 0) and moves to the right edge (2·centre,
        // centre), from twelve o'clock to three o'clock, which is 90°.
        touch(wheel, MotionEvent.ACTION_DOWN, centre, 0);
        touch(wheel, MotionEvent.ACTION_MOVE, centre * 2, centre);
        assertEquals(90.0, page.currentAngle, 0.1);
        assertNotNull(wheel.getAnimation());
        // A drag that starts off the centre turns the wheel and sounds no horn.
        assertNull(page.player);

        page.keyView.performClick();
        assertEquals(R.raw.car_lock_unlock, sound(page.player));
    }

    @Test
    public void aPedalSoundThatCannotBeOpenedPlaysNothing() {
        // Robolectric fails any player whose data source is this resource URI, so the gas sound
        // cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.main_car_up_leg),
                new IOException());
        start();
        touch(page.engineView, MotionEvent.ACTION_DOWN, 1, 1);
        touch(page.riverView, MotionEvent.ACTION_DOWN, 1, 1);
        // The failed open leaves no player behind, and the gas icon is btn_river_car2 afterwards.
        assertNull(page.player);
        assertEquals(R.drawable.btn_river_car2, image(page.riverView));
    }

    @Test
    public void pagesRebuiltByTheSystemOpen() {
        start();
        // Each page is built with its no-argument constructor, as the system does when it rebuilds
        // fragments, and must still create its view when committed.
        for (Fragment rebuilt : new Fragment[] {new SteeringFragment(), new HornFragment(), new VolumeFragment()}) {
            new BackStackRecord(activity.getSupportFragmentManager()).replace(rebuilt).commitInternal(false);
            assertNotNull(rebuilt.view);
        }
    }

    @Test
    public void indicatorsAndPoliceLightsBlinkUntilTappedAgain() throws InterruptedException {
        start();
        page.leftButtonView.performClick();
        assertEquals(R.drawable.btn_left2, image(page.leftButtonView));
        // await has run the blink just posted; the next is 300 ms away, so none is left to run
        // after the stopping tap.
        await(page.leftIndicator, View.VISIBLE);
        assertEquals(View.INVISIBLE, page.rightIndicator.getVisibility());
        page.leftButtonView.performClick();
        // 400 ms is longer than the 300 ms blink interval, so a blink left running would have
        // shown by now.
        waitReal(400);
        assertEquals(View.INVISIBLE, page.leftIndicator.getVisibility());
        assertEquals(R.drawable.btn_left1, image(page.leftButtonView));

        page.rightButtonView.performClick();
        await(page.rightIndicator, View.VISIBLE);
        assertEquals(View.INVISIBLE, page.leftIndicator.getVisibility());
        page.rightButtonView.performClick();

        // The parking button blinks both indicators together.
        page.parkingView.performClick();
        await(page.leftIndicator, View.VISIBLE);
        assertEquals(View.VISIBLE, page.rightIndicator.getVisibility());
        // The hazard lights stop when the activity is stopped.
        Thread blinker = page.animThread;
        controller.pause().stop();
        // The blinker gets up to 1 s to notice the stop and end.
        blinker.join(1000);
        assertFalse(blinker.isAlive());
    }

    @Test
    public void policeOverlayShowsSirenAndBlinksUntilHidden() throws InterruptedException {
        start();
        View police = activity.findViewById(R.id.policeBtnSimulator);
        police.performClick();
        assertEquals(View.VISIBLE, page.policeLayout.getVisibility());
        assertEquals(R.raw.police_siren1, sound(page.player));
        LinearLayout lights = (LinearLayout) page.policeLayout;
        // The two lights alternate: each wait for light 0 checks that light 1 shows the opposite
        // state.
        await(lights.getChildAt(0), View.INVISIBLE);
        assertEquals(View.VISIBLE, lights.getChildAt(1).getVisibility());
        await(lights.getChildAt(0), View.VISIBLE);
        assertEquals(View.INVISIBLE, lights.getChildAt(1).getVisibility());
        // The lights are drawn under the dashboard, covering none of its controls.
        ViewGroup root = (ViewGroup) lights.getParent();
        assertTrue(root.indexOfChild(lights) < root.indexOfChild(page.rootLayout));

        police.performClick();
        assertEquals(View.GONE, page.policeLayout.getVisibility());
        // Hiding the overlay also releases the siren player.
        assertNull(page.player);
    }

    @Test
    public void flashlightTogglesTheTorchAndItsIcon() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        start();
        // flashlightView is static, so it always refers to the view of the page last created.
        ImageView flash = SimulatorFragment.flashlightView;
        flash.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.btn_flash_on, image(flash));
        flash.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.btn_flash_off, image(flash));
        // The torch is left on so that the destroy has to turn it off.
        flash.performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void withoutACameraTheFlashlightOnlyToasts() {
        start();
        // Without a camera, the page shows the toast as soon as it opens.
        assertEquals("Your device doesn't support flash light", ShadowToast.getTextOfLatestToast());
        // The torch call fails without a camera id: the tap is only logged, no second toast.
        SimulatorFragment.flashlightView.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // No camera id: leaving turns no torch off.
        controller.pause().stop().destroy();
    }

    @Test
    public void accidentHidesTheDashboardUntilTheBlastIsOver() throws InterruptedException {
        start();
        // The engine is started first so the test can see the accident turn it off.
        touch(page.engineView, MotionEvent.ACTION_DOWN, 1, 1);
        page.accidentView.performClick();
        assertEquals(View.GONE, page.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, page.airbagView.getVisibility());
        assertEquals(R.raw.car_bomb, sound(page.player));
        assertFalse(CarState.engineRunning);
        assertEquals(R.drawable.btn_stop1, image(page.engineView));
        // Thirty steps of 50 ms, 1500 ms of looper time, run the posted delayed steps in order,
        // after which the airbag and main button are gone.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.GONE, page.airbagView.getVisibility());
        assertEquals(View.GONE, SimulatorFragment.mainButton.getVisibility());
        // The dashboard's return is awaited in real time.
        await(page.rootLayout, View.VISIBLE);
    }

    @Test
    public void backgroundDialogShowsTheTappedBackground() {
        start();
        page.bgButtonView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.myGrid1);
        assertEquals(13, grid.getAdapter().getCount());
        // Grid positions start at 0, so position 4 is the fifth background, bg_small_5; the tap
        // also closes the dialog.
        grid.performItemClick(null, 4, 4);
        assertEquals(R.drawable.bg_small_5, image(page.backgroundView));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chosenWheelAndHornAreUsedOnTheSimulatorPage() {
        start();
        page.steeringButtonView.performClick();
        GridView grid = container().findViewById(R.id.myGrid1);
        // Choosing a wheel returns to tab 0 and puts its idle icon, horn3_1, on the simulator's
        // wheel.
        grid.performItemClick(null, 2, 2);
        assertEquals(0, ActivitySimulator1.currentTab);
        View wheel = SimulatorFragment.steeringButton;
        assertEquals(R.drawable.horn3_1, shadowOf(wheel.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.hornSimulator).performClick();
        grid = container().findViewById(R.id.myGrid1);
        // Horn position 4 selects steering_horn5, and the test goes back to tab 0.
        grid.performItemClick(null, 4, 4);
        assertEquals(0, ActivitySimulator1.currentTab);
        // Returning to tab 0 may put a new page in place, so the page and wheel are read again.
        page = (SimulatorFragment) activity.getSupportFragmentManager().current;
        wheel = SimulatorFragment.steeringButton;
        float centre = wheel.getMeasuredWidth() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, centre, centre);
        assertEquals(R.raw.steering_horn5, sound(page.player));
        // While pressed, the wheel shows the pressed icon horn3_2.
        assertEquals(R.drawable.horn3_2, shadowOf(wheel.getBackground()).getCreatedFromResId());

        // The wheel is kept over a restart.
        controller.pause().stop().destroy();
        // start() builds a new menu and simulator, replacing controller, activity and page.
        start();
        assertEquals(R.drawable.horn3_1,
                shadowOf(SimulatorFragment.steeringButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void volumePageSetsTheMusicVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        // The music volume is set before start() so the page opens on level 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        start();
        page.volumeView.performClick();
        SeekBar bar = container().findViewById(R.id.seekBarVolume);
        TextView text = container().findViewById(R.id.volumeValueStr);
        assertEquals(6, bar.getProgress());
        assertEquals("Volume: 40 %", text.getText().toString());
        // The bar and the stream share one scale: progress 12 sets stream level 12. The text pairs
        // level 6 with 40 % and level 12 with 80 %.
        bar.setProgress(12);
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Volume: 80 %", text.getText().toString());
    }
}
