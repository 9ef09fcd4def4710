/*
 * Opens the status list, which copies the bundled database into the app's databases folder, and
 * reads the bundled statuses in id order as the expected values. It checks the rows and the ad
 * row, and the replacement of an outdated database copy. It also checks the pager opened by
 * tapping a status: tap counting, swiping, like and unlike, share and copy.
 */
package com.example.FaduAttitudeStatus.Activity;

import static com.example.FaduAttitudeStatus.Activity.Screens.nextScreen;
import static com.example.FaduAttitudeStatus.Activity.Screens.open;
import static com.example.FaduAttitudeStatus.Activity.Screens.row;
import static com.example.FaduAttitudeStatus.Activity.Screens.swipeLeft;
import static com.example.FaduAttitudeStatus.Activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoritesDbHelper;
import app.model.TapCounter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import status.fadu.FaduAttitudeStatus.R;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {
    /** Adapter positions of statuses: the ad row stands at 6, after the sixth status. */
    private static final int AD_ROW = 6;
    /**
     * The bundled table holds twelve statuses, so the adapter has 13 items once the ad row is
     * counted.
     */
    private static final int STATUS_COUNT = 12;

    private AllStatusActivity list;
    private RecyclerView rows;
    private final List<String> bundled = new ArrayList<>();

    @Before
    public void startTheList() {
        list = open(AllStatusActivity.class, null);
        rows = list.findViewById(R.id.recyclerview1);
        // The list copied the bundled database where the app keeps its databases.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(list.getDatabasePath("FaduAttitude").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM status ORDER BY id", null)) {
            // Column 1 holds the status text; rows come in id order, so bundled.get(i) is the
            // status the list shows with id i+1.
            while (cursor.moveToNext()) {
                bundled.add(cursor.getString(1));
            }
        }
    }

    /**
     * Maps a status index to its adapter position by stepping over the ad row: index 5 stays at 5,
     * index 6 moves to 7, and index 11 to 12.
     */
    private static int position(int statusIndex) {
        return statusIndex < AD_ROW ? statusIndex : statusIndex + 1;
    }

    private TestingActivity openStatus(int statusIndex) {
        // The tap lands at the centre of the text view inside the row, then the pager is built
        // from the intent the list started.
        tap(row(rows, position(statusIndex)).findViewById(R.id.VolleyImageView));
        return open(TestingActivity.class, nextScreen(list));
    }

    private static String shownStatus(TestingActivity pager) {
        return pager.imageUrls.get(pager.imagePager.getCurrentItem());
    }

    @Test
    public void listsEveryBundledStatusInOrderWithAnAdRowAfterTheSixth() {
        assertEquals(STATUS_COUNT, bundled.size());
        assertEquals(STATUS_COUNT + 1, rows.getAdapter().getItemCount());
        // View type 2 marks the ad row, as in the row types that RowItem records.
        assertEquals(2, rows.getAdapter().getItemViewType(AD_ROW));
        for (int i = 0; i < STATUS_COUNT; i++) {
            android.view.View status = row(rows, position(i));
            assertEquals(bundled.get(i), ((TextView) status.findViewById(R.id.VolleyImageView)).getText().toString());
            assertEquals(String.valueOf(i + 1), ((TextView) status.findViewById(R.id.Vollyid)).getText().toString());
        }
    }

    @Test
    public void aRaisedSchemaVersionReplacesAnOlderCopyWithTheBundledOne() {
        try (SQLiteDatabase old = SQLiteDatabase.openDatabase(list.getDatabasePath("FaduAttitude").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE)) {
            // Dropping all rows past id 3 and setting version 9 makes the copy look older than the
            // app's version 10.
            old.execSQL("DELETE FROM status WHERE id > 3");
            old.setVersion(9);
        }

        // Opening the list a second time runs the version check, which must replace the old copy
        // with the full bundled file.
        RecyclerView upgraded = open(AllStatusActivity.class, null).findViewById(R.id.recyclerview1);

        assertEquals(STATUS_COUNT + 1, upgraded.getAdapter().getItemCount());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(list.getDatabasePath("FaduAttitude").getPath(),
                null, SQLiteDatabase.OPEN_READONLY)) {
            // The replaced file must carry version 10 and pass SQLite's integrity check.
            assertEquals(10, db.getVersion());
            assertTrue(db.isDatabaseIntegrityOk());
        }
    }

    @Test
    public void eachTapOpensThePagerOnTheTappedStatusAndTheThirdResetsTheCount() {
        // TapCounter reads the same preferences file the app writes, so it sees the count the list
        // stores on each tap.
        TapCounter counter = new TapCounter(list);
        int[] tapped = {1, 8, STATUS_COUNT - 1};
        for (int tap = 0; tap < tapped.length; tap++) {
            TestingActivity pager = openStatus(tapped[tap]);
            assertEquals(bundled.get(tapped[tap]), shownStatus(pager));
            // The expected counts after the three taps are 1, 2, then 0, because the third tap
            // resets the count.
            assertEquals(tap == 2 ? 0 : tap + 1, counter.getCount());
        }
    }

    @Test
    public void swipingShowsTheNextStatusAndTheFifthPageAsksForAnAd() {
        // Starting on index 4, one swipe left must show index 5.
        TestingActivity pager = openStatus(4);
        assertEquals(bundled.get(4), shownStatus(pager));

        // swipeLeft drags across most of the pager and then runs the settle frames, so the current
        // item has already changed when the asserts run.
        swipeLeft(pager.imagePager);

        assertEquals(bundled.get(5), shownStatus(pager));
        assertEquals(bundled.get(5), pager.currentImageUrl);
        assertEquals(4, pager.pendingAdState);
    }

    @Test
    public void likeAddsTheStatusToTheFavouritesAndUnlikeTakesItOut() {
        TestingActivity pager = openStatus(2);
        pager.likeButton.performClick();
        assertEquals("Favorite Status", ShadowToast.getTextOfLatestToast());
        // Favourites are read back as "id text"; index 2 has id 3, so the single entry starts with
        // "3 ".
        assertEquals(List.of("3 " + bundled.get(2)), favourites(pager));

        // Opening the same status again must show it as liked from the database, and unliking it
        // must empty the table.
        TestingActivity again = openStatus(2);
        assertTrue(again.likeButton.isLiked());
        again.likeButton.performClick();
        assertEquals("Unfavorite Status", ShadowToast.getTextOfLatestToast());
        assertFalse(again.likeButton.isLiked());
        assertEquals(List.of(), favourites(again));
    }

    /**
     * Reads every favourite row as its id and text joined by a space; the helper and cursor both
     * close when the read ends.
     */
    private static List<String> favourites(Context context) {
        List<String> found = new ArrayList<>();
        try (FavoritesDbHelper db = new FavoritesDbHelper(context); Cursor cursor = db.getAllData()) {
            while (cursor.moveToNext()) {
                found.add(cursor.getInt(0) + " " + cursor.getString(1));
            }
        }
        return found;
    }

    @Test
    public void shareSendsTheShownStatusToAChooser() {
        TestingActivity pager = openStatus(3);
        pager.shareButton.performClick();

        // The chooser is read straight from the shadow because it has no component; its inner send
        // intent must carry the shown status text.
        Intent chooser = org.robolectric.Shadows.shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(bundled.get(3), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheShownStatusOnTheClipboard() {
        TestingActivity pager = openStatus(7);
        // Clicking setWallpaperButton must put the shown status on the clipboard and show the
        // "Text Copied" toast.
        pager.setWallpaperButton.performClick();

        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bundled.get(7), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }
}
