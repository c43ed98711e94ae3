package com.quatevan.tntstudio.wifi.wifichua;

import android.os.AsyncTask;
import android.util.Log;

import com.quatevan.tntstudio.wifi.wifichua.ads.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdFetchTask extends AsyncTask {
    String html = "";
    final AdActivity activity;

    AdFetchTask(AdActivity adActivity) {
        this.activity = adActivity;
    }

    protected Object doInBackground(Object[] objArr) {
        this.html = this.activity.fetchPostBody();
        return null;
    }

    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (!this.html.isEmpty()) {
            try {
                JSONObject jSONObject = new JSONObject(this.html);
                JSONArray optJSONArray = jSONObject.optJSONArray("data");
                if (optJSONArray != null) {
                    Log.d("data", optJSONArray.toString());
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject jsonObject = optJSONArray.getJSONObject(i);
                        String appName = jsonObject.getString("app_name");
                        String appLink = jsonObject.getString("app_link");
                        String iconLink = jsonObject.getString("icon_link");
                        AdItem adapter_item = new AdItem(appName, appLink, iconLink);
                        this.activity.ads.add(adapter_item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.finish();
            }
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
