/*
 * Keeps two interstitial ads loading in the background for the whole app, so that any activity can
 * show one through showAd. Each slot has its own ad field, load callback, full-screen callback and
 * in-flight flag, and neither slot touches the other's state. onCreate starts the ads SDK and one
 * load per slot. A load callback stores the ad and attaches its slot's full-screen callback, and
 * dismissing an ad empties that slot and reloads it.
 */
package com.obmetra.geography.telugu.geographytelugu;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ApplicationClass extends Application {

    /**
     * Null means the slot has no ad ready. A load callback fills the slot, and it is cleared when
     * its ad is dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd,mInterstitialAd_2;
    InterstitialAdLoadCallback adLoadCallback,adLoadCallback_2;
    FullScreenContentCallback screenContentCallback,screenContentCallback_2;
    /**
     * True while a load for that slot is pending, so showAd does not start a second request for
     * the same slot. Each load callback resets it to false.
     */
    boolean isRequestingAd =false,isRequestingAd_2 =false;
    /**
     * Shows slot 1 if it is ready, otherwise slot 2. With neither ready it shows nothing and only
     * starts a load for the first slot with no request pending, so the caller can get no ad on
     * this call.
     */
    public void showAd(Activity activity){

        if (mInterstitialAd!=null){
            mInterstitialAd.show(activity);
        }else

            if (mInterstitialAd_2!=null){
                mInterstitialAd_2.show(activity);
            }else
                {
                if (!isRequestingAd){
                    InterstitialAd.load(
                            getApplicationContext(),
                            getString(R.string.inter_id),
                            new AdRequest.Builder().build(),
                            adLoadCallback);

                    isRequestingAd = true;
                }else if (!isRequestingAd_2){
                    InterstitialAd.load(
                            getApplicationContext(),
                            getString(R.string.inter_id),
                            new AdRequest.Builder().build(),
                            adLoadCallback_2);
                    isRequestingAd_2 = true;
                }
            }

    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The full-screen callback is read from its field when an ad arrives, so the one assigned
        // below is attached even though it is created after this callback.
        adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(screenContentCallback);
                isRequestingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is not retried here. The next showAd call that finds both slots
                // empty starts a new request.
                mInterstitialAd=null;
                isRequestingAd = false;
            }
        };
        screenContentCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // The slot is cleared before reloading so that showAd cannot reach the dismissed
                // ad, and one dismissal is enough to refill the slot.
                mInterstitialAd = null;
                InterstitialAd.load(
                        getApplicationContext(),
                        getString(R.string.inter_id),
                        new AdRequest.Builder().build(),
                        adLoadCallback);
                isRequestingAd = true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Unlike a dismissal, a failure to show starts no reload, and the slot waits for a
                // later showAd call.
                mInterstitialAd = null;
                isRequestingAd = false;
            }
        };
        InterstitialAd.load(
                getApplicationContext(),
                getString(R.string.inter_id),
                new AdRequest.Builder().build(),
                adLoadCallback);
        isRequestingAd = true;
        // Slot 2 mirrors slot 1 with its own fields and requests the same ad unit id resource.
        adLoadCallback_2 = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd_2 =null;
                isRequestingAd_2 =false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd_2 =interstitialAd;
                mInterstitialAd_2.setFullScreenContentCallback(screenContentCallback_2);
                isRequestingAd_2 =false;
            }
        };
        screenContentCallback_2 = new FullScreenContentCallback(){

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mInterstitialAd_2 = null;
                InterstitialAd.load(
                        getApplicationContext(),
                        getString(R.string.inter_id),
                        new AdRequest.Builder().build(),
                        adLoadCallback_2);
                isRequestingAd_2 = true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                mInterstitialAd_2 = null;
                isRequestingAd_2 = false;
            }
        };
        // Runs only after both slot 2 callbacks are assigned. After this line both slots have a
        // request pending.
        InterstitialAd.load(
                getApplicationContext(),
                getString(R.string.inter_id),
                new AdRequest.Builder().build(),
                adLoadCallback_2);
        isRequestingAd_2 = true;
    }
}
