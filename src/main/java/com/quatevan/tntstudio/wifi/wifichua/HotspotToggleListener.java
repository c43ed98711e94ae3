/*
 * Toggles the hotspot from the main button. When it is off, the typed name and password go to
 * MainActivity.startHotspot, which validates them; when it is on, it disables the access point,
 * turns Wi-Fi back on if it is off, and switches the screen to the disabled look.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.view.View;
import android.widget.Toast;

class HotspotToggleListener implements View.OnClickListener {
    final MainActivity activity;

    HotspotToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        if (!this.activity.hotspotManager.isEnabled()) {
            this.activity.startHotspot(this.activity.wifiNameEdit.getText().toString(), this.activity.wifiPassEdit.getText().toString());
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.tetheroff), Toast.LENGTH_SHORT).show();
        this.activity.hotspotManager.setHotspotEnabled(null, false);
        // Needed because setHotspotEnabled switched station Wi-Fi off when the hotspot was
        // started.
        if (!this.activity.wifiManager.isWifiEnabled()) {
            this.activity.wifiManager.setWifiEnabled(true);
        }
        this.activity.showDisabledState();
    }
}
