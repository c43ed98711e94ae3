/*
 * Renders each AdItem as a row with its app name and an icon that Picasso loads from icon_link.
 * The adapter keeps the caller's list reference rather than a copy, so getCount reflects items
 * appended elsewhere once notifyDataSetChanged is called. Rows are recycled, and each recycled row
 * reuses the AdViewHolder stored in its tag.
 */
package com.quatevan.tntstudio.wifi.wifichua.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quatevan.tntstudio.wifi.wifichua.R;

import java.util.ArrayList;

public class AdListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList ads;
    /**
     * Reassigned on every getView call, so it is meaningful only within a single call.
     */
    private AdViewHolder holder;
    public AdListAdapter(Context context, ArrayList ads){
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    /**
     * Returns null, and getItemId returns 0, so code that needs an item reads the backing list by
     * position, as AdItemClickListener does.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View customView = view;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // views are looked up once and cached in the tag.
        if(customView == null){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            holder = new AdViewHolder();
            customView = layoutInflater.inflate(R.layout.item_ad,null);
            holder.image = (ImageView) customView.findViewById(R.id.imvAd);
            holder.title = (TextView) customView.findViewById(R.id.tvAd);
            customView.setTag(holder);
        }else{
            holder = (AdViewHolder) customView.getTag();
        }
        // The icon is loaded again on every bind because the ImageView may be recycled; Picasso
        // replaces any earlier pending request for the same view.
        Picasso.with(context).load(((AdItem)ads.get(position)).getIconLink()).into(holder.image);
        holder.title.setText(((AdItem)ads.get(position)).getAppName());
        return customView;
    }
}
