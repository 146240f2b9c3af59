/*
 * Feeds a RecyclerView of banner items. Each item shows one image loaded with Glide and reports
 * its bean to a registered listener when tapped. setData swaps in the list and redraws it. Each
 * bind stores the bean in its holder, so a later tap reports the item last bound there.
 */
package com.galtelor.onlinecourse.home.fragment.newrecommend;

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
import com.galtelor.onlinecourse.home.model.HomeBannerBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData keeps the caller's list by
     * reference, so later changes to that list appear after the next refresh.
     */
    private List<HomeBannerBean> beanList = new ArrayList<>();

    public HomeBannerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Redraws every item instead of working out which ones changed.
     */
    public void setData(List<HomeBannerBean> beanList){
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeBannerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_view_layout,parent,false);
        HomeBannerAdapter.ViewHolder viewHolder = new HomeBannerAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's model and imageType strings to a view type. Model "1" gives 0. Model "2"
        // gives 2 when imageType is "1", and 1 otherwise. Any other model gives 1. For example,
        // model "2" with imageType "0" yields 1.
        switch (beanList.get(position).getModel()){
            case "1":
                return 0;
            case "2":
                if(beanList.get(position).getImageType().equals("1")){
                    return 2;
                }else {
                    return 1;
                }
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBannerAdapter.ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        ImageView tag;
        HomeBannerBean bean;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);

            // The listener field is read only when the tap happens, so setClickListener must be
            // called before any item can be tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(int position) {
            // Storing the bean here lets the click handler report whichever item this recycled
            // holder currently shows.
            bean = beanList.get(position);
            // Skipping Glide's memory cache makes each bind fetch the image again, from Glide's
            // disk cache or the network.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public interface ClickListener {
        void onClick(HomeBannerBean bean);
    }
}
