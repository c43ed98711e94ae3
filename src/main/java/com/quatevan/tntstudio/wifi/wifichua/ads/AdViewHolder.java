/*
 * Caches a row's icon and title views in the row's tag, so AdListAdapter.getView can skip
 * findViewById on recycled rows.
 */
package com.quatevan.tntstudio.wifi.wifichua.ads;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {
    ImageView image;
    TextView title;
}
