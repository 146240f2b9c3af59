/*
 * Shows banner images in a RecyclerView: each row loads a MainBannerBean's image URL through Glide
 * with rounded corners and an error fallback. setData copies a non-null list into the adapter's
 * own list and refreshes every row. Also declares a small static Bean holding a name, an id and a
 * selection flag.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;

import java.util.ArrayList;
import java.util.List;

public class MidBannerAdapter extends RecyclerView.Adapter<MidBannerAdapter.ViewHolder> {
    private List<MainBannerBean> dataList = new ArrayList<>();
    private Context mContext;

    public MidBannerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the old banners stay; an empty list clears them.
     */
    public void setData(List<MainBannerBean> data){
        if(data != null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so there is no view-type override.
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView bannerImg;
        private MainBannerBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            bannerImg = itemView.findViewById(R.id.banner_img);
        }

        public void init(MainBannerBean value){
            bean = value;

            // A failed load shows the fallback banner drawable. RoundedCorners(14) rounds the
            // decoded bitmap with a 14-pixel radius, and DiskCacheStrategy.RESOURCE stores the
            // transformed result on disk, so later loads skip decoding and rounding.
            Glide.with(mContext)
                    .asBitmap()
                    .load(value.getImageUrl())
                    .error(R.drawable.question_low_banner_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(bannerImg);


        }
    }

    /**
     * Fields are package-private; isSelect has no getter or setter, so it can be set only through
     * the three-argument constructor or by direct field access from the same package.
     */
    public static class Bean {
        String name;
        String id;
        boolean isSelect = false;

        /**
         * isSelect keeps its default of false.
         */
        public Bean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public Bean(String name, String id, boolean isSelect) {
            this.name = name;
            this.id = id;
            this.isSelect = isSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
