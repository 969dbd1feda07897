/*
 * Tests the car picker ActivityRider1 and the rider screen ActivityRider2, building them from
 * intents that the user's taps produce wherever the flow allows. The picker steps through car
 * indexes 0 to 6 and shows "end" at either limit. Its Go button counts a session and opens the
 * rider for the chosen car. The rider tests cover the engine, gas, brake and horn sounds, the
 * release of each replaced MediaPlayer, the police lights, the torch and the case with no camera.
 * The last test checks which back presses go through the interstitial. setUp resets the static car
 * index and session state, because these statics outlive each activity and test.
 */
package com.car.rider.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrotro.engine.sounds.extreme.car.R;
import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import ads.InterstitialAdHelper;
import app.rider.listener.SimulatorExitTask;
import host.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiderTest {

    @Before
    public void setUp() {
        TestHost.sounds();
        // The static index, session count and interstitial flag are shared by the picker, the
        // rider and UniversalApp, so each test sets them first.
        ActivityRider1.selectedIndex = 0;
        UniversalApp.sessionCount = 0;
        UniversalApp.interstitialDue = true;
    }

    /** The menu's cars button, as the user taps it. */
    private static ActivityRider1 openPicker() {
        // The picker is started with the intent the menu actually sent, so it gets whatever the
        // menu puts in it.
        ActivitySlash menu = Robolectric.buildActivity(ActivitySlash.class).setup().get();
        menu.findViewById(R.id.imgbtn2).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityRider1.class, intent).setup().get();
    }

    private static int shownImage(ImageView view) {
        // The resource id that the shown drawable was created from lets a test name the exact
        // image.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at point (10, 10) with no meta state; the
        // handlers under test only read the action.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static int sound(ActivityRider2 rider) {
        // This is the raw resource the rider's current player was created from.
        return shadowOf(rider.player).getSourceResId();
    }

    @Test
    public void pickerStepsThroughSevenCarsAndOpensTheChosenOne() {
        TestHost.online(true);
        ActivityRider1 picker = openPicker();
        FrameLayout ads = picker.findViewById(R.id.ad_view_container);
        // Online, the picker's ad container holds exactly one view, the banner.
        assertEquals(1, ads.getChildCount());

        // Left at index 0 is refused with "end" and leaves the index at 0.
        picker.findViewById(R.id.imgLeft1).performClick();
        assertEquals("end", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ActivityRider1.selectedIndex);
        // Starting from 0, six right taps reach index 6, and the seventh is refused with "end", so
        // the index stays 6.
        for (int i = 0; i < 7; i++) {
            picker.findViewById(R.id.imgRight1).performClick();
        }
        assertEquals("end", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ActivityRider1.selectedIndex);
        assertEquals("Porsche 911 GT2 RS", ((TextView) picker.findViewById(R.id.nameRider1)).getText());
        assertEquals("700\nNm", ((TextView) picker.findViewById(R.id.txtTorque1)).getText().toString());
        assertEquals(R.drawable.car7, shownImage(picker.findViewById(R.id.imgCarSelection)));

        // Left steps back to index 5; Go then raises sessionCount from 0 to 1 and starts the
        // rider.
        picker.findViewById(R.id.imgLeft1).performClick();
        picker.findViewById(R.id.imgGo1).performClick();
        assertEquals(1, UniversalApp.sessionCount);
        Intent next = shadowOf(picker).getNextStartedActivity();
        ActivityRider2 rider = Robolectric.buildActivity(ActivityRider2.class, next).setup().get();
        // At index 5 the rider shows "Pagani Huayra" and the carused6 image.
        assertEquals("Pagani Huayra", ((TextView) rider.findViewById(R.id.nameRider1)).getText());
        assertEquals(R.drawable.carused6, shownImage(rider.findViewById(R.id.modelRider1)));
    }

    @Test
    public void riderPlaysEngineGasBrakeHornAndSiren() throws Exception {
        // Index 2 selects the third sound set, hence the "3" in car_sp_start3, car_racer3 and
        // steering_horn3.
        ActivityRider1.selectedIndex = 2;
        ActivityRider2 rider = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        View gas = rider.findViewById(R.id.riverRider1);

        // Gas before the engine runs plays nothing and asks for the engine.
        touch(gas, MotionEvent.ACTION_DOWN);
        assertEquals("Start the Car Engine!", ShadowToast.getTextOfLatestToast());
        rider.findViewById(R.id.engineRider1).performClick();
        assertEquals(R.raw.car_sp_start3, sound(rider));
        assertEquals(R.drawable.btn_start1, shownImage(rider.engineButton));

        touch(gas, MotionEvent.ACTION_DOWN);
        // While gas is held the racing sound loops; releasing it switches to the engine-off sound.
        assertEquals(R.raw.car_racer3, sound(rider));
        assertTrue(rider.player.isLooping());
        touch(gas, MotionEvent.ACTION_UP);
        assertEquals(R.raw.car_engine_off, sound(rider));

        touch(rider.findViewById(R.id.stopRider1), MotionEvent.ACTION_DOWN);
        // The brake plays whichever entry of brakeSounds randomIndex picked.
        assertEquals(rider.brakeSounds[rider.randomIndex], sound(rider));
        touch(rider.findViewById(R.id.hornRider1), MotionEvent.ACTION_DOWN);
        assertEquals(R.raw.steering_horn3, sound(rider));
        touch(rider.findViewById(R.id.hornRider1), MotionEvent.ACTION_UP);
        // Releasing the horn stops its sound.
        assertFalse(rider.player.isPlaying());

        // A second engine tap turns the engine off, so the brake asks for the engine again.
        rider.findViewById(R.id.engineRider1).performClick();
        assertEquals(R.drawable.btn_stop1, shownImage(rider.engineButton));
        touch(rider.findViewById(R.id.stopRider1), MotionEvent.ACTION_DOWN);
        assertEquals("Start the Car Engine!", ShadowToast.getTextOfLatestToast());

        rider.findViewById(R.id.policeRider1).performClick();
        assertEquals(View.VISIBLE, rider.riderLayout.getVisibility());
        assertEquals(R.raw.police_siren1, sound(rider));
        // sirenBlinker is a real thread that sleeps in real time, so the test sleeps 700 ms and
        // then idles to run what the thread posted.
        Thread.sleep(700);
        TestHost.idle();
        assertTrue(rider.sirenBlinker.isAlive());
        // The red and blue lights alternate, so their visibilities differ while the siren runs.
        assertNotEquals(rider.redIndicator.getVisibility(), rider.blueIndicator.getVisibility());
        // The lights sit below the car's name, not over it.
        assertTrue(rider.riderLayout.getTop() >= rider.findViewById(R.id.nameRider1).getBottom());
        rider.findViewById(R.id.policeRider1).performClick();
        assertEquals(View.GONE, rider.riderLayout.getVisibility());
        // Hiding the lights releases the siren's player and sets the field to null.
        assertNull(rider.player);
        // The blinker is stopped here so it cannot outlive the test.
        rider.sirenBlinker.interrupt();
    }

    @Test
    public void eachNewSoundReleasesThePlayerBeforeIt() {
        ActivityRider2 rider = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        View gas = rider.findViewById(R.id.riverRider1);
        View horn = rider.findViewById(R.id.hornRider1);
        Runnable[] presses = {
            () -> rider.findViewById(R.id.engineRider1).performClick(),
            () -> touch(gas, MotionEvent.ACTION_DOWN),
            () -> touch(gas, MotionEvent.ACTION_UP),
            () -> touch(rider.findViewById(R.id.stopRider1), MotionEvent.ACTION_DOWN),
            () -> touch(horn, MotionEvent.ACTION_DOWN),
            () -> touch(horn, MotionEvent.ACTION_UP),
            () -> touch(horn, MotionEvent.ACTION_DOWN),
        };
        // Each press is checked on its own: when it replaces the player, the previous one must be
        // in END, the state MediaPlayer.release() leaves it in.
        for (Runnable press : presses) {
            MediaPlayer before = rider.player;
            press.run();
            if (rider.player != before) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
        }
    }

    @Test
    public void flashTogglesTheTorchAndLeavingTurnsItOff() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        // Adding camera "0" gives the rider a torch to switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<ActivityRider2> controller =
                Robolectric.buildActivity(ActivityRider2.class).setup();
        ActivityRider2 rider = controller.get();

        rider.findViewById(R.id.flshLightRider).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.a_flash_on1, shownImage(rider.flashButton));
        rider.findViewById(R.id.flshLightRider).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.a_flash_off, shownImage(rider.flashButton));

        // The torch is left on on purpose, so that destroying the activity must be what turns it
        // off.
        rider.findViewById(R.id.flshLightRider).performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void withoutCameraTheScreenSaysSoAndLeavesQuietly() {
        ActivityController<ActivityRider2> controller =
                Robolectric.buildActivity(ActivityRider2.class).setup();
        assertEquals("Your device doesn't support flash light", ShadowToast.getTextOfLatestToast());
        // Without a camera, cameraId stays null and the destroy that follows must still go
        // through.
        assertNull(controller.get().cameraId);
        controller.pause().stop().destroy();
    }

    @Test
    public void everyFifthBackOnlineGoesThroughTheInterstitial() {
        // Online, with the interstitial not flagged due and three sessions already counted.
        TestHost.online(true);
        UniversalApp.interstitialDue = false;
        UniversalApp.sessionCount = 3;
        ActivityRider1.selectedIndex = 4;
        ActivityRider2 rider = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        rider.onBackPressed();
        assertTrue(rider.isFinishing());
        assertEquals(0, ActivityRider1.selectedIndex);
        // The first back finishes the rider and resets the index, but does not route the exit
        // through a SimulatorExitTask for this rider.
        assertFalse(InterstitialAdHelper.callback instanceof SimulatorExitTask
                && ((SimulatorExitTask) InterstitialAdHelper.callback).activity == rider);

        // The previous back reset the index to 0, so it is set to 4 again.
        ActivityRider1.selectedIndex = 4;
        rider = Robolectric.buildActivity(ActivityRider2.class).setup().get();
        rider.onBackPressed();
        // The second back from a count of 3 resets the count to 0, clears the due flag and sends
        // the exit through the interstitial.
        assertEquals(0, UniversalApp.sessionCount);
        assertFalse(UniversalApp.interstitialDue);
        assertTrue(((SimulatorExitTask) InterstitialAdHelper.callback).activity == rider);
        assertTrue(rider.isFinishing());
        assertEquals(0, ActivityRider1.selectedIndex);
    }
}
