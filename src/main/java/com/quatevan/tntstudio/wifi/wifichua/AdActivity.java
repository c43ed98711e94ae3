/*
 * Shows a list of promoted apps pulled from a web page. onCreate binds a ListView to an
 * AdListAdapter over the shared ads list. If a network connection exists, it starts AdFetchTask,
 * which calls fetchPostBody off the UI thread and fills ads; otherwise the activity closes at
 * once. Taps are handled by AdItemClickListener, which reads the same ads list by position.
 */
package com.quatevan.tntstudio.wifi.wifichua;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ListView;

import com.quatevan.tntstudio.wifi.wifichua.ads.AdListAdapter;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class AdActivity extends Activity {
    private ListView adListView;
    ArrayList ads;
    AdListAdapter adapter;
    /**
     * Returns the combined text of every ".post-body" element on the page, or "" when the download
     * throws IOException. The call blocks on network I/O, which is why AdFetchTask calls it from
     * doInBackground.
     */
    final String fetchPostBody(){
        Elements postBody = null;
        try {
            postBody = Jsoup.connect("http://apps.example/2016/01/newwifihotspot.html").get().select(".post-body");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return postBody != null?postBody.text():"";
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so this is true only when a network
        // exists and is connected.
        return info != null && info.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newad);
        adListView = (ListView) findViewById(R.id.list_app);
        // The adapter, AdFetchTask and AdItemClickListener all hold or read this same list
        // instance, so it must be filled in place and never replaced.
        ads = new ArrayList();
        adapter = new AdListAdapter(this, ads);
        adListView.setAdapter(adapter);
        adListView.setOnItemClickListener(new AdItemClickListener(this));
        if (isNetworkAvailable(this)) {
            new AdFetchTask(this).execute();
        } else {
            // Without a connection nothing could be fetched, so the screen closes instead of
            // showing an empty list.
            finish();
        }
    }
}
