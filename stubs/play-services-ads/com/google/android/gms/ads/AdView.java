/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
 * serves. It only lets the app's code run: no ad server exists, so every load fails (no fill) unless a test
 * sets MobileAds.fill. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view that keeps its banner's unit id and size. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes its banner's size, as the SDK's view does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }

    /** No banner fills here, and with no listener set the failure reaches no one: the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
