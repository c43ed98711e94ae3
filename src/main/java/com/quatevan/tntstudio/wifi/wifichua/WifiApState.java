/*
 * Access point states in the order getHotspotState indexes them; FAILED, the last entry, is also
 * the fallback.
 */
package com.quatevan.tntstudio.wifi.wifichua;

public enum WifiApState {
    WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING, WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
}
