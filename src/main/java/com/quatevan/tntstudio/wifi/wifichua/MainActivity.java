/*
 * Main screen for sharing the connection as a password-protected hotspot. onCreate restores the
 * saved name and password, creates HotspotManager and WifiManager, attaches the rate, apps, share
 * and hotspot listeners, draws the current state and loads a banner ad. startHotspot checks the
 * input, saves it, builds a WPA/WPA2 PSK configuration and enables the access point, while
 * showEnabledState and showDisabledState keep the button and status text in step. Finishing this
 * screen always opens AdActivity.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {
    private ImageView hotspotButton;
    /**
     * Package-private so HotspotToggleListener can read the typed name and password.
     */
    EditText wifiNameEdit;
    EditText wifiPassEdit;
    private TextView statusText;
    /**
     * Both managers are assigned in onCreate and used by HotspotToggleListener, so they are null
     * until onCreate runs.
     */
    HotspotManager hotspotManager;
    WifiManager wifiManager;
    private ImageView rateButton, appButton, shareButton;

    /**
     * Does nothing when the hotspot is already on. Both fields must be non-empty, and the password
     * must be at least 8 characters, the WPA passphrase minimum: "abc1234" shows the warn toast,
     * while "abc12345" goes ahead.
     */
    void startHotspot(String wifiName, String wifiPass) {
        if (!hotspotManager.isEnabled()) {
            if (wifiName.isEmpty() || wifiPass.isEmpty()) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.warning), Toast.LENGTH_SHORT).show();
            } else {
                if (wifiPass.length() < 8) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.warn), Toast.LENGTH_SHORT).show();
                } else {
                    // The values are saved before the start attempt, so they are remembered even
                    // when enabling fails.
                    SharedPrefsHelper.putString(this, "wifihotspotchua_path", "wifihotspotchua_wifiname", wifiName);
                    SharedPrefsHelper.putString(this, "wifihotspotchua_path", "wifihotspotchua_wifipassword", wifiPass);
                    // Allows both RSN (WPA2) and WPA, both CCMP and TKIP ciphers, and PSK key
                    // management, so clients of either generation can join with the preSharedKey.
                    WifiConfiguration wifiConfiguration = new WifiConfiguration();
                    wifiConfiguration.SSID = wifiName;
                    wifiConfiguration.preSharedKey = wifiPass;
                    wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                    wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    // Captured before setHotspotEnabled, which turns Wi-Fi off; the failure branch
                    // restores exactly this value.
                    boolean wifiEnabled = wifiManager.isWifiEnabled();
                    if (hotspotManager.setHotspotEnabled(wifiConfiguration, true)) {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.tetheron), Toast.LENGTH_SHORT).show();
                        showEnabledState();
                    } else {
                        wifiManager.setWifiEnabled(wifiEnabled);
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.tetherfail), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * The enabled state pairs with the ic_btnoff drawable and the disabled state with ic_btnon;
     * keep that pairing when changing either method.
     */
    private void showEnabledState() {
        hotspotButton.setImageResource(R.drawable.ic_btnoff);
        statusText.setText(getResources().getString(R.string.on));
        statusText.setTextColor(getResources().getColor(R.color.green_dark));
    }

    /**
     * Package-private and final; HotspotToggleListener calls it after turning the hotspot off.
     */
    final void showDisabledState() {
        hotspotButton.setImageResource(R.drawable.ic_btnon);
        statusText.setText(getResources().getString(R.string.off));
        statusText.setTextColor(Color.RED);
    }


    @Override
    public void finish() {
        startActivity(new Intent(this, AdActivity.class));
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.hotspotButton = (ImageView) findViewById(R.id.btnHotspot);
        this.wifiNameEdit = (EditText) findViewById(R.id.edit_wifiname);
        this.wifiPassEdit = (EditText) findViewById(R.id.edit_wifipass);
        this.statusText = (TextView) findViewById(R.id.tvStatus);
        shareButton = (ImageView) findViewById(R.id.imvShare);
        this.rateButton = (ImageView) findViewById(R.id.imvRate);
        this.appButton = (ImageView) findViewById(R.id.imvApp);
        // Same preference file and keys that startHotspot writes.
        String wifiName = SharedPrefsHelper.getString(this, "wifihotspotchua_path", "wifihotspotchua_wifiname");
        String wifiPass = SharedPrefsHelper.getString(this, "wifihotspotchua_path", "wifihotspotchua_wifipassword");
        // setStatusBarColor exists only from Lollipop on; the translucent flag is cleared so the
        // system draws the colored bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.blue_main));
        }
        this.wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        this.hotspotManager = new HotspotManager(this);
        // The fields are pre-filled only when both saved values are non-empty; if only one was
        // saved, both boxes keep their layout defaults.
        if (!(wifiName.isEmpty() || wifiPass.isEmpty())) {
            this.wifiNameEdit.setText(wifiName);
            this.wifiPassEdit.setText(wifiPass);
        }
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.appButton.setOnClickListener(new AppsClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.hotspotButton.setOnClickListener(new HotspotToggleListener(this));
        // The initial look follows the real hotspot state; a FAILED reading counts as not enabled
        // and shows the disabled look.
        if (!hotspotManager.isEnabled()) {
            showDisabledState();
        } else {
            showEnabledState();
        }
        AdView adView = (AdView) findViewById(R.id.adView);
        // The request marks the emulator as a test device; the listener attached next hides the
        // banner if loading fails.
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        adView.setAdListener(new AdViewListener(this, adView));
    }

}
