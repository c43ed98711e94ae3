// Stand-in for the ad SDK's banner view: there is no ad server here, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;
    private a_2 listener = new a_2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a request; with no ad server, reports a failed load on the main thread. */
    public void a(d_2 request) {
        post(() -> listener.a(ERROR_CODE_NO_FILL));
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }
}
