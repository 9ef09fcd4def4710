/*
 * Main menu screen: onCreate requests a set of permissions, binds five menu views, and starts
 * loading a banner, an interstitial, a rewarded and a native ad, using unit ids read from string
 * resources. The status-list button shows the interstitial when one is loaded. It opens
 * AllStatusActivity either from that ad's close callback or right away. The favourites item does
 * the same with the rewarded ad and FavListActivity. The share, rate and more-apps items hand off
 * to other apps through intents, and back shows an exit dialog whose yes button ends the process.
 */
package com.example.FaduAttitudeStatus.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.example.FaduAttitudeStatus.ad.TemplateStyle;
import com.example.FaduAttitudeStatus.ad.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import status.fadu.FaduAttitudeStatus.R;
import app.model.TapCounter;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CHANGE_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

public class ScrollingActivity extends AppCompatActivity {
    /**
     * Request code sent with the permission request in onCreate.
     */
    public int permissionRequestCode = 101;
    /**
     * Shared by the setup in onCreate, the close listener that reloads it, and the status-list
     * click handler, which checks isLoaded() before showing it.
     */
    private InterstitialAd interstitialAd;
    Button dressButton;
    LinearLayout favLayout, shareLayout, rateUsLayout, moreAppLayout;
    LinearLayout adContainer;
    /**
     * Loaded once in onCreate; the favourites click handler calls a() on it to choose between
     * showing it and opening the favourites list directly.
     */
    private RewardedAd rewardedVideoAd;
    String bannerAdUnitId;
    String interstitialAdUnitId;
    String rewardAdUnitId;
    String nativeAdUnitId;
    /**
     * Passed as the background of the native ad template style.
     */
    private ColorDrawable adBackground;

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it only opens this confirmation dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set Alert Title
        builder.setTitle("Exit Application?");
        // Set the Alert Message
        builder.setMessage("Click yes to exit!");
        // Not cancelable, so a click outside the dialog keeps it shown
        builder.setCancelable(false);
        // Set the positive button
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the user clicks yes the app closes
                moveTaskToBack(true);
                // The task is moved to the back first, then the process is killed, with
                // System.exit after it as a second way to end the process.
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
        });
        // Set the negative button
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the user clicks no the dialog is canceled.
                dialog.cancel();
            }
        });
        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_scrolling);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TapCounter adHelper = new TapCounter(this);


        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The call returns at once; the permission prompt runs while the rest of the setup
        // continues.
        ActivityCompat.requestPermissions(ScrollingActivity.this, new
                String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, INTERNET, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, WRITE_SETTINGS, ACCESS_NETWORK_STATE}, permissionRequestCode);


        dressButton = findViewById(R.id.Txt_Dress);
        favLayout = findViewById(R.id.Txt_fav);
        shareLayout = findViewById(R.id.Txt_Share);
        rateUsLayout = findViewById(R.id.Txt_Rateus);
        moreAppLayout = findViewById(R.id.Txt_Moreapp);

        // Receives the banner AdView that is created in code below.
        adContainer = findViewById(R.id.lin2);


        String app_id = this.getString(R.string.appid);
        // Each ad type below uses whatever unit ids these string resources hold.
        bannerAdUnitId = this.getString(R.string.bannerunitid);
        interstitialAdUnitId = this.getString(R.string.interstiaunitid);
        rewardAdUnitId = this.getString(R.string.rewardunitid);
        nativeAdUnitId = this.getString(R.string.nativeunitid);

        // Initialize Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Completion is not awaited, so the ad requests below are made without waiting for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //BannerAd
        AdSize adSize;
        AdView mAdView;
        // The banner is built in code and added to adContainer, not declared in the layout.
        mAdView = new AdView(this);
        adSize = AdSize.m;
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(bannerAdUnitId);
        adContainer.addView(mAdView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);

        //InterstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                // A new ad is requested on each close because a shown interstitial cannot be shown
                // again. The status list then opens, which is the navigation path when the click
                // handler showed the ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent i = new Intent(ScrollingActivity.this, AllStatusActivity.class);
                ScrollingActivity.this.startActivity(i);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void j() {
            }

            @Override
            public void k() {
                Log.e("onAdLoaded", "onAdLoaded");
            }

            @Override
            public void l() {
            }

            @Override
            public void m() {
            }
        });

        // Rewarded ad
        rewardedVideoAd = new RewardedAd(this, rewardAdUnitId);
        // Load results are ignored, and readiness is only checked later with a().
        RewardedAdLoadCallback rewardListener = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };
        // One rewarded ad is requested per creation of this screen.
        rewardedVideoAd.loadAd(new AdRequest.Builder().build(), rewardListener);



        // Instantiate the objects.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);


        // When a native ad arrives, the template view in the layout is styled and made visible to
        // display it. If none loads, the template keeps its layout visibility.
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

        // One native ad request per creation of this screen.
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);


        dressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, navigation happens in the close callback onAdClosed(). Without one, the
                // list opens right away, so every tap reaches AllStatusActivity either way.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    Intent i = new Intent(ScrollingActivity.this, AllStatusActivity.class);
                    startActivity(i);
                }
            }
        });

        favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourites screen opens from the rewarded ad's close callback a(), whether
                // or not a reward was earned, or when the ad fails to show. No new rewarded ad is
                // loaded after one is shown.
                if (rewardedVideoAd.a()) {
                    // The activity is passed to show() as the host for the full-screen ad.
                    Activity activityContext = ScrollingActivity.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void a() {
                            // Ad closed.
                            Log.e("onRewardedVideoAdClosed", "rewardItem n't loaded yet.");
                            Intent i = new Intent(ScrollingActivity.this, FavListActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void d() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // Ad failed to display.
                            startActivity(new Intent(ScrollingActivity.this, FavListActivity.class));
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                        }
                    };
                    rewardedVideoAd.show(activityContext, adCallback);
                } else {
                    Intent i = new Intent(ScrollingActivity.this, FavListActivity.class);
                    startActivity(i);
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String title = getString(R.string.Title);
                    String share_app = getString(R.string.shareapp);
                    String shareMessage = "\n" + title
                            + "\n\n";
                    shareMessage = shareMessage
                            + "https://play.google.com/store/apps/details?id="
                            + share_app + "\n\n";
                    share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme is tried first, and only a store app handles it. If no
                // activity matches, ActivityNotFoundException sends the same package id to the web
                // page instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store page as its own document task that leaves no history
                // entry behind.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        moreAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens a store search for the publisher's apps in whichever app handles the
                    // https link.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Studio&c=apps"));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Studio&c=apps"));
                    startActivity(i);
                    // Appending "" keeps a null message from being passed to Log.e as null.
                    Log.e("moreapp", ex.getMessage() + "");
                    Log.e("moreapp", ex.toString() + "");
                }
            }
        });


    }
}
