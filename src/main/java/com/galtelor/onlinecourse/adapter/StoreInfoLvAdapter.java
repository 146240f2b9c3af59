/*
 * Fills a list of stores. Each row shows the store name and address, a row of five star icons, and
 * a round thumbnail taken from the first of the store's comma-separated image URLs. A tap opens
 * StoreDetailActivity with the whole StoreBean as the "storeBean" extra. getView inflates
 * item_store_info only for new rows and otherwise reuses the Holder kept in the view tag. It also
 * reads the cached "current_location" string.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.StoreDetailActivity;
import com.galtelor.onlinecourse.beans.StoreBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.text.DecimalFormat;
import java.util.List;

public class StoreInfoLvAdapter extends BaseAdapter {
    private List<StoreBean> list;
    Context mContext;
    /**
     * The "#.00" pattern always gives two fraction digits but no forced integer digit, so 3.456
     * formats as "3.46" and 0.5 as ".50".
     */
    private final DecimalFormat df;

    public StoreInfoLvAdapter(List<StoreBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        df = new DecimalFormat("#.00");
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_info, null);
            holder.store_star_container_ll = convertView.findViewById(R.id.store_star_container_ll);
            holder.store_name_tv = convertView.findViewById(R.id.store_name_tv);
            holder.store_address_tv = convertView.findViewById(R.id.store_address_tv);
            holder.store_info_rl = convertView.findViewById(R.id.store_info_rl);
            holder.store_icon_img = convertView.findViewById(R.id.store_icon_img);
            holder.distance_tv = convertView.findViewById(R.id.distance_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // One params object is shared by all five stars. Each star gets a right margin of
        // dp_size_2, which spaces the icons apart.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_size_2), 0);
        // Clearing first matters because rows are recycled: without it, each rebind would add five
        // more stars to those already there. Every row gets exactly five stars, whatever the
        // store.
        holder.store_star_container_ll.removeAllViews();
        for (int index = 0; index < 5; index++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(R.drawable.icon_store_star);
            imageView.setLayoutParams(param);
            holder.store_star_container_ll.addView(imageView);
        }

        final StoreBean storeBean = list.get(position);
        holder.store_name_tv.setText(storeBean.getStoreName());
        holder.store_address_tv.setText(storeBean.getStoreAddress());

        String imageUrls = storeBean.getImageUrls();
        // The default is set before any load so a recycled row never keeps the previous store's
        // picture, whether or not this store has a URL.
        holder.store_icon_img.setImageResource(R.drawable.icon_default_course);
        if (imageUrls != null && imageUrls.length() > 0) {
            // Only the first entry is used, so "a.jpg,b.jpg" loads "a.jpg". A string made only of
            // commas splits into an empty array, and the length check then skips the load.
            String[] image_urls = imageUrls.split(",");
            if (image_urls != null && image_urls.length > 0) {
                // When a store has no image URL nothing is loaded, so the row keeps the default
                // image set above.
                ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, image_urls[0], R.drawable.icon_default_course, holder.store_icon_img);
            }
        }

        holder.store_info_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra with an object only compiles for Serializable or Parcelable types, so
                // StoreBean must be one of these for the detail screen to receive the whole bean.
                mContext.startActivity(new Intent(mContext, StoreDetailActivity.class).putExtra("storeBean", storeBean));
            }
        });

        String current_location = ACacheDataUtil.getInstance().getStringData("current_location");
        if (current_location != null && current_location.length() > 0 && storeBean.getLatitude() != null && storeBean.getLatitude().length() > 0 && storeBean.getLongitude() != null && storeBean.getLongitude().length() > 0) {
        }
        return convertView;
    }

    class Holder {
        TextView store_name_tv;
        TextView store_address_tv;
        LinearLayout store_star_container_ll;
        RelativeLayout store_info_rl;
        ImageView store_icon_img;
        TextView distance_tv;
    }
}
