/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
 * serves. It only lets the app's code run: no ad server exists, so every load fails (no fill) unless a test
 * sets MobileAds.fill. See README.md.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
