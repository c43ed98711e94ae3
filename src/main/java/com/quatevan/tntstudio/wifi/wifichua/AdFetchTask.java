/*
 * Fetches the post text in the background, then on the UI thread parses it as a JSON object whose
 * "data" array holds entries with app_name, app_link and icon_link. It appends one AdItem per
 * entry to the activity's ads list and refreshes the adapter.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.os.AsyncTask;
import android.util.Log;

import com.quatevan.tntstudio.wifi.wifichua.ads.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdFetchTask extends AsyncTask {
    /**
     * The "" default stays in place when the fetch fails, and the isEmpty check below then skips
     * parsing.
     */
    String html = "";
    final AdActivity activity;

    AdFetchTask(AdActivity adActivity) {
        this.activity = adActivity;
    }

    protected Object doInBackground(Object[] params) {
        this.html = this.activity.fetchPostBody();
        return null;
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (!this.html.isEmpty()) {
            try {
                // optJSONArray yields null when "data" is missing, which leaves the list empty; a
                // missing key inside an entry throws JSONException, which closes the activity but
                // keeps the entries already added.
                JSONArray data = new JSONObject(this.html).optJSONArray("data");
                if (data != null) {
                    Log.d("data", data.toString());
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        String appName = jsonObject.getString("app_name");
                        String appLink = jsonObject.getString("app_link");
                        String iconLink = jsonObject.getString("icon_link");
                        this.activity.ads.add(new AdItem(appName, appLink, iconLink));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.finish();
            }
        }
        // Runs on every path, including after finish() or when nothing was parsed, so the list
        // view always matches ads.
        this.activity.adapter.notifyDataSetChanged();
    }
}
