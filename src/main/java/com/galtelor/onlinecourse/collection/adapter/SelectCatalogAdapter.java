/*
 * Shows a course's video catalog as RecyclerView rows and highlights one selected video. setData
 * copies a new list in, setSelectID marks one video by ID, and getItemViewType turns that mark
 * into a separate view type. The selected row therefore gets its own layout and an animated GIF.
 * Each row shows the video's name, duration and status badges, and a tap hands that row's video to
 * ChangePlayListener.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCatalogAdapter extends RecyclerView.Adapter<SelectCatalogAdapter.MyHolder> {
    /**
     * An adapter-owned copy that setData refills, so later changes to the caller's list do not
     * reach the rows.
     */
    private List<CollectionCourseBean.VideoList> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * ID of the highlighted video, compared with equals against each item's videoId. It stays at
     * its initial value until setSelectID is called.
     */
    private String selectVideoID = "";
    private ChangePlayListener changePlayListener;

    /**
     * A non-null list replaces the contents. A null list swaps in a new empty list, so the catalog
     * shows no rows. Every row is rebound in both cases.
     */
    public void setData(List<CollectionCourseBean.VideoList> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    /**
     * Rebinds everything because the old and new selected rows change view type, and a row that
     * changes type needs a holder from onCreateViewHolder.
     */
    public void setSelectID(String ID) {
        selectVideoID = ID;
        notifyDataSetChanged();
    }

    public SelectCatalogAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 gets the selected layout with its GIF view. Type 0 and any other value fall back
        // to the common layout.
        if (viewType == 0) {
            view = mLayoutInflater.inflate(R.layout.item_anthology_common, parent, false);
            return new CommonHolder(view);
        } else if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.item_anthology, parent, false);
            return new SelectedHolder(view);
        }
        view = mLayoutInflater.inflate(R.layout.item_anthology_common, parent, false);
        return new CommonHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    // 1 marks the currently selected video, 0 any other
    @Override
    public int getItemViewType(int position) {
        if (beanList.get(position) != null && beanList.get(position).getVideoId() != null &&
                beanList.get(position).getVideoId().equals(selectVideoID)) {
            return 1;
        }
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView videoName;
        TextView label1;
        TextView label2;
        TextView tv_time;
        CollectionCourseBean.VideoList bean;
        ImageView pic_vip;
        ImageView nowFree;
        View delete_line;

        MyHolder(View view) {
            super(view);
            // Sends the bean the holder last bound, so a recycled view reports the video it
            // currently shows. changePlayListener must be set before the first tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePlayListener.changePlayListener(bean);
                }
            });
            delete_line = view.findViewById(R.id.delete_line);
            videoName = view.findViewById(R.id.video_name);
            tv_time = view.findViewById(R.id.tv_time);
            pic_vip = view.findViewById(R.id.pic_vip);
            nowFree = view.findViewById(R.id.nowFree);
        }

        public void init(int position) {
            bean = beanList.get(position);
            // The status decides the badges. "1" hides all three. "2" or "4" shows only the VIP
            // icon. "3" shows the VIP icon, the free tag and the strike line. A null or any other
            // value hides all three. Every branch sets all three views so a recycled row keeps
            // nothing from its previous video.
            if (bean.getVideoStatus() != null && "1".equals(bean.getVideoStatus())) {
                nowFree.setVisibility(View.INVISIBLE);
                pic_vip.setVisibility(View.INVISIBLE);
                delete_line.setVisibility(View.INVISIBLE);
            } else if (bean.getVideoStatus() != null && "2".equals(bean.getVideoStatus()) || "4".equals(bean.getVideoStatus())) {
                pic_vip.setVisibility(View.VISIBLE);
                delete_line.setVisibility(View.INVISIBLE);
                nowFree.setVisibility(View.INVISIBLE);
            } else if (bean.getVideoStatus() != null && "3".equals(bean.getVideoStatus())) {
                pic_vip.setVisibility(View.VISIBLE);
                nowFree.setVisibility(View.VISIBLE);
                delete_line.setVisibility(View.VISIBLE);
            } else {
                nowFree.setVisibility(View.INVISIBLE);
                pic_vip.setVisibility(View.INVISIBLE);
                delete_line.setVisibility(View.INVISIBLE);
            }
            videoName.setText(bean.getVideoName());
            tv_time.setText(bean.getSizeTime());
        }
    }

    /**
     * Binds exactly as MyHolder does. Only the layout chosen in onCreateViewHolder differs.
     */
    class CommonHolder extends MyHolder {
        CommonHolder(View view) {
            super(view);

        }

        @Override
        public void init(int position) {
            super.init(position);
        }
    }

    class SelectedHolder extends MyHolder {
        ImageView gif;

        SelectedHolder(View view) {
            super(view);
            gif = view.findViewById(R.id.image_studying);
        }

        @Override
        public void init(int position) {
            super.init(position);
            // Reloads the animation on each bind of the selected row through Glide, using the
            // Context passed to the constructor.
            Glide.with(mContext).asGif().load(R.drawable.course_live_2).into(gif);
        }
    }

    public void setChangePlayListener(ChangePlayListener changePlayListener) {
        this.changePlayListener = changePlayListener;
    }

    /**
     * Called with the whole VideoList item of the tapped row, not just its ID.
     */
    public interface ChangePlayListener {
        void changePlayListener(CollectionCourseBean.VideoList id);
    }
}
