/*
 * Full-screen pager that shows the image URLs passed in the launching intent, starting at a page
 * derived from the "position" extra and a flag from TapCounter. Each scroll callback updates the
 * current URL and id, checks the favourites database for that URL to set the like button, and
 * re-attaches the like listener that adds or removes the id. Selecting a page whose index is a
 * multiple of 5 shows a loaded interstitial, and pendingAdState decides whether the close listener
 * reloads it. Share sends the current URL as text, and the set_wallpaper button copies it to the
 * clipboard. A banner and a native ad are also loaded.
 */
package com.example.FaduAttitudeStatus.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.FaduAttitudeStatus.ad.TemplateStyle;
import com.example.FaduAttitudeStatus.ad.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;

import status.fadu.FaduAttitudeStatus.R;
import app.adapter.ImagePagerAdapter;
import app.database.FavoritesDbHelper;
import app.model.TapCounter;

public class TestingActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    LinearLayout adContainer;
    String bannerAdUnitId, interstitialAdUnitId, nativeAdUnitId;
    ViewPager imagePager;
    ImagePagerAdapter pagerAdapter;
    Button shareButton, downloadButton, setWallpaperButton;
    LikeButton likeButton;
    /**
     * Parallel lists from the intent: the same index is read from both in onPageScrolled, so each
     * id belongs to the image at that index.
     */
    ArrayList<String> imageUrls, idList;
    private ColorDrawable adBackground;
    TapCounter adHelper;
    int position;
    ProgressBar progressBar;
    FavoritesDbHelper favoritesDb;
    /**
     * URL and id of the page last reported by onPageScrolled; the share, copy and like actions all
     * use these values.
     */
    String currentImageUrl, selectedId;

    /**
     * Page selection sets this to AD_STATE_AD4 and the copy button sets it to AD_STATE_AD1.
     * onAdClosed reloads the interstitial only for those two values, not for AD_STATE_NONE.
     */
    int pendingAdState = AD_STATE_NONE;
    private static final int AD_STATE_NONE = 0,
            AD_STATE_AD1 = 1,
            AD_STATE_AD4 = 4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        adHelper = new TapCounter(this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String app_id = this.getString(R.string.appid);
        bannerAdUnitId = this.getString(R.string.bannerunitid);
        interstitialAdUnitId = this.getString(R.string.interstiaunitid);
        String rewardAdUnitId = this.getString(R.string.rewardunitid);
        nativeAdUnitId = this.getString(R.string.nativeunitid);

        //InterstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void l() {
            }

            @Override
            public void k() {
            }

            @Override
            public void onAdClosed() {
                // Both states lead to the same reload. Because page selection sets AD_STATE_AD4
                // before calling show(), every close after a page-triggered ad requests a new one.
                if (pendingAdState == AD_STATE_AD4) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                if (pendingAdState == AD_STATE_AD1) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void j() {
            }

            @Override
            public void m() {

            }
        });


        imagePager = findViewById(R.id.pager);
        shareButton = findViewById(R.id.share);
        downloadButton = findViewById(R.id.download);
        progressBar = findViewById(R.id.ProgressBar01);
        setWallpaperButton =findViewById(R.id.set_wallpaper);
        likeButton = findViewById(R.id.hart);

        adContainer = findViewById(R.id.lin2);

        // Favourites store, read on every scroll callback and written by the like listener.
        favoritesDb = new FavoritesDbHelper(this);

        //banner ads
        AdSize adSize;
        AdView mAdView;
        mAdView = new AdView(this);
        adSize = AdSize.m;
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(bannerAdUnitId);
        adContainer.addView(mAdView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);
        //end bannerads

        // Instantiate the objects.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);

        // When a native ad arrives, the template view is styled with adBackground and made
        // visible.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                TemplateStyle.Builder styles = new TemplateStyle.Builder().withBackground(adBackground);
                TemplateStyle myTempStyles = styles.build();

                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.VISIBLE);
                template.setStyles(myTempStyles);
                template.setNativeAd(nativeAd);
            }
        });

        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
        // native-end

        Intent intent = getIntent();


        // Array List
        imageUrls = getIntent().getStringArrayListExtra("imagearray");
        // onPageScrolled reads idList at the same index as imageUrls, so it needs at least as many
        // entries.
        idList = getIntent().getStringArrayListExtra("idarray");
        Log.e("getimagearray", "" + imageUrls);
        Log.e("getidarray", "" + idList);
        position = getIntent().getIntExtra("position", 0);
        Log.e("recyposition", "" + position);


        Bundle data = intent.getExtras();
        // The same "position" key is read here as a String; the intent must carry extras, and the
        // value must be an integer string, or parseInt throws NumberFormatException.
        int number = Integer.parseInt(data.getString("position"));
        Log.e("bannerpositionconvert", "" + number);
        int launchFlag = adHelper.getLaunchFlag();
        Log.e("checkkkk", "" + launchFlag);
        // a launch flag of 1 (the status list sends the status id) shifts the position back by one
        int startPage;
        // Example: with a launch flag of 1 and position "7", the pager starts at item 6. A flag of 0
        // (the favourites send the list index) keeps 7.
        if (launchFlag == 1) {
            startPage = number - 1;
        } else {
            startPage = number;
        }


        pagerAdapter = new ImagePagerAdapter(TestingActivity.this, imageUrls);
        imagePager.setAdapter(pagerAdapter);

        // ViewPager clamps an out-of-range item, so a launch flag of 1 with position "0" gives -1,
        // which opens page 0. The page-change listener is added only afterwards, so this first
        // selection triggers no ad.
        imagePager.setCurrentItem(startPage);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("onPageScrollStatehanged", "onPageScrollStateChanged");
            }

            @Override
            public void onPageSelected(int position) {

                Log.e("onPageSelected", "" + position);

                // Pages 0, 5, 10 and so on trigger the ad. Page 0 does so only when it is reached
                // by scrolling, and the state is set even when no ad is loaded.
                if (position % 5 == 0) {
                    pendingAdState = AD_STATE_AD4;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.e("onPageScrolled", "" + position);
                // Called repeatedly during a drag with the index of the leftmost visible page. The
                // current URL and id follow that page, and the favourites table is read again on
                // each call.
                currentImageUrl = imageUrls.get(position);
                selectedId = idList.get(position);
                Log.e("id1_like", "" + currentImageUrl);
                Log.e("id1_like", "" + selectedId);

                // The cursor is drained into a list of stored URLs and closed before the lookup.
                Cursor imagesdata = favoritesDb.getAllData();
                ArrayList<String> listDataimages = new ArrayList<>();
                while (imagesdata.moveToNext()) {
                    listDataimages.add(imagesdata.getString(1));
                    Log.e("listDataimages", "" + listDataimages);    //(1) for image in db
                    Log.e("data.getString", "" + imagesdata.getString(1));
                }
                imagesdata.close();
                Log.e("getimgdata", "" + currentImageUrl);


                // The liked state is decided by URL, while adding and deleting below use the
                // numeric id.
                if (listDataimages.contains(currentImageUrl)) {
                    likeButton.setLiked(true);
                } else {
                    likeButton.setLiked(false);
                }


                likeButton.setAnimationScaleFactor(2f);
                // A new listener replaces the previous one on every scroll callback. It reads
                // selectedId and currentImageUrl when tapped, so it acts on the latest scrolled
                // page.
                likeButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void b(LikeButton likeButton) {
                        // selectedId must parse as an int. The boolean from addData decides
                        // whether the liked state stays or is reverted.
                        if (favoritesDb.addData(Integer.parseInt(selectedId), currentImageUrl)) {
                            Log.e("id1_likeinsert", "" + selectedId);
                            Toast.makeText(TestingActivity.this, "Favorite Status", Toast.LENGTH_SHORT).show();

                        } else {
                            // Nothing was saved, so the button goes back to unliked.
                            likeButton.setLiked(false);
                            Toast.makeText(TestingActivity.this, "Unfavorite Status", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void a(LikeButton likeButton) {
                        Log.e("id1_unlike", "" + selectedId);
                        // Stuff that happens when the LikeButton is Unliked

                        favoritesDb.deleteData(Integer.parseInt(selectedId));
                        Toast.makeText(getApplicationContext(), "Unfavorite Status", Toast.LENGTH_SHORT).show();

                    }

                });

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current URL as plain text through a chooser; any exception is
                // swallowed.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String str = currentImageUrl;
                    i.putExtra(Intent.EXTRA_TEXT, str);

                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }

            }
        });


        setWallpaperButton.setOnClickListener(v -> {
            // the interstitial reloads after it is closed
            pendingAdState = AD_STATE_AD1;
            // Copies currentImageUrl to the clipboard under the label "Copied Text"; this handler
            // sets no wallpaper.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", currentImageUrl);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the pause after the superclass call and nothing more.
        Log.e("onpause", "onpause");
    }

}
