/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
 * serves. It only lets the app's code run: no ad server exists, so every load fails (no fill) unless a test
 * sets MobileAds.fill. See README.md.
 */
package com.google.android.gms.ads;

/** An ad's error. Nothing here reads its code or message. */
public class AdError {
    public AdError(int code, String message) {
    }
}
