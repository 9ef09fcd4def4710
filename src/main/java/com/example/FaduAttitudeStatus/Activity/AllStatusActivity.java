/*
 * Shows every status in a RecyclerView, with a banner ad above it. onCreate creates the shared
 * static lists, sets up the banner, finds the RecyclerView and calls loadStatuses. loadStatuses
 * copies database ids and titles into those lists, then calls setupAdapter to turn them into rows
 * for StatusListAdapter, with ad rows spliced in. The touch listener only records the tapped
 * position in selectedPosition.
 */
package com.example.FaduAttitudeStatus.Activity;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatusListAdapter;
import app.database.StatusDbHelper;
import app.model.RowItem;
import app.model.StatusItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import status.fadu.FaduAttitudeStatus.R;

public class AllStatusActivity extends AppCompatActivity {
    View clickedView;
    ArrayList<String> rowIds;
    ArrayList<String> rowTitles;
    String currentTitle;
    List<RowItem> rowItems;
    int currentId;
    String bannerUnitId;
    LinearLayout adContainer;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    public static int selectedPosition;
    public static ArrayList<Integer> ids = new ArrayList<Integer>();
    public static ArrayList<String> titles, idStrings;
    public static ArrayList<StatusItem> statusItems;

    //draw lists
    private void loadStatuses() {
        rowIds = new ArrayList<String>();
        rowTitles = new ArrayList<String>();
        recyclerView.setHasFixedSize(true);
        // onSingleTapUp returns true, so onTouchEvent reports true only on the up event of a tap.
        // Returning false from onInterceptTouchEvent leaves every event to the children, so the
        // list still scrolls.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(AllStatusActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                clickedView = rv.findChildViewUnder(e.getX(), e.getY());

                if (clickedView != null && gestureDetector.onTouchEvent(e)) {

                    selectedPosition = rv.getChildAdapterPosition(clickedView);

                    Log.e("recylerposition", selectedPosition + "");
                    // The adapter position counts ad rows too, so it indexes the rows the adapter
                    // shows, not the status lists.
                    String.valueOf(rowItems.get(selectedPosition).getUrl());

                    String.valueOf(rowItems.get(selectedPosition).getId());
                    Log.e("recylerpositionafter", selectedPosition + "");

                }

                return false;
            }


            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        StatusDbHelper mDbHelper = new StatusDbHelper(this);

        try {
            // createDatabase must succeed before openDatabase; an IOException there is rethrown as
            // an unchecked Error.
            mDbHelper.createDatabase();
        } catch (IOException mIOException) {
            throw new Error("Unable to create database");
        }

        try {
            mDbHelper.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }


        Cursor mCursor = mDbHelper.getStatuses();
        while (mCursor.moveToNext()) {
            // rowItems is replaced by a fresh empty list on every row, so setupAdapter appends
            // only to the list made on the last row. If the cursor has no rows, rowItems is left
            // as it was.
            rowItems = new ArrayList<RowItem>();
            // Column 0 is read as the integer id and column 1 as the title, and the static lists
            // each get one entry per row, so they stay index-aligned.
            currentId = mCursor.getInt(0);
            currentTitle = mCursor.getString(1);

            ids.add(currentId);
            titles.add(currentTitle);
            idStrings.add(String.valueOf(currentId));
            Log.e("stringarrayname", titles + "");
            Log.e("idalldata", String.valueOf(currentId));
            statusItems.add(new StatusItem(currentTitle, currentId));


        }
        mCursor.close();
        mDbHelper.close();

        setupAdapter();

    }
    public void setupAdapter() {

        {

            // Builds one type 1 status row per loaded status, in cursor order; each id string must
            // parse as an int.
            for (int i = 0; i < idStrings.size(); i++) {
                RowItem item = new RowItem();
                item.setTitle(titles.get(i));
                item.setId(Integer.parseInt(idStrings.get(i)));
                item.setType(1);
                rowIds.add(idStrings.get(i));
                rowTitles.add(titles.get(i));
                item.setTitle(titles.get(i));

                item.setId(Integer.parseInt(idStrings.get(i)));
                rowItems.add(item);
            }
            // an ad row after every sixth position
            for (int ii = 1; ii < idStrings.size(); ii++) {

                // Ads are inserted in place at index ii, which shifts later statuses down. For
                // example, 13 statuses give ad rows at indices 6 and 12, the second landing just
                // before the twelfth status. The loop bound is the status count, so 6 or fewer
                // statuses get no ad row.
                int ret = ii % 6;
                if (ret == 0) {
                    RowItem adrow = new RowItem();
                    adrow.setType(2);
                    rowItems.add(ii, adrow);

                }
            }
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new StatusListAdapter(this, rowItems);
            recyclerView.setAdapter(adapter);
        }
    }

    //create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // These static lists are recreated on each creation and must exist before loadStatuses
        // appends to them.
        titles = new ArrayList<String>();
        idStrings = new ArrayList<String>();

        //Ads
        adContainer = findViewById(R.id.lin2);

        statusItems = new ArrayList<StatusItem>();


        //Google Ads
        bannerUnitId = getString(R.string.bannerunitid);
        // The banner is built in code, added to the lin2 container and asked to load one ad.
        AdView bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.m);
        bannerAd.setAdUnitId(bannerUnitId);
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // recyclerView must be found before loadStatuses, which configures it and sets its
        // adapter.
        recyclerView=findViewById(R.id.recyclerview1);
        loadStatuses();
    }
}
