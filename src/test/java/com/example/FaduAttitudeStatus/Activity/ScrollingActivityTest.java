/*
 * Opens the main menu before each test, clicks its entries and reads the intent each click started
 * from the activity's shadow. Two entries start app screens. Share wraps a send intent carrying
 * the title and the store link in a chooser. Rate us opens a market link, or the web page when
 * nothing handles market links. More apps opens a store search, and back shows an exit dialog
 * whose No button keeps the app open.
 */
package com.example.FaduAttitudeStatus.Activity;

import static com.example.FaduAttitudeStatus.Activity.Screens.nextScreen;
import static com.example.FaduAttitudeStatus.Activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import status.fadu.FaduAttitudeStatus.R;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {
    private ScrollingActivity menu;

    @Before
    public void openTheMenu() {
        menu = open(ScrollingActivity.class, null);
    }

    /**
     * Uses nextScreen, so started intents without a component, such as permission requests, are
     * skipped and only the intent for an app screen is returned.
     */
    private Intent click(int entry) {
        menu.findViewById(entry).performClick();
        return nextScreen(menu);
    }

    @Test
    public void statusOpensTheStatusList() {
        assertEquals(AllStatusActivity.class.getName(), click(R.id.Txt_Dress).getComponent().getClassName());
    }

    @Test
    public void favouritesOpensTheFavourites() {
        assertEquals(FavListActivity.class.getName(), click(R.id.Txt_fav).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheTitleAndTheStoreLink() {
        menu.findViewById(R.id.Txt_Share).performClick();
        // Read straight from the shadow, not through nextScreen: the chooser has no component, so
        // nextScreen would pass over it.
        Intent chooser = shadowOf(menu).getNextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as a Parcelable extra; its text must hold both
        // the app title and the store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(menu.getString(R.string.Title)));
        assertTrue(text, text.contains("store/apps/details?id=status.fadu.FaduAttitudeStatus"));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        menu.findViewById(R.id.Txt_Rateus).performClick();

        assertEquals(Uri.parse("market://details?id=status.fadu.FaduAttitudeStatus"),
                shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWhenNoAppTakesMarketLinks() {
        // Only this web intent is registered as resolvable, by a made-up browser; nothing is
        // registered for market links.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=status.fadu.FaduAttitudeStatus"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw when no activity resolves an intent, as
        // a device would. The market intent then fails, and the menu must fall back to the web
        // link.
        shadowOf(menu.getApplication()).checkActivities(true);

        menu.findViewById(R.id.Txt_Rateus).performClick();

        // Only the data URIs are compared, since the started intent is a different object from the
        // registered one.
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        menu.findViewById(R.id.Txt_Moreapp).performClick();

        Intent search = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertTrue(search.getDataString(), search.getDataString().contains("store/search?q="));
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheApp() {
        // onBackPressed is called directly; the test expects a dialog to show rather than the
        // activity finishing.
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit Application?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // After the negative button is clicked and the looper idles, the dialog must be dismissed
        // and the activity left running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();

        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
