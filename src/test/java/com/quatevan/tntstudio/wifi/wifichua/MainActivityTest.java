/*
 * Robolectric tests of MainActivity, the hotspot screen: its saved name and password, the toggle
 * button, the status text and colour, and the rate, share and app-list buttons. ApShadow replaces
 * WifiManager.getWifiApState with the static state field, so each test picks the device's hotspot
 * state before starting the activity. Preferences go through the real SharedPreferences file the
 * app uses, so tests check both what is shown and what is saved. HotspotManager is swapped inside
 * a test to make a start succeed, because the SDK has no way to start it.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ApShadow.class)
public class MainActivityTest {
    @Implements(WifiManager.class)
    public static class ApShadow extends ShadowWifiManager {
        /**
         * Static and shared by all WifiManager instances; tests set it before the activity or
         * HotspotManager reads it.
         */
        static int state;

        @Implementation
        protected int getWifiApState() {
            return state;
        }
    }

    /**
     * Same file and keys the app saves to, so a test can seed values before start and read back
     * what a click saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wifihotspotchua_path", 0);

    @Before
    public void deviceOff() {
        // Codes map to WifiApState values in declaration order from 10 (see
        // readsDeviceStatesInEnumOrderAndFailsSafely), so 11 is the second value, which the screen
        // shows as off.
        ApShadow.state = 11;
    }

    private MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertShows(MainActivity activity, boolean on) {
        ImageView button = activity.findViewById(R.id.btnHotspot);
        // The button shows the action on offer, not the state: a running hotspot shows ic_btnoff
        // and a stopped one ic_btnon.
        assertEquals(on ? R.drawable.ic_btnoff : R.drawable.ic_btnon, shadowOf(button.getDrawable()).getCreatedFromResId());
        TextView status = activity.findViewById(R.id.tvStatus);
        assertEquals(activity.getString(on ? R.string.on : R.string.off), status.getText().toString());
        // On is green_dark, off is plain Color.RED.
        assertEquals(on ? activity.getColor(R.color.green_dark) : Color.RED, status.getCurrentTextColor());
    }

    /**
     * Fills both fields then clicks, as a user would before the app validates and saves them.
     */
    private void toggle(MainActivity activity, String name, String pass) {
        activity.wifiNameEdit.setText(name);
        activity.wifiPassEdit.setText(pass);
        activity.findViewById(R.id.btnHotspot).performClick();
    }

    @Test
    public void opensEmptyAndOffWhenNothingSaved() {
        MainActivity activity = start();
        assertEquals("", text(activity, R.id.edit_wifiname));
        assertEquals("", text(activity, R.id.edit_wifipass));
        assertShows(activity, false);
        assertEquals(activity.getColor(R.color.blue_main), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void opensWithSavedHotspotAndOnWhenDeviceReportsEnabled() {
        // commit writes synchronously, so the values are there before the activity reads them in
        // setup; 13 is the code read as enabled.
        prefs.edit().putString("wifihotspotchua_wifiname", "Home").putString("wifihotspotchua_wifipassword", "secret12").commit();
        ApShadow.state = 13;
        MainActivity activity = start();
        assertEquals("Home", text(activity, R.id.edit_wifiname));
        assertEquals("secret12", text(activity, R.id.edit_wifipass));
        assertShows(activity, true);
    }

    @Test
    public void turnsHotspotOnAndSavesIt() {
        MainActivity activity = start();
        toggle(activity, "Home", "secret12");
        assertEquals("Home", prefs.getString("wifihotspotchua_wifiname", null));
        assertEquals("secret12", prefs.getString("wifihotspotchua_wifipassword", null));
        // SDK 35 has no setWifiApEnabled, so the start fails: off, with Wi-Fi left as it was
        assertEquals(activity.getString(R.string.tetherfail), ShadowToast.getTextOfLatestToast());
        // The failed start must not leave Wi-Fi turned off.
        assertTrue(activity.wifiManager.isWifiEnabled());
        assertShows(activity, false);
        // This stub reports success, so the second click goes down the success path with the name
        // and password already typed.
        activity.hotspotManager = new HotspotManager(activity) {
            @Override
            public boolean setHotspotEnabled(WifiConfiguration configuration, boolean enabled) {
                return true;
            }
        };
        activity.findViewById(R.id.btnHotspot).performClick();
        assertEquals(activity.getString(R.string.tetheron), ShadowToast.getTextOfLatestToast());
        assertShows(activity, true);
    }

    @Test
    public void refusesMissingOrShortCredentials() {
        MainActivity activity = start();
        // An empty name is refused with warning; a 5-character password is refused with warn while
        // secret12, 8 characters, is accepted elsewhere.
        toggle(activity, "", "secret12");
        assertEquals(activity.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
        toggle(activity, "Home", "short");
        assertEquals(activity.getString(R.string.warn), ShadowToast.getTextOfLatestToast());
        // A refused toggle must save neither field.
        assertTrue(prefs.getAll().isEmpty());
        assertShows(activity, false);
    }

    @Test
    public void turnsHotspotOffAndWifiBackOn() {
        ApShadow.state = 13;
        MainActivity activity = start();
        // Wi-Fi is turned off first so the next assert shows that stopping the hotspot turns it
        // back on.
        activity.wifiManager.setWifiEnabled(false);
        activity.findViewById(R.id.btnHotspot).performClick();
        assertEquals(activity.getString(R.string.tetheroff), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.wifiManager.isWifiEnabled());
        assertShows(activity, false);
    }

    @Test
    public void readsDeviceStatesInEnumOrderAndFailsSafely() {
        HotspotManager manager = new HotspotManager(RuntimeEnvironment.getApplication());
        WifiApState[] states = WifiApState.values();
        for (int i = 0; i < states.length; i++) {
            // For example, state 13 must read as states[3], the fourth declared value.
            ApShadow.state = 10 + i;
            assertEquals(states[i], manager.getHotspotState());
        }
        // Checks the fallback: getHotspotState must give WIFI_AP_STATE_FAILED for code 15 rather
        // than throw.
        ApShadow.state = 15;
        assertEquals(WifiApState.WIFI_AP_STATE_FAILED, manager.getHotspotState());
    }

    @Test
    public void rateShareAndAppsOpenTheirScreens() {
        MainActivity activity = start();
        String store = "market://details?id=" + activity.getPackageName();
        activity.findViewById(R.id.imvRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        activity.findViewById(R.id.imvShare).performClick();
        // The started activity is the chooser; the share intent itself rides in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.imvApp).performClick();
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerHidesWhenTheAdFailsToLoad() {
        MainActivity activity = start();
        // Idling runs the failure that the AdView stub posted from loadAd, and the activity hides
        // the banner in response.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void leavingOpensTheAppList() {
        MainActivity activity = start();
        // finish itself must also start AdActivity, so leaving the main screen opens the app list.
        activity.finish();
        assertTrue(activity.isFinishing());
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
