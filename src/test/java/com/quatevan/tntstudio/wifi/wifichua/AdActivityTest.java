/*
 * Robolectric tests of AdActivity, the screen that fetches a page and lists apps from it. Each
 * test serves a folder through PageServer on the http.proxyPort port, so the activity's web
 * requests read local files. AsyncTask work runs inline and the main looper is idled, so results
 * reach the list before the asserts. The cases are a good page, no network, a page that is not
 * JSON, and a missing page.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import web.PageServer;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private HttpServer server;

    @Before
    public void runTasksInline() {
        // AsyncTask background work then runs on the calling thread, so a task the activity starts
        // ends before the call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        // Restores the default executor so the inline override does not carry into other tests;
        // server stays null when a test never called open, hence the check.
        ShadowPausedAsyncTask.reset();
        if (server != null) server.stop(0);
    }

    /** Serves a folder on the proxy port that the build sets, and opens the app list. */
    private AdActivity open(Path site) throws Exception {
        // The build must set the http.proxyPort property: the activity's HTTP traffic goes to that
        // port, so the server must listen there for requests to reach these files.
        server = PageServer.start(site, Integer.getInteger("http.proxyPort"));
        AdActivity activity = Robolectric.setupActivity(AdActivity.class);
        // Runs what was posted to the main thread, such as the list results handed back after the
        // download.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /** Picasso is a singleton that outlives each test, so only this test loads icons. */
    @Test
    public void listsTheAppsWithTheirIconsAndOpensATappedOne() throws Exception {
        AdActivity activity = open(Paths.get("stubs/web/site"));
        ListView list = activity.findViewById(R.id.list_app);
        assertEquals(2, list.getChildCount());
        assertEquals("Torch Light", ((TextView) list.getChildAt(0).findViewById(R.id.tvAd)).getText().toString());
        ImageView icon = list.getChildAt(1).findViewById(R.id.imvAd);
        // Icons load off the main thread, so this polls up to 40 times, each a 50 ms sleep plus
        // 250 ms of looper time, about 2 s of real time at most, before the assert.
        for (int i = 0; i < 40 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(icon.getDrawable());
        // Taps the second row (position 1, id 0); the expected intent shows the row's app is
        // opened as a store page.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.battery", intent.getDataString());
    }

    @Test
    public void closesWithoutANetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the activity finish during setup, without serving any page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(Robolectric.setupActivity(AdActivity.class).isFinishing());
    }

    @Test
    public void closesOnAPageThatIsNotJson() throws Exception {
        Path site = Files.createTempDirectory("site");
        Files.createDirectories(site.resolve("2016/01"));
        // The page sits at a path the activity requests, but its post-body holds plain text, and
        // the activity must react by finishing.
        Files.writeString(site.resolve("2016/01/newwifihotspot.html"), "<div class=\"post-body\">no list</div>");
        assertTrue(open(site).isFinishing());
    }

    @Test
    public void staysEmptyWhenThePageIsMissing() throws Exception {
        // An empty folder makes every request a 404; the activity then stays open with an empty
        // adapter instead of finishing.
        AdActivity activity = open(Files.createTempDirectory("site"));
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.adapter.getCount());
    }
}
