/*
 * Opens the tapped ad's app_link with an ACTION_VIEW intent. The position indexes straight into
 * the activity's ads list, which matches the row order because the adapter renders that same list.
 */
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

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AdItem adItem = (AdItem) this.activity.ads.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adItem.getAppLink()));
        this.activity.startActivity(intent);
    }
}
