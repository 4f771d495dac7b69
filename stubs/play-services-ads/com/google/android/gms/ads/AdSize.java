/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
 * serves. It only lets the app's code run: no ad server exists, so every load fails (no fill) unless a test
 * sets MobileAds.fill. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner size of the given width in dp, and the plain banner's height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
