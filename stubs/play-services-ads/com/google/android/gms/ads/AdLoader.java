/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
 * serves. It only lets the app's code run: no ad server exists, so every load fails (no fill) unless a test
 * sets MobileAds.fill. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads one native ad for its builder's listeners. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.fill) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad", "A native test ad."));
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
