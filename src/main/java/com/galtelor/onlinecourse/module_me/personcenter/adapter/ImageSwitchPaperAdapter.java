/*
 * Pages through background images in a ViewPager, with one full-size ImageView per entry loaded
 * from its imageUrl and a default background as placeholder and error image. instantiateItem
 * creates each page, adds it to the container and returns it as its own key, which
 * isViewFromObject compares against. setNewData swaps the list, and because getItemPosition
 * reports every page as gone, the pager rebuilds all pages on the next notify.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;

import java.util.List;

public class ImageSwitchPaperAdapter extends PagerAdapter {
    List<BackgroundImageEntity> imgList;
    private final Context context;
    private OnItemClickListener itemClickListener;

    public ImageSwitchPaperAdapter(Context context,List<BackgroundImageEntity> list){
        this.imgList = list;
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<BackgroundImageEntity> list){
        // Replaces the reference without copying, so later changes to the caller's list also reach
        // the pager after the next notify.
        this.imgList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so no page
        // keeps showing old data.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .asBitmap()
                .load(imgList.get(position).getImageUrl())
                .error(R.mipmap.ic_personal_default_bg)
                .placeholder(R.mipmap.ic_personal_default_bg)
                .into(imageView);
        // The lambda captures this page's index and reports it to onShowPic.
        imageView.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onShowPic(position);
            }
        });

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onShowPic(int position);
    }
}
