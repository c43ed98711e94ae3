/*
 * Reads and writes single string values in a named private preferences file; a missing key reads
 * as an empty string, and a write reaches memory at once but reaches disk later through apply.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.content.Context;

class SharedPrefsHelper {
    static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
