/*
 * Drives the menu activity ActivitySlash through its buttons as a user would. tap clicks a view by
 * id and returns the next activity intent the menu started, or null if it started none. press
 * clicks a button on the newest alert dialog and then idles. Each test covers one button: the
 * simulator, the cars, the rating dialog, more apps, share, and the back confirmation.
 */
package com.car.rider.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.obrotro.engine.sounds.extreme.car.R;

import host.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * setUp builds a fresh menu before every test.
     */
    private ActivitySlash menu;

    @Before
    public void setUp() {
        TestHost.sounds();
        menu = Robolectric.buildActivity(ActivitySlash.class).setup().get();
    }

    private Intent tap(int id) {
        menu.findViewById(id).performClick();
        // Robolectric hands out each started intent only once, so a later call returns only
        // intents started after this one.
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the work posted by the dialog button run before the test checks it.
        TestHost.idle();
    }

    @Test
    public void simulatorOpensAndTheMenuFinishes() {
        Intent intent = tap(R.id.imgbtn1);
        assertEquals(ActivitySimulator1.class.getName(), intent.getComponent().getClassName());
        // Opening the simulator also finishes the menu, unlike the cars button below.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void carsOpenAtTheFirstCar() {
        // The index starts at 3 so that the cars button's reset to 0 can be seen.
        ActivityRider1.selectedIndex = 3;
        Intent intent = tap(R.id.imgbtn2);
        assertEquals(ActivityRider1.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, ActivityRider1.selectedIndex);
        assertFalse(menu.isFinishing());
    }

    private Intent rate(int stars) {
        // The rating button opens a dialog instead of an activity, so tap must return null here.
        assertNull(tap(R.id.imgbtn3));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is a frame whose first child is the RatingBar.
        ViewGroup frame = (ViewGroup) shadowOf(dialog).getView();
        ((RatingBar) frame.getChildAt(0)).setRating(stars);
        press(AlertDialog.BUTTON_POSITIVE);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void fourStarsOpenTheStorePageAndFewerThankTheUser() {
        // Four stars open the app's own store page, built from the package name.
        Intent store = rate(4);
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        // Three stars start nothing and only show a thank-you toast, so the boundary lies between
        // 3 and 4.
        assertNull(rate(3));
        assertEquals("I appreciate your advice.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsYesOpensTheStoreSearchNoCloses() {
        assertNull(tap(R.id.imgbtn4));
        press(AlertDialog.BUTTON_NEGATIVE);
        // The negative button only closes the dialog, and no intent is started.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // The earlier intent is already consumed, so the next read returns the search intent
        // started by this press.
        tap(R.id.imgbtn4);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://search?q=pub:exampledev",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // resolves the intent, so the same press now ends in the fallback toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.imgbtn4);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You don't have Google Play installed OR Internet connection",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTextWithThisPackagesStoreLink() {
        Intent chooser = tap(R.id.imgbtn5);
        // Share wraps an ACTION_SEND intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Click app link to download app\n"
                + "https://play.google.com/store/apps/details?id=" + menu.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeLeaving() {
        menu.onBackPressed();
        assertEquals("Are you sure want to exit from app ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Declining the exit dialog closes it and leaves the menu running.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
