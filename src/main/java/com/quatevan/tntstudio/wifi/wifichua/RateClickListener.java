/*
 * Opens this app's store page with a view intent whenever its view is tapped.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    static String storeLink(MainActivity activity) {
        return "market://details?id=" + activity.getPackageName();
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(this.activity))));
    }
}
