/*
 * Checks the favourites screen against the favourites database. An empty table shows the message
 * and no rows. Two liked statuses appear as rows, id 3 before id 9, each with its text and id. An
 * upgrade empties the table. Tapping a row opens the pager on that status already liked, and
 * unliking it there removes the row once the list is paused and resumed.
 */
package com.example.FaduAttitudeStatus.Activity;

import static com.example.FaduAttitudeStatus.Activity.Screens.idle;
import static com.example.FaduAttitudeStatus.Activity.Screens.nextScreen;
import static com.example.FaduAttitudeStatus.Activity.Screens.open;
import static com.example.FaduAttitudeStatus.Activity.Screens.row;
import static com.example.FaduAttitudeStatus.Activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoritesDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import status.fadu.FaduAttitudeStatus.R;

@RunWith(RobolectricTestRunner.class)
public class FavListActivityTest {

    /** Likes two statuses as the pager's like button does. */
    private static void likeTwo() {
        // try-with-resources closes the helper after both inserts; the tests then read the same
        // table through the screen or a new helper.
        try (FavoritesDbHelper favourites = new FavoritesDbHelper(RuntimeEnvironment.getApplication())) {
            favourites.addData(3, "Third status");
            favourites.addData(9, "Ninth status");
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withNoFavouritesShowsTheMessage() {
        FavListActivity favourites = open(FavListActivity.class, null);

        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_msg).getVisibility());
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.recyclerview1)).getAdapter().getItemCount());
    }

    @Test
    public void aRaisedVersionStartsTheFavouritesAnew() {
        likeTwo();
        try (FavoritesDbHelper favourites = new FavoritesDbHelper(RuntimeEnvironment.getApplication())) {
            // onUpgrade is called directly, from version 1 to 2, on the writable database; the
            // test expects no favourites to remain afterwards.
            favourites.onUpgrade(favourites.getWritableDatabase(), 1, 2);

            try (Cursor left = favourites.getAllData()) {
                assertEquals(0, left.getCount());
            }
        }
    }

    @Test
    public void listsTheFavourites() {
        likeTwo();
        FavListActivity favourites = open(FavListActivity.class, null);
        RecyclerView rows = favourites.findViewById(R.id.recyclerview1);

        // With rows present the message is INVISIBLE rather than GONE, so the check must name that
        // exact value.
        assertEquals(View.INVISIBLE, favourites.findViewById(R.id.txt_msg).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Third status", text(row(rows, 0), R.id.VolleyImageView));
        // The second TextView shows the status id as text, so id 3 reads as "3".
        assertEquals("3", text(row(rows, 0), R.id.Vollyid));
        assertEquals("Ninth status", text(row(rows, 1), R.id.VolleyImageView));
    }

    @Test
    public void aTapOpensThePagerOnThatFavouriteAndUnlikingTakesItOffTheList() {
        likeTwo();
        // The controller is kept, not just the activity, so the screen can later be paused and
        // resumed to make it reload the list.
        ActivityController<FavListActivity> screen = Robolectric.buildActivity(FavListActivity.class).setup();
        idle();
        RecyclerView rows = screen.get().findViewById(R.id.recyclerview1);

        tap(row(rows, 1));
        // nextScreen passes over started intents that have no component, so the pager intent is
        // found even if others came first.
        TestingActivity pager = open(TestingActivity.class, nextScreen(screen.get()));
        assertEquals("Ninth status", pager.imageUrls.get(pager.imagePager.getCurrentItem()));
        assertTrue(pager.likeButton.isLiked());

        pager.likeButton.performClick();
        // The removed favourite disappears from the adapter only after pause and resume; without
        // them, the count would still be 2.
        screen.pause().resume();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Third status", text(row(rows, 0), R.id.VolleyImageView));
    }
}
