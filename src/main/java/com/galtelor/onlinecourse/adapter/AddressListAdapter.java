/*
 * Binds saved addresses to rows that show the receiver, the phone number, a default tag and the
 * joined province, city and area names. The host supplies the list through setData and gets delete
 * taps and row taps back through the onClickListener interface. The edit icon opens
 * AddAddressActivity by itself, in change mode, carrying the row's bean. Each MyHolder caches the
 * bean and address id of the row it last bound, so click handlers read current data when they
 * fire.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.AddAddressActivity;
import com.galtelor.onlinecourse.beans.AddressList;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns zero before setData is called.
     */
    private List<AddressList> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private onClickListener listener;


    public AddressListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. The list must not be
     * null, since getItemCount calls size on it.
     */
    public void setData(List<AddressList> datas) {
        beanList = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_address, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The position is stored as a tag on every bind because the delete listener below is
        // attached only once per holder. Reading the tag at click time gives the row shown now: a
        // holder first bound at 0 and rebound at 5 reports 5.
        holder.deleteRv.setTag(position);
        if (!holder.deleteRv.hasOnClickListeners()) {
            holder.deleteRv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteClick(view, (Integer) view.getTag(),holder.addressId);
                    }
                }
            });
        }
        // init runs after the tag is set and refreshes bean and addressId, which the click
        // handlers read when tapped.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setOnDeleteClickListener(onClickListener listener) {
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout deleteRv;
        TextView name;
        TextView phone;
        TextView isDefault;
        TextView address;
        ImageView changeAddress;
        AddressList bean;
        String addressId;

        public MyHolder(View itemView) {
            super(itemView);
            deleteRv = (RelativeLayout) itemView.findViewById(R.id.delete_rv);
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone_number);
            isDefault = (TextView) itemView.findViewById(R.id.isDefault);
            address = (TextView) itemView.findViewById(R.id.address);
            changeAddress = (ImageView) itemView.findViewById(R.id.changeAddress);

            // These listeners are set once in the constructor and read the holder's bean field at
            // click time, so they follow whatever row init last bound.
            changeAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AddAddressActivity.class);
                    intent.putExtra("activityType","changeAddress");
                    intent.putExtra("AddressListBean",bean);
                    mContext.startActivity(intent);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            addressId = bean.getAddressId();
            name.setText(bean.getReceiver());
            phone.setText(bean.getPhoneNum());
            // Only "1" shows the default tag; any other value hides it on this row. A null flag
            // throws here.
            if(bean.getIsDefault().equals("1")){
                isDefault.setVisibility(View.VISIBLE);
            } else {
                isDefault.setVisibility(View.GONE);
            }
            // The three region names are joined with no separator between them.
            address.setText(bean.getProvinceName()+bean.getCityName()+bean.getAreaName());
        }
    }

    /**
     * Callback for the host: a delete tap passes the tapped view, its position and the row's
     * address id, and a row tap passes the whole bean.
     */
    public interface onClickListener {
        void onDeleteClick(View view, int position, String addressId);

        void onItemClick(AddressList bean);
    }
}
