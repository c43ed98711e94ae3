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
            Method localMethod = this.wifiManager.getClass().getMethod("getWifiApState", new Class[0]);
            int i = (Integer) localMethod.invoke(this.wifiManager, new Object[0]);
            // map states reported in the 10..14 range onto the enum order
            if (i >= 10) i -= 10;
            return WifiApState.class.getEnumConstants()[i];
        } catch (Exception localException) {
            Log.e(getClass().toString(), "", localException);
        }
        return WifiApState.WIFI_AP_STATE_FAILED;
    }

    public boolean setHotspotEnabled(WifiConfiguration paramWifiConfiguration, boolean paramBoolean) {
        try {
            if (paramBoolean) wifiManager.setWifiEnabled(false);
            Method localMethod = this.wifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE});
            WifiConfiguration localWifiConfiguration = paramWifiConfiguration;
            boolean bool = ((Boolean) localMethod.invoke(this.wifiManager, new Object[]{localWifiConfiguration, Boolean.valueOf(paramBoolean)})).booleanValue();
            return bool;
        } catch (Exception localException) {
            Log.e(getClass().toString(), "", localException);
        }

        return false;
    }


    public boolean isEnabled() {
        return getHotspotState() == WifiApState.WIFI_AP_STATE_ENABLED;
    }
}
