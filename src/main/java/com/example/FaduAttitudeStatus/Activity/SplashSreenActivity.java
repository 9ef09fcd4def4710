/*
 * Splash screen that hands ad ids to TapCounter through its setters and requests the same
 * permissions as the main menu. After splashDelayMillis it opens ScrollingActivity. The delayed
 * start is posted on a Handler and cancelled in onDestroy, so the menu only opens if the splash
 * survives the whole delay.
 */
package com.example.FaduAttitudeStatus.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import status.fadu.FaduAttitudeStatus.R;
import app.model.TapCounter;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CHANGE_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

public class SplashSreenActivity extends AppCompatActivity {
    /**
     * Delay before the main menu opens: 5000 ms, or 5 seconds.
     */
    private static int splashDelayMillis = 5000;
    public int permissionRequestCode = 101;
    TapCounter adHelper;
    ProgressBar progressBar;
    /**
     * Created while the activity is constructed on the main thread, so the posted start runs on
     * the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sreen);

        // The ad ids are handed to TapCounter here, before the menu screen is started.
        adHelper = new TapCounter(this);
        adHelper.setAppId("ca-app-pub-0000000000000000~0000000000");
        adHelper.setBannerUnitId("ca-app-pub-3940256099942544/6300978111");
        adHelper.setInterstitialUnitId("ca-app-pub-3940256099942544/1033173712");
        adHelper.setRewardUnitId("ca-app-pub-3940256099942544/5224354917");

        progressBar = findViewById(R.id.ProgressBar01);
        progressBar.setProgress(0);


        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An exception from the request is only printed, so the splash still goes on to start the
        // timer.
        try {
            ActivityCompat.requestPermissions(SplashSreenActivity.this, new
                    String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, INTERNET, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, WRITE_SETTINGS, ACCESS_NETWORK_STATE}, permissionRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The progress bar moves by 5 only once, after the menu has already been started.
        handler.postDelayed(() -> {
            Intent i = new Intent(SplashSreenActivity.this, ScrollingActivity.class);
            startActivity(i);
            progressBar.incrementProgressBy(5);
        }, splashDelayMillis);
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating during the delay drops the pending start of the main menu.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission in the result is checked, against its current grant state
        // rather than grantResults. A denial of it shows one toast.
        int permissionCheck = ContextCompat.checkSelfPermission(SplashSreenActivity.this, permissions[0]);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(SplashSreenActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }



}
