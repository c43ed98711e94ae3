// Stand-in for the ad SDK's banner view: there is no ad server here, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public static final int ERROR_CODE_NO_FILL = 3;
    private AdListener listener = new AdListener();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a request; with no ad server, reports a failed load on the main thread. */
    public void loadAd(AdRequest request) {
        post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
