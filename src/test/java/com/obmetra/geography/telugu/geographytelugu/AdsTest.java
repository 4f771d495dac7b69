/*
 * Drives the interstitial slots, native ads and banner fallback through ApplicationClass,
 * ListScreen and ViewScreen. MobileAds.fill chooses whether a load succeeds, and answer() releases
 * the posted results. A test sets fill, builds a screen or calls showAd, then idles the main
 * looper so load callbacks reach the app. slot() reads the two private interstitial fields by
 * reflection, so a test can check which ad was shown or cleared. Order matters: fill is read when
 * a load answers, so setting it after a request but before answer() still makes that request fill.
 */
package com.obmetra.geography.telugu.geographytelugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obmetra.geography.telugu.geographytelugu.ads.TemplateView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Interstitials, native ads and the banner fallback (jobs 1, 4 and 5), through the ads SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * fill is a static field, so without this reset a test that turned it on would make loads fill
     * in whichever test runs next.
     */
    @After
    public void noFill() {
        MobileAds.fill = false;
    }

    /** Lets the SDK's pending answers reach the app. */
    static void answer() {
        // Runs the tasks posted to the main looper, which is where MobileAds.answer queues
        // initialization, interstitial and native results; until then no load callback has reached
        // the app.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ApplicationClass app() {
        return (ApplicationClass) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the private slot field called name; it is null while that slot holds no loaded ad, as
     * after a dismissal or a failed show.
     */
    static InterstitialAd slot(String name) throws Exception {
        Field field = ApplicationClass.class.getDeclaredField(name);
        field.setAccessible(true);
        return (InterstitialAd) field.get(app());
    }

    @Test
    public void bothPreloadedSlotsShowInTurnAndADismissedSlotReloadsAtOnce() throws Exception {
        ApplicationClass app = app();
        MobileAds.fill = true;
        // With fill on before the looper idles, both preloads answer with ads, so both slots hold
        // an ad when showAd runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        answer();
        InterstitialAd first = slot("mInterstitialAd"), second = slot("mInterstitialAd_2");
        app.showAd(activity);
        assertTrue(first.isShown());
        assertFalse(second.isShown());

        // Dismissing empties the first slot and starts its reload at once, but the reload has no
        // answer until answer() runs, so isRequestingAd stays true and the next showAd falls to
        // the second slot.
        first.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertNull(slot("mInterstitialAd"));
        assertTrue(app.isRequestingAd);
        app.showAd(activity);
        assertTrue(second.isShown());
        second.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertNull(slot("mInterstitialAd_2"));
        assertTrue(app.isRequestingAd_2);

        // The two reloads now fill with fresh, unshown ads and both request flags drop.
        answer();
        assertFalse(slot("mInterstitialAd").isShown());
        assertFalse(slot("mInterstitialAd_2").isShown());
        assertFalse(app.isRequestingAd || app.isRequestingAd_2);
    }

    @Test
    public void withNoAdLoadedShowAdRequestsOnASlotNotLoadingAndFailuresClearTheSlot() throws Exception {
        ApplicationClass app = app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        answer();
        assertNull(slot("mInterstitialAd"));
        assertNull(slot("mInterstitialAd_2"));
        assertFalse(app.isRequestingAd || app.isRequestingAd_2);

        // With both slots empty and idle, the first showAd requests on slot one; the second finds
        // slot one already loading and requests on slot two.
        app.showAd(activity);
        assertTrue(app.isRequestingAd);
        assertFalse(app.isRequestingAd_2);
        app.showAd(activity);
        assertTrue(app.isRequestingAd_2);

        // Both requests are still unanswered, so turning fill on now makes both of them fill.
        MobileAds.fill = true;
        answer();
        InterstitialAd first = slot("mInterstitialAd");
        assertFalse(first.isShown());
        // A failed show clears the slot but, unlike a dismissal, leaves it with no request in
        // flight.
        first.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(1, "Not shown."));
        assertNull(slot("mInterstitialAd"));
        assertFalse(app.isRequestingAd);
        slot("mInterstitialAd_2").getFullScreenContentCallback()
                .onAdFailedToShowFullScreenContent(new AdError(1, "Not shown."));
        assertNull(slot("mInterstitialAd_2"));
    }

    @Test
    public void viewScreenAsksForAnInterstitialOnEvenPagesOnly() throws Exception {
        MobileAds.fill = true;
        answer();
        InterstitialAd first = slot("mInterstitialAd");
        // page is static and read by ViewScreen when it is built: page 1 shows nothing, page 2
        // shows the preloaded first slot.
        ListScreen.page = 1;
        Robolectric.buildActivity(ViewScreen.class).setup();
        assertFalse(first.isShown());
        ListScreen.page = 2;
        Robolectric.buildActivity(ViewScreen.class).setup();
        assertTrue(first.isShown());
    }

    @Test
    public void aNativeAdThatArrivesFillsTheTemplateOnBothScreens() {
        MobileAds.fill = true;
        for (Class<? extends Activity> screen : List.of(ListScreen.class, ViewScreen.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            answer();
            TemplateView template = activity.findViewById(R.id.my_template);
            assertEquals(View.VISIBLE, template.getVisibility());
            // The loader's headline and body, joined with a newline; the empty ad container shows
            // no banner was added.
            assertEquals("Test ad\nA native test ad.", template.getText().toString());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
        }
    }

    /**
     * w400dp-xhdpi gives a screen 400 dp wide at density 2, that is 800 px; the banner's AdSize
     * width is in dp, so it must be 400, not 800.
     */
    @Test
    @Config(qualifiers = "w400dp-xhdpi")
    public void withNoNativeAdBothScreensShowABannerAsWideAsTheScreenInDp() {
        for (Class<? extends Activity> screen : List.of(ListScreen.class, ViewScreen.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            answer();
            // fill stays false, so the native load fails, the template stays gone and the
            // container's first child is the banner.
            assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
            AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
            assertEquals(activity.getString(R.string.banner_id), banner.getAdUnitId());
            assertEquals(400, banner.getAdSize().getWidth());
        }
    }
}
