/*
 * Shows HomeMultipleBean entries as collection cards in a RecyclerView. setData replaces and
 * addData appends to the adapter's own beanList, and each call notifies the RecyclerView so that
 * it re-binds. onBindViewHolder passes the position to the holder's init, which reads the bean at
 * that position from beanList. Every row is a MyHolder that fills in the name, teacher, play count
 * and follow badge, and picks one of two cards by course type. Tapping a row passes the last bound
 * bean to the listener given to setHomeCollectionListener, so that listener has to be set before
 * rows can be tapped.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.MyScaleImageView;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCollectionAdapter extends RecyclerView.Adapter<HomeCollectionAdapter.BaseHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter's own list. setData and addData copy elements into it rather than keeping the
     * caller's list, so later changes to that list only reach the adapter through another call.
     */
    private List<HomeMultipleBean> beanList = new ArrayList<>();

    public HomeCollectionAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents. A non-null list clears beanList and then copies every element in,
     * while null leaves an empty list. Either way every row is redrawn, so setData(null) after
     * three items shows zero rows.
     */
    public void setData(List<HomeMultipleBean> list) {
        if (list != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page and reports only the new range. With 10 items held and 5 added,
     * beanList.size() is 15 and the inserted range starts at 15 - 5 = 10 with a count of 5. A null
     * list instead empties the adapter and redraws everything.
     */
    public void addData(List<HomeMultipleBean> list) {
        if (list != null) {
            beanList.addAll(list);
            notifyItemRangeInserted(beanList.size() - list.size(), list.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type gets the same layout and a MyHolder. MyHolder.init does its own switch
        // on course type to choose a card.
        View rootView = mLayoutInflater.inflate(R.layout.item_home_collection, parent, false);
        return new MyHolder(rootView);
              }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Course type "9" maps to view type 1, and anything else, including a null type, maps to
        // 0. The null test comes first so that equals is never called on null.
        if (beanList.get(position).getCourseType() != null && beanList.get(position).getCourseType().equals("9"))
            return 1;
        else
            return 0;
    }

    private HomeCollectionAdapter.homeCollectionListener homeCollectionListener;

    public void setHomeCollectionListener(HomeCollectionAdapter.homeCollectionListener homeCollectionListener) {
        this.homeCollectionListener = homeCollectionListener;
    }

    /**
     * Common holder type, so onBindViewHolder can call init without knowing the subclass. The base
     * init does nothing.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
            // Rejects a null itemView up front with a descriptive message, instead of failing
            // later in a findViewById call.
            if (itemView == null)
                throw new NullPointerException("itemView is marked non-null but is null");
        }

        public void init(int position) {

        }
    }

    class MyHolder extends BaseHolder {
        CardView cardOne;
        CardView cardTwo;
        MyScaleImageView img_collection;
        ImageView img_collection2;
        TextView tv_isFollow;
        TextView collection_name;
        TextView teacher_name;
        TextView watch_count;
        LinearLayout LL_tag_state;
        ImageView img_tag_state;
        TextView tv_tag_state;
        TextView button;
        /**
         * The bean set by the latest init. The click handler reads it at tap time, so a recycled
         * holder reports the item it currently shows.
         */
        HomeMultipleBean bean;

        MyHolder(View itemView) {
            super(itemView);
            cardOne = itemView.findViewById(R.id.cardOne);
            cardTwo = itemView.findViewById(R.id.cardTwo);
            tv_isFollow = itemView.findViewById(R.id.tv_isFollow);
            LL_tag_state = itemView.findViewById(R.id.LL_tag_state);
            collection_name = itemView.findViewById(R.id.collection_name);
            img_collection = itemView.findViewById(R.id.img_collection);
            img_collection2 = itemView.findViewById(R.id.img_collection2);
            img_tag_state = itemView.findViewById(R.id.img_tag_state);
            watch_count = itemView.findViewById(R.id.watch_count);
            tv_tag_state = itemView.findViewById(R.id.tv_tag_state);
            teacher_name = itemView.findViewById(R.id.teacher_name);
            button = itemView.findViewById(R.id.button);
            // Registered once per holder in the constructor, not on every bind. It relies on bean
            // being refreshed by init.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeCollectionListener.click(bean);
                }
            });

        }

        @Override
        public void init(int position) {
            bean = beanList.get(position);
            collection_name.setText(bean.getCourseName());
            teacher_name.setText(bean.getMemberName());
            watch_count.setText(bean.getWatchCount() + "次播放");

            // The follow badge shows only when isFollow is exactly "1". Null or any other value
            // hides it with GONE, so it takes no space.
            if (bean.getIsFollow() != null && bean.getIsFollow().equals("1"))
                tv_isFollow.setVisibility(View.VISIBLE);
            else
                tv_isFollow.setVisibility(View.GONE);
            // Type "9" courses load into img_collection2 on cardTwo, and all others load into
            // img_collection on cardOne. The other card is set INVISIBLE rather than GONE, so it
            // keeps its layout space. Glide skips the memory cache and falls back to pic_default
            // if loading fails.
            if ("9".equals(beanList.get(position).getCourseType())) {
                Glide.with(mContext).asBitmap().load(bean.getImageUrl()).error(R.drawable.pic_default).skipMemoryCache(true).into(img_collection2);
                cardOne.setVisibility(View.INVISIBLE);
                cardTwo.setVisibility(View.VISIBLE);
            } else {
                cardOne.setVisibility(View.VISIBLE);
                cardTwo.setVisibility(View.INVISIBLE);
                Glide.with(mContext).asBitmap().load(bean.getImageUrl()).error(R.drawable.pic_default).skipMemoryCache(true).into(img_collection);
            }
        }
    }

    /**
     * Holder for a row that holds only an image. init loads the bean's image into img_url with the
     * same Glide options as MyHolder.
     */
    class ImgHolder extends BaseHolder {
        ImageView img_url;
        HomeMultipleBean bean;

        ImgHolder(View itemView) {
            super(itemView);
            img_url = (ImageView) itemView.findViewById(R.id.img_url);
        }

        @Override
        public void init(int position) {
            bean = beanList.get(position);
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).error(R.drawable.pic_default).skipMemoryCache(true).into(img_url);
        }
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface homeCollectionListener {
        void click(HomeMultipleBean bean);
    }


}
