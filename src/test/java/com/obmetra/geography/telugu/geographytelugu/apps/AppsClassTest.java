/*
 * Checks the more-apps screen against a list served over HTTPS from a temporary folder: the 18
 * tiles, the store link a tap opens, its fallback and the exit dialog. Each test gets a fresh
 * folder and server from serve() and writes apps_18.json with serveList when it wants a list. It
 * builds the screen with start() and reads each tile's image request and tap intent through
 * tile(), image() and tap(). The download's result is posted, so start() must idle the main looper
 * before any tile is read.
 */
package com.obmetra.geography.telugu.geographytelugu.apps;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpsServer;

import appshost.AppsHostServer;

import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

/** More apps (jobs 6 and 7), fed by the apps-list server's stand-in on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppsClassTest {
    /**
     * Store details address; a tap is expected to open it with the tile's package appended, e.g.
     * STORE + "com.example.app3".
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * A new empty folder each test, so a list written by one test is never served to another.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    HttpsServer server;

    @Before
    public void serve() throws Exception {
        // The trust store named in the system properties also serves as the server's key store, so
        // the app's HTTPS client trusts the certificate the server presents.
        server = AppsHostServer.start(served.getRoot().toPath(), System.getProperty("javax.net.ssl.trustStore"),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        // the download then runs within onCreate, and its result reaches the screen when the main looper idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        // Frees port 443 so the next test's server can bind it.
        server.stop(0);
    }

    void serveList(int entries) throws Exception {
        JSONArray apps = new JSONArray();
        for (int i = 0; i < entries; i++) {
            apps.put(new JSONObject().put("appimage", "https://apps-host.example/" + i + ".png")
                    .put("apppackage", "com.example.app" + i));
        }
        Files.write(served.getRoot().toPath().resolve("apps_18.json"),
                new JSONObject().put("Apps", apps).toString().getBytes(UTF_8));
    }

    /**
     * Idling delivers the posted result of the download that onCreate ran, so the tiles show the
     * served or the bundled list.
     */
    static AppsClass start() {
        AppsClass apps = Robolectric.buildActivity(AppsClass.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return apps;
    }

    static ImageView tile(AppsClass apps, int i) {
        // Casts to the adapter's holder to reach its thumbnail; the h2000dp screen keeps all 18
        // tiles laid out, so the holder exists.
        return ((AppsClass.GalleryAdapter.MyViewHolder) apps.recyclerView.findViewHolderForAdapterPosition(i)).thumbnail;
    }

    /** What Glide was asked to load into the tile. */
    static String image(AppsClass apps, int i) {
        // Glide keeps its request on the view under this tag; its text names the loaded model as
        // model=<url>, so the tests match up to the comma to avoid a prefix match.
        return String.valueOf(tile(apps, i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    static Intent tap(AppsClass apps, int i) {
        tile(apps, i).performClick();
        return shadowOf(apps).getNextStartedActivity();
    }

    @Test
    public void anEighteenEntryListReplacesTheTilesAndATapOpensItsPackageInTheStore() throws Exception {
        serveList(18);
        AppsClass apps = start();
        // Served image i and package i must land on tile i, so the list's order is kept.
        for (int i = 0; i < 18; i++) {
            assertTrue(image(apps, i).contains("model=https://apps-host.example/" + i + ".png,"));
            Intent store = tap(apps, i);
            assertEquals(STORE + "com.example.app" + i, store.getDataString());
            // The tap targets the store app by package name.
            assertEquals("com.android.vending", store.getPackage());
        }
    }

    @Test
    public void withoutEighteenEntriesTheBundledTilesStay() throws Exception {
        // With -1 no file is written, so the request gets a 404; 1 and 5 entries are too few. Each
        // case must keep isLoaded false and the bundled icons and packages.
        for (int entries : new int[] {-1, 1, 5}) { // -1: no list served
            if (entries >= 0) {
                serveList(entries);
            }
            AppsClass apps = start();
            assertFalse(apps.isLoaded);
            assertTrue(image(apps, 17).contains("model=" + apps.icons[17] + ","));
            assertEquals(STORE + apps.pkgs[0], tap(apps, 0).getDataString());
        }
    }

    @Test
    public void withoutTheStoreAppATapOpensTheTilesPackageWithAnyHandler() throws Exception {
        serveList(18);
        AppsClass apps = start();
        // With checkActivities on, starting an intent that no activity resolves throws. Only a
        // plain ACTION_VIEW of the store URL is registered, so the intent aimed at the store
        // package fails and the tap must retry without a package.
        shadowOf(apps.getApplication()).checkActivities(true);
        Intent any = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(STORE + "com.example.app3"));
        shadowOf(apps.getPackageManager()).addResolveInfoForIntent(any, new android.content.pm.ResolveInfo());
        Intent opened = tap(apps, 3);
        assertEquals(STORE + "com.example.app3", opened.getDataString());
        assertNull(opened.getPackage());
    }

    @Test
    public void backAsksToExitCancelClosesTheScreenAndYesGoesHomeAndEndsTheProcess() {
        // Runs the dialog twice on fresh screens, once per button.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            AppsClass apps = start();
            apps.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do You Want to Exit  ?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent home = shadowOf(apps).getNextStartedActivity();
            // Cancel closes just this screen and starts nothing; yes starts the home screen and
            // kills the process.
            if (button == AlertDialog.BUTTON_NEGATIVE) {
                assertTrue(apps.isFinishing());
                assertNull(home);
            } else {
                assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
                assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            }
        }
    }
}
