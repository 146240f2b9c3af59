/*
 * Grid adapter for the pictures attached to feedback: it shows one tile per local picture path
 * and, while there are fewer than three, one extra add tile at the end. The add tile passes taps
 * to the listener set by the activity, which opens the album. Picture tiles load their file with
 * Glide and remove their path from the list when their delete icon is tapped. getBeanList returns
 * the live list that the activity reads at submit time.
 */
package com.galtelor.onlinecourse.module_me.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAdapter extends RecyclerView.Adapter<FeedBackImageAdapter.BaseHolder> {

    private List<String> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private static final int IMAGE_Type = 1;
    private static final int HEAD_Type = 2;

    public FeedBackImageAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the paths and redraws; addData appends instead, and album results use addData.
     */
    public void setData(List<String> list) {
        if (null != beanList) {
            beanList.clear();
            this.beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            beanList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void addData(List<String> list) {
        if (null != beanList) {
            this.beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so callers see removals made by delete taps.
     */
    public List<String> getBeanList() {
        return beanList;
    }

    /**
     * Swaps the backing list without notifying, so the grid keeps showing the old items until the
     * next notify.
     */
    public void setBeanList(List<String> beanList) {
        this.beanList = beanList;
    }

    /**
     * Read when a holder is built, so it must be set before the first layout; holders created
     * earlier keep the old value.
     */
    private onClickListener listener = null;
    public onClickListener getListener() {
        return listener;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_feeckback_image, parent, false);
        // Unknown view types fall back to the add tile.
        return viewType == HEAD_Type ? new HeadHolder(view, listener) :
                viewType == IMAGE_Type ? new ImageHolder(view, listener) : new HeadHolder(view, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the path count are pictures and the one after them is the add tile; e.g.
        // two paths give IMAGE, IMAGE, HEAD. From three paths on, every position is a picture.
        if(beanList.size() < 3 ) {
            if(position < beanList.size()) {
                return IMAGE_Type;
            } else {
                return HEAD_Type;
            }
        } else {
            return IMAGE_Type;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackImageAdapter.BaseHolder holder, int position) {
        // The add tile binds a dummy string only so that its String check passes and the upload
        // icon is loaded.
        if(holder instanceof HeadHolder) {
            ((HeadHolder)holder).init("0");
        } else
            ((ImageHolder)holder).init(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile below three pictures: 0 paths give 1 item, 2 give 3, and
        // 3 give 3. getRealCount gives the picture count without that slot.
        if(beanList.size() < 3) {
            return beanList.size() + 1;
        } else
            return beanList.size();
    }

    public int getRealCount() {
        return beanList.size();
    }

    public void clearData() {
        if (null != beanList) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
    }

    class HeadHolder<T> extends BaseHolder<T> {
        HeadHolder(@NonNull View itemView, onClickListener listener) {
            super(itemView, listener);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != listener) {
                        listener.onClick();
                    }
                }
            });
            // The add tile has no delete icon.
            delete_img.setVisibility(View.INVISIBLE);
        }
        @Override
        public void init(T bean) {
            this.bean = bean;
            if(bean instanceof String) {
                Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(R.drawable.feed_back_uploadimg).into(imageView2);
            }
        }
    }

    class ImageHolder<T> extends BaseHolder<T> {
        ImageHolder(@NonNull View itemView, onClickListener listener) {
            super(itemView, listener);
            delete_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first path equal to this tile's bean and stops at once, because
                    // continuing a for-each loop over a list after removing from it throws
                    // ConcurrentModificationException. The path's entry in the activity's
                    // uploadMap remains, but that picture is no longer sent, because submit walks
                    // this list.
                    for(String photopath : beanList) {
                        if(photopath.equals(bean)) {
                            beanList.remove(photopath);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void init(T bean) {
            this.bean = bean;
            if(bean instanceof String) {
                // The upload icon serves as the placeholder while loading and as the fallback when
                // the file cannot be loaded.
                Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(bean)
                        .error(R.drawable.feed_back_uploadimg)//展位图
                        .placeholder(R.drawable.feed_back_uploadimg).into(imageView2);
            }
        }
    }

    static class BaseHolder<T> extends RecyclerView.ViewHolder {
        protected T bean;
        protected ImageView imageView2;
        protected ImageView delete_img;
        protected TextView textview;

        BaseHolder(@NonNull View itemView, onClickListener listener) {
            super(itemView);
            imageView2 = (ImageView)itemView.findViewById(R.id.imageView);
            delete_img = (ImageView)itemView.findViewById(R.id.delete_img);
        }

        public void init(T bean) {
            this.bean = bean;
        }
    }

    /**
     * Callback without arguments for taps on the add tile.
     */
    public interface onClickListener {
        void onClick();
    }

}
