/*
 * Click handler holding its MainActivity that opens AdActivity on any tap; the tapped view itself
 * is ignored.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Intent;
import android.view.View;

class AppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AdActivity.class));
    }
}
