/*
 * On tap, offers the app's store link as plain text to any share target through the system
 * chooser.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, RateClickListener.storeLink(this.activity));
        // A null title sets no custom heading on the chooser.
        this.activity.startActivity(Intent.createChooser(intent, null));
    }
}
