/*
 * Shows offline stores as RecyclerView rows with name, address, phone number and picture. setData
 * copies incoming items into the adapter's own list and redraws. getStoreList and setStoreList
 * expose and replace that list directly, without a redraw. The phone and button click listeners
 * are created once per holder in onCreateViewHolder, and each one looks up the store by the
 * holder's adapter position at the moment of the tap, so recycled holders need no rebinding of
 * listeners.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.StroreServiceBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineStoreRvAdapter extends RecyclerView.Adapter<OfflineStoreRvAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty, so getItemCount returns 0 until data arrives.
     */
    private List<StroreServiceBean> storeList = new ArrayList<>();

    public OfflineStoreRvAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_stores_offline, parent, false);
        MyHolder holder = new MyHolder(view);

        holder.offlineStorePhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than at creation, so the lookup follows the row this
                // holder currently displays.
                int position = holder.getAdapterPosition();
                StroreServiceBean bean = storeList.get(position);


            }
        });

        holder.offlineStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                StroreServiceBean bean = storeList.get(position);


            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The bean is fetched here and passed in, so init does not need the list or the position.
        holder.init(storeList.get(position));
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView offlineStoreName, offlineStoreAddress, offlineStorePhoneNumber, offlineStoreButton;
        private ImageView offlineStorePic;

        MyHolder(View view) {
            super(view);
            offlineStoreName = view.findViewById(R.id.offline_store_name);
            offlineStorePic = view.findViewById(R.id.offline_store_pic);

            offlineStoreAddress = view.findViewById(R.id.offline_store_address);
            offlineStorePhoneNumber = view.findViewById(R.id.offline_store_phoneNumber);
            offlineStoreButton = view.findViewById(R.id.offline_store_button_kefu);

        }

        public void init(StroreServiceBean bean) {
            offlineStorePhoneNumber.setText(bean.getTelePhone());
            offlineStoreAddress.setText(bean.getStoreAddress());
            offlineStoreName.setText(bean.getStoreName());

            // No placeholder or error image is set, so a failed load shows whatever the ImageView
            // already holds.
            Glide.with(mContext).asBitmap().load(bean.getImageUrls()).into(offlineStorePic);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; editing it changes the rows but does not redraw
     * them.
     */
    public List<StroreServiceBean> getStoreList() {
        return storeList;
    }

    /**
     * Replaces the list reference without notifyDataSetChanged, so the caller has to trigger the
     * redraw; later setData calls then clear and fill this new list.
     */
    public void setStoreList(List<StroreServiceBean> list){
        storeList=list;
    }
    /**
     * A null list is ignored and the current rows stay as they are.
     */
    public void setData(List<StroreServiceBean> list){
        //加null处理，避免list滞空
        if (list != null) {
            storeList.clear();
            storeList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
