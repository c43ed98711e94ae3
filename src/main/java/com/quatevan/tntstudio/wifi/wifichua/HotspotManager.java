/*
 * Reads and switches the device's Wi-Fi access point by calling WifiManager's getWifiApState and
 * setWifiApEnabled through reflection, since they are hidden from the public API. Any failure is
 * logged and reported as WIFI_AP_STATE_FAILED or false instead of being thrown. isEnabled builds
 * on getHotspotState.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Hotspot Manager
 */
public class HotspotManager {
    private Context context;
    private final WifiManager wifiManager;

    public HotspotManager(Context context) {
        this.context = context;
        this.wifiManager = ((WifiManager) this.context.getSystemService(Context.WIFI_SERVICE));
    }

    public WifiApState getHotspotState() {
        try {
            Method method = this.wifiManager.getClass().getMethod("getWifiApState");
            int state = (Integer) method.invoke(this.wifiManager);
            // map states reported in the 10..14 range onto the enum order
            if (state >= 10) state -= 10;
            // Indexes by enum declaration order: a raw 13 becomes 3, WIFI_AP_STATE_ENABLED, and a
            // raw 1 stays WIFI_AP_STATE_DISABLED. A value outside 0..4 after the adjustment throws
            // here, is caught, and ends as FAILED.
            return WifiApState.class.getEnumConstants()[state];
        } catch (Exception e) {
            Log.e(getClass().toString(), "", e);
        }
        return WifiApState.WIFI_AP_STATE_FAILED;
    }

    public boolean setHotspotEnabled(WifiConfiguration wifiConfiguration, boolean enabled) {
        try {
            // Station Wi-Fi is switched off only when enabling. MainActivity.startHotspot restores
            // the earlier Wi-Fi state when this returns false, and HotspotToggleListener turns
            // Wi-Fi back on after disabling.
            if (enabled) wifiManager.setWifiEnabled(false);
            Method method = this.wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, Boolean.TYPE);
            // The result is the hidden method's own boolean. The toggle listener passes a null
            // configuration with false to turn the hotspot off.
            return (Boolean) method.invoke(this.wifiManager, wifiConfiguration, enabled);
        } catch (Exception e) {
            Log.e(getClass().toString(), "", e);
        }

        return false;
    }


    public boolean isEnabled() {
        return getHotspotState() == WifiApState.WIFI_AP_STATE_ENABLED;
    }
}
