/*
 * Lists materials in a RecyclerView using one of two layouts, chosen once in the constructor. Type
 * 1 shows an image and a name. Type 2 also shows how many people have redeemed the material.
 * setData replaces the rows, addData appends more, and tapping a row passes the bound bean to
 * ClickListener.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;

import java.util.ArrayList;
import java.util.List;

public class VipMaterialAdapter extends RecyclerView.Adapter<VipMaterialAdapter.ViewHolder>{
    /**
     * The constructor's mtype is compared against these two values. Any mtype other than 1 behaves
     * as type 2 everywhere below.
     */
    private static int TYPE1 = 1;
    private static int TYPE2 = 2;
    /**
     * Fixed per adapter, so every row uses the same layout.
     */
    private int type = 1;
    private Context mContext;
    private List<MaterialListBean> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private ClickListener clickListener;

    public VipMaterialAdapter(Context context,int mtype) {
        mContext = context;
        type = mtype;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored: the rows stay as they are and nothing is redrawn.
     */
    public void setData(List<MaterialListBean> beans){
        if (beans != null){
            beanList.clear();
            beanList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends; a null list resets the field and appends nothing.
     */
    public void addData(List<MaterialListBean> beans){
        if (beans == null){
            beanList = new ArrayList<>();
        }else {
            beanList.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the adapter-wide type regardless of position, so onCreateViewHolder inflates the
        // same layout for all rows.
        if (type == TYPE1){
            return TYPE1;
        }else
            return TYPE2;
    }

    @Override
    public VipMaterialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a viewType of 1, the type-1 layout is used. For anything else, the type-2 layout is
        // used.
        View view = viewType == TYPE1 ? LayoutInflater.from(mContext).inflate(R.layout.item_vip_material_type1,parent,false)
                :LayoutInflater.from(mContext).inflate(R.layout.item_vip_material_type2,parent,false);
        return new VipMaterialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipMaterialAdapter.ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView name;
        private TextView describe;
        private MaterialListBean bean;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            name = itemView.findViewById(R.id.name);
            // For type 1, describe stays null. init checks the same condition before using it, so
            // it is only touched when it was looked up.
            if (type == TYPE2){
                describe = itemView.findViewById(R.id.describe);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setClickListener must come before rows can
                    // be tapped. bean is read at click time, so recycled holders report their
                    // current row.
                    clickListener.Click(bean);
                }
            });
        }

        public void init(int position){
            bean = beanList.get(position);
            // skipMemoryCache(true) makes each bind load from Glide's disk cache or the network,
            // not its memory cache.
            Glide.with(mContext).asBitmap().load(bean.getMaterialImage()).skipMemoryCache(true)
                    .into(imageView);
            name.setText(bean.getMaterialName());
            if (type == TYPE2){
                // For example, materialWatch 120 gives "120人已兑换".
                describe.setText(bean.getMaterialWatch() + "人已兑换");
            }
        }
    }

    public void setClickListener(ClickListener listener){
        this.clickListener = listener;
    }

    public interface ClickListener{
        void Click(MaterialListBean bean);
    }
}
