// Stand-in for the ad SDK's ad request builder.
package com.google.android.gms.ads;

public class f_2 {
    /** Adds a test device. */
    public f_2 b(String deviceId) {
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
