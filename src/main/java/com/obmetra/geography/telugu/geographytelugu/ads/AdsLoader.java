package com.obmetra.geography.telugu.geographytelugu.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obmetra.geography.telugu.geographytelugu.R;

public class AdsLoader {
    Context context;
    Activity activity;
    public AdsLoader(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }
    public void loadBanner(RelativeLayout containerlayout) {
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(context.getString(R.string.banner_id));
        // With a null container the banner is still requested but is never attached to any view.
        if (containerlayout != null) {
            try {
                containerlayout.removeAllViews();
                containerlayout.addView(mAdView);
            } catch (Exception e) {}
        }
        // Determine the screen width (less decorations) to use for the ad width.
        mAdView.setAdSize(getAdSize());
        // Create an ad request to load your ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id and the ad size must both be set before loadAd is called.
        mAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp, for example 1080 px / 2.75 density = 392 dp.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
