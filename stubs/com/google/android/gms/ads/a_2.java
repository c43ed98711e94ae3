// Stand-in for the ad SDK's ad listener.
package com.google.android.gms.ads;

public class a_2 {
    /** Called when an ad fails to load, with the error code. */
    public void a(int errorCode) {
    }
}
