/*
 * Lists saved favorites, each an id and image URL read from FavoritesDbHelper, and opens
 * TestingActivity for a tapped one. The static ids and imageUrls lists are indexed by the tapped
 * adapter position, which matches because setupAdapter makes one row per id, in order. Taps are
 * counted through TapCounter; on every third tap a loaded interstitial is shown, and its
 * onAdClosed callback does the launch. onResume reloads the data and rebuilds the adapter, and
 * onPause empties the row list.
 */
package com.example.FaduAttitudeStatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavoriteListAdapter;
import app.database.FavoritesDbHelper;
import app.model.RowItem;
import app.model.TapCounter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import status.fadu.FaduAttitudeStatus.R;

public class FavListActivity extends AppCompatActivity {

    public static ArrayList<String> ids;
    public static ArrayList<String> imageUrls;

    TextView emptyMessage;
    FavoritesDbHelper favoritesDb;
    RecyclerView.Adapter adapter;
    ArrayList<String> rowIds, rowUrls;
    int tapCount = 0;
    TapCounter tapCounter;
    View clickedView;
    /**
     * Adapter position of the last tap. It equals the index into ids and imageUrls, since favorite
     * rows have no ad rows.
     */
    public static int selectedPosition;
    /**
     * URL and id of the tapped favorite, kept in fields so onAdClosed can send them after the ad.
     */
    public String selectedUrl, selectedId;
    String bannerUnitId,interstitialUnitId;
    LinearLayout adContainer;
    public static InterstitialAd interstitialAd;


    List<RowItem> rows;
    RecyclerView recyclerView;

    private void loadFavorites() {
        rowIds = new ArrayList<>();
        rowUrls = new ArrayList<>();
        // Clearing the recycled view pool stops views bound by an earlier adapter from being
        // reused for new rows.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FavListActivity.CustomLinearLayoutManager(this));
        // onSingleTapUp returns true, so a row counts as tapped only on the up event of a tap. The
        // method still returns false, so children keep their events and the list can scroll.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(FavListActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                clickedView = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (clickedView != null && gestureDetector.onTouchEvent(e)) {
                    // The count is read from tapCounter, incremented and stored back on each tap,
                    // so it keeps running until it is reset after the third.
                    tapCount = tapCounter.getCount();
                    tapCount++;
                    tapCounter.setCount(tapCount);
                    int valuetap = tapCounter.getCount();
                    Log.e("couter", valuetap + "");

                    FavListActivity.selectedPosition = recyclerView.getChildAdapterPosition(clickedView);

                    Log.e("recylerposition", selectedPosition + "");
                    selectedUrl = String.valueOf(imageUrls.get(selectedPosition));
                    selectedId = String.valueOf(ids.get(selectedPosition));
                    adapter.notifyItemChanged(selectedPosition);

                    //Click with ad onClick

                    if (valuetap == 3) {
                        // Example: taps counted 1 and 2 open the viewer directly. On tap 3 a
                        // loaded interstitial is shown and the launch waits for onAdClosed; if
                        // none has loaded, the viewer opens at once.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(FavListActivity.this, TestingActivity.class);
                            tapCounter.setLaunchFlag(0);
                            Bundle bundle = new Bundle();
                            bundle.putString("key", selectedUrl);
                            bundle.putString("id", selectedId);
                            intent.putExtras(bundle);
                            intent.putStringArrayListExtra("imagearray", imageUrls);
                            intent.putStringArrayListExtra("idarray", ids);
                            intent.putExtra("position", String.valueOf(selectedPosition));
                            Log.e("idarray", "" + ids);
                            Log.e("imagearrayurl", "" + imageUrls);
                            Log.e("imagearrayurlcurrent", "" + selectedUrl);
                            Log.e("idarrayurlcurrent", "" + selectedId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        // Reset on both branches, so the next ad chance comes three taps later.
                        tapCounter.setCount(0);
                    } else {

                        //Click without ad onClick

                        Intent intent = new Intent(FavListActivity.this, TestingActivity.class);
                        // Direct launch with flag 0, versus 1 in onAdClosed. The extras carry the
                        // tapped URL and id, both full lists, and the position as a string.
                        tapCounter.setLaunchFlag(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("key", selectedUrl);
                        bundle.putString("id", selectedId);
                        intent.putExtras(bundle);
                        intent.putStringArrayListExtra("imagearray", imageUrls);
                        intent.putStringArrayListExtra("idarray", ids);
                        intent.putExtra("position", String.valueOf(selectedPosition));
                        Log.e("idarray", "" + ids);
                        Log.e("imagearrayurl", "" + imageUrls);
                        Log.e("imagearrayurlcurrent", "" + selectedUrl);
                        Log.e("idarrayurlcurrent", "" + selectedId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Columns 0 and 1 are read as strings into ids and imageUrls, keeping the two lists
        // index-aligned.
        Cursor getData = favoritesDb.getAllData();
        rows = new ArrayList<RowItem>();
        ids = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        while (getData.moveToNext()) {
            ids.add(getData.getString(0));
            imageUrls.add(getData.getString(1));

            Log.e("getsqlurl", getData.getString(1) + "");
            Log.e("getsqlid", ids + "");
        }
        getData.close();
        // With no favorites the message is shown and no adapter is set here, but onResume, which
        // follows onCreate, still runs setupAdapter.
        if (ids.size() == 0) {
            Log.e("idsize", ids.size() + "");
            emptyMessage.setVisibility(View.VISIBLE);
        } else {
            emptyMessage.setVisibility(View.INVISIBLE);
            setupAdapter();
        }
    }


    public void setupAdapter() {
        // One row per favorite, in cursor order, titled with its image URL; each id must parse as
        // an int, or parseInt throws.
        for (int i = 0; i < ids.size(); i++) {
            RowItem item = new RowItem();
            item.setTitle(imageUrls.get(i));
            item.setId(Integer.parseInt(ids.get(i)));

            rowIds.add(ids.get(i));
            rowUrls.add(imageUrls.get(i));
            item.setTitle(imageUrls.get(i));

            item.setId(Integer.parseInt(ids.get(i)));
            rows.add(item);
        }


        // A new adapter is built over the current rows on every call, and the pool is cleared
        // again so views from the previous adapter are not reused.
        adapter = new FavoriteListAdapter(rows, this);

        adapter.notifyItemRangeChanged(0, rows.size());
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        tapCounter = new TapCounter(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //Ads
        adContainer = findViewById(R.id.lin4);

        //Google Ads
         bannerUnitId = getString(R.string.bannerunitid);
        interstitialUnitId = getString(R.string.interstiaunitid);
        AdView bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.m);
        bannerAd.setAdUnitId(bannerUnitId);
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        //Initialise
        favoritesDb = new FavoritesDbHelper(this);
        emptyMessage = findViewById(R.id.txt_msg);
        recyclerView = findViewById(R.id.recyclerview1);


        // The ads SDK is initialised before the interstitial is created and asked to load its
        // first ad; the completion listener does nothing.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {

            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next interstitial first lets one be ready for a later third tap. The
                // launch then uses the selection saved by the tap that showed the ad, with flag 1.
                interstitialAd.loadAd(new AdRequest.Builder().build());

                Intent intent = new Intent(FavListActivity.this, TestingActivity.class);
                tapCounter.setLaunchFlag(1);
                Bundle bundle = new Bundle();
                bundle.putString("key", selectedUrl);
                bundle.putString("id", selectedId);
                intent.putExtras(bundle);
                intent.putStringArrayListExtra("imagearray", imageUrls);
                intent.putStringArrayListExtra("idarray", ids);
                intent.putExtra("position", String.valueOf(selectedPosition));
                Log.e("idarray", "" + ids);
                Log.e("imagearrayurl", "" + imageUrls);
                Log.e("imagearrayurlcurrent", "" + selectedUrl);
                Log.e("idarrayurlcurrent", "" + selectedId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // loadFavorites needs favoritesDb, emptyMessage, recyclerView and tapCounter already set,
        // since it queries the database and installs the tap listener.
        loadFavorites();

    }

    /**
     * Returning false from supportsPredictiveItemAnimations makes RecyclerView skip predictive
     * item animations when the rows change.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    @Override
    public void onPause() {
        // Empties the row list while paused; onResume replaces it with a new list before
        // rebuilding.
        rows.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Requeries favorites on every resume, including the first one after onCreate, so the list
        // reflects the current database contents.
        Cursor getData = favoritesDb.getAllData();
        rows = new ArrayList<RowItem>();
        ids = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        while (getData.moveToNext()) {
            ids.add(getData.getString(0));
            imageUrls.add(getData.getString(1));

            Log.e("getsqlurl", getData.getString(1) + "");
            Log.e("getsqlidresume", ids + "");
        }
        getData.close();
        emptyMessage.setVisibility(ids.size() == 0 ? View.VISIBLE : View.INVISIBLE);

        // Unlike loadFavorites, this rebuilds the adapter even when there are no favorites, giving
        // the RecyclerView an adapter with no rows.
        setupAdapter();
        super.onResume();
    }
}
