/*
 * Checks the launcher screen's topic list, the page a tap opens, a page with no topic, and the
 * back action. launch() resolves the launcher through the package manager and casts it to
 * ListScreen, so a different launcher fails every test that uses it. row() reaches a laid-out row
 * through its view holder. The static ListScreen.page carries the tapped position to ViewScreen,
 * which reads it when built.
 */
package com.obmetra.geography.telugu.geographytelugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.obmetra.geography.telugu.geographytelugu.apps.AppsClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Start, the topic list, reading a topic and leaving the list (jobs 1, 2, 3 and 8). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ListScreenTest {

    /** Starts the manifest's launcher activity as the host does. */
    static ListScreen launch() throws Exception {
        // getLaunchIntentForPackage finds the activity the manifest marks as launcher, so the test
        // starts whatever the manifest names rather than a class chosen here.
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ListScreen list = (ListScreen) Robolectric.buildActivity(launcher, intent).setup().get();
        // Lets work the screen posted during setup run before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * findViewHolderForAdapterPosition is null for a row not laid out; the class's tall h2000dp
     * screen keeps all 13 rows laid out, so every k has a holder.
     */
    static TextView row(ListScreen list, int k) {
        return (TextView) ((RecyclerView) list.findViewById(R.id.list)).findViewHolderForAdapterPosition(k).itemView;
    }

    @Test
    public void theHostStartsTheAppClassAndTheLauncherListsTheTopicsInMallanna() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        ListScreen list = launch();
        // Built from the same asset file, for comparison with the title's and each row's typeface.
        Typeface mallanna = Typeface.createFromAsset(list.getAssets(), "mallanna.ttf");
        assertEquals(mallanna, ((TextView) list.findViewById(R.id.app_title)).getTypeface());
        assertEquals(13, ((RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount());
        for (int k = 0; k < 13; k++) {
            assertEquals(list.names[k], row(list, k).getText().toString());
            assertEquals(mallanna, row(list, k).getTypeface());
        }
    }

    @Test
    public void aTapOnRowKOpensThePageHeadedByNameK() throws Exception {
        ListScreen list = launch();
        for (int k = 0; k < 13; k++) {
            // Each tap stores k in ListScreen.page and starts ViewScreen; that intent is then
            // built into a screen whose text's first line must be names[k].
            row(list, k).performClick();
            assertEquals(k, ListScreen.page);
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(ViewScreen.class.getName(), next.getComponent().getClassName());
            ViewScreen view = Robolectric.buildActivity(ViewScreen.class, next).setup().get();
            assertEquals(list.names[k], view.text.getText().toString().split("\n")[0]);
        }
    }

    @Test
    public void aPageThatNoCaseMapsShowsNothingAndAsksForNoInterstitial() throws Exception {
        // An interstitial is preloaded first so a show would be visible in the slot, then fill is
        // turned off; NO_POSITION is -1, which no topic case takes, so the text stays empty and no
        // ad is shown.
        MobileAds.fill = true;
        AdsTest.answer();
        MobileAds.fill = false;
        ListScreen.page = RecyclerView.NO_POSITION;
        ViewScreen view = Robolectric.buildActivity(ViewScreen.class).setup().get();
        assertEquals("", view.text.getText().toString());
        assertFalse(AdsTest.slot("mInterstitialAd").isShown());
    }

    @Test
    public void backOnTheListOpensMoreAppsOverIt() throws Exception {
        ListScreen list = launch();
        // Back from the list starts the more-apps screen, and the list is not finished under it.
        list.onBackPressed();
        assertEquals(AppsClass.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(list.isFinishing());
    }
}
