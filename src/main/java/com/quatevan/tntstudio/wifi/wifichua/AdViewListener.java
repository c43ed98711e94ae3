/*
 * Hides the banner AdView whenever an ad fails to load; INVISIBLE keeps the view's layout space,
 * so the rest of the screen does not shift.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.view.View;

import com.google.android.gms.ads.AdView;

class AdViewListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;
    final AdView adView;

    AdViewListener(MainActivity mainActivity, AdView adView) {
        this.activity = mainActivity;
        this.adView = adView;
    }

    /**
     * Every error code is handled the same way; the code is only passed on to the superclass.
     */
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.adView.setVisibility(View.INVISIBLE);
    }
}
