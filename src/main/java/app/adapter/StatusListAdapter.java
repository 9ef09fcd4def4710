/*
 * Lists status rows and native-ad rows in a RecyclerView, choosing the layout from each RowItem's
 * view type. Tapping a status row opens TestingActivity with the tapped status, the shared title
 * and id lists, and the row's id. Taps are counted through a TapCounter. On the third tap an
 * interstitial is shown first if one has loaded, and its close listener starts TestingActivity
 * instead. The context, counter, last tapped status, its id and the interstitial are static, so
 * every holder and listener reads whichever values were written last. onAdClosed relies on the tap
 * handler having stored the message and id before show().
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RowItem;
import app.model.TapCounter;

import com.example.FaduAttitudeStatus.Activity.AllStatusActivity;
import com.example.FaduAttitudeStatus.Activity.TestingActivity;
import com.example.FaduAttitudeStatus.ad.TemplateStyle;
import com.example.FaduAttitudeStatus.ad.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import status.fadu.FaduAttitudeStatus.R;

public class StatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so the static holder classes can reach it; each constructor call overwrites it for
     * every instance.
     */
    private static Context mContext;
    /**
     * These hold the lists that AllStatusActivity.titles and idStrings referred to when this class
     * was initialised; a later reassignment of those fields is not seen here.
     */
    public static ArrayList<String> imageList = AllStatusActivity.titles;
    public static ArrayList<String> idList = AllStatusActivity.idStrings;
    List<RowItem> items;
    static TapCounter clickCounter;
    int clickCount = 0;
    static String statusMessage;
    static CharSequence bannerText;
    public static InterstitialAd interstitialAd;

    public StatusListAdapter(Context mContext, List<RowItem> items) {

        this.items = items;
        StatusListAdapter.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The view types in use are 1 for a status row and 2 for an ad row; onCreateViewHolder
        // builds the matching holder.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final RowItem dataAdapterOBJ = items.get(holder.getAdapterPosition());
        // Ad rows need no binding, since each AdViewHolder loads and shows its own ad when it is
        // created.
        if (holder.getItemViewType() == 1) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            Log.e("dataAdapterOBJ", "" + dataAdapterOBJ);
            Log.e("dataAdapterOBJ.ImageURL", "" + dataAdapterOBJ.getUrl());
            itemHolder.urlText.setText(String.valueOf(dataAdapterOBJ.getUrl()));
            itemHolder.idText.setText(String.valueOf(dataAdapterOBJ.getId()));

            // Each bind makes a new counter, which replaces the static one that every listener
            // uses.
            clickCounter = new TapCounter(mContext);
            itemHolder.urlText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With a stored count of 2, this becomes 3, so the interstitial branch runs
                    // and the count is then reset to 0. Stored counts of 0 and 1 become 1 and 2
                    // and go straight to TestingActivity.
                    clickCount = clickCounter.getCount();
                    clickCount++;

                    clickCounter.setCount(clickCount);
                    int counter = clickCounter.getCount();
                    Log.e("couter", "" + counter);
                    // Kept in static fields so onAdClosed can send the same message and id after
                    // the ad closes.
                    statusMessage = String.valueOf(itemHolder.urlText.getText());
                    bannerText = itemHolder.idText.getText();

                    Log.e("statussssss", "" + statusMessage);
                    Log.e("bannerid", "" + bannerText);

                    // Every third tap shows the interstitial when it is ready
                    if (counter == 3) {
                        if (interstitialAd.isLoaded()) {

                            // In this case TestingActivity is started from the ad's onAdClosed
                            // listener, not here.
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(mContext, TestingActivity.class);
                            clickCounter.setLaunchFlag(1);
                            intent.putExtra("message", statusMessage);
                            intent.putStringArrayListExtra("imagearray", imageList);
                            intent.putStringArrayListExtra("idarray", idList);
                            intent.putExtra("position", String.valueOf(bannerText));
                            mContext.startActivity(intent);
                        }
                        // The count resets whether or not the ad showed, so the next three taps
                        // start a new cycle.
                        clickCounter.setCount(0);
                    } else {
                        Intent intent = new Intent(mContext, TestingActivity.class);
                        clickCounter.setLaunchFlag(1);
                        intent.putExtra("message", statusMessage);
                        intent.putStringArrayListExtra("imagearray", imageList);
                        intent.putStringArrayListExtra("idarray", idList);
                        intent.putExtra("position", bannerText);
                        mContext.startActivity(intent);
                    }


                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2, and that null is returned.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1;
        switch (viewType) {
            case 1:
                v1 = inflater.inflate(R.layout.item_dress, parent, false);
                viewHolder = new ItemViewHolder(v1);
                break;
            case 2:
                View v2 = inflater.inflate(R.layout.recy_ad_lyout, parent, false);
                viewHolder = new StatusListAdapter.AdViewHolder(v2);
                break;
        }
        return viewHolder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView urlText, idText;

        public ItemViewHolder(View view) {
            super(view);
            urlText = view.findViewById(R.id.VolleyImageView);
            idText = view.findViewById(R.id.Vollyid);

            // Each new status holder initialises MobileAds, replaces the shared interstitial with
            // a fresh one and starts loading it. The ad shown on a third tap is therefore the one
            // made by the holder created last.
            String adMob_App_Id = mContext.getString(R.string.appid);
            String adMob_Inter_Id = mContext.getString(R.string.interstiaunitid);
            MobileAds.initialize(mContext, adMob_App_Id);
            interstitialAd = new InterstitialAd(mContext);
            interstitialAd.setAdUnitId(adMob_Inter_Id);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent intent = new Intent(mContext, TestingActivity.class);
                    clickCounter.setLaunchFlag(1);
                    intent.putExtra("message", statusMessage);
                    intent.putStringArrayListExtra("imagearray", imageList);
                    intent.putStringArrayListExtra("idarray", idList);
                    intent.putExtra("position", bannerText);
                    mContext.startActivity(intent);
                }
            });


        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        private ColorDrawable background;

        public AdViewHolder(View view) {
            super(view);

            // Each ad row holder requests its own native ad once, when it is created; rebinding a
            // recycled holder to another ad row keeps the ad it already has.
            String nativAdUnitId = mContext.getString(R.string.nativeunitid);
            AdLoader.Builder builder = new AdLoader.Builder(mContext, nativAdUnitId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                    TemplateStyle.Builder styles = new TemplateStyle.Builder();
                    styles.withBackground(background);
                    TemplateStyle templateStyle = styles.build();
                    TemplateView templateView = view.findViewById(R.id.re_my_template);
                    // The template is made visible only once an ad has loaded.
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(templateStyle);
                    templateView.setNativeAd(ad);


                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }


    }


}
