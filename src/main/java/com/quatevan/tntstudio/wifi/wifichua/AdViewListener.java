package com.quatevan.tntstudio.wifi.wifichua;

import android.view.View;

import com.google.android.gms.ads.AdView;

class AdViewListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;
    final AdView adView;

    AdViewListener(MainActivity mainActivity, AdView adView) {
        this.activity = mainActivity;
        this.adView = adView;
    }

    public void a(int i) {
        super.a(i);
        this.adView.setVisibility(View.INVISIBLE);
    }
}
