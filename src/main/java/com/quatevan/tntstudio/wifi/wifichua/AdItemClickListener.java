package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.quatevan.tntstudio.wifi.wifichua.ads.AdItem;

class AdItemClickListener implements AdapterView.OnItemClickListener {
    final AdActivity activity;

    AdItemClickListener(AdActivity adActivity) {
        this.activity = adActivity;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AdItem adapter_item = (AdItem) this.activity.ads.get(i);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adapter_item.getAppLink()));
        this.activity.startActivity(intent);
    }
}
