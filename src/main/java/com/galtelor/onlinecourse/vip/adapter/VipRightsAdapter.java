/*
 * Displays a list of VIP exclusive-right entries in a RecyclerView, each row showing the entry's
 * name and an image loaded with Glide. The isNew flag is fixed at construction and sets one view
 * type for every row, so all rows use either the standard item layout or the newer layout, never a
 * mix. setData copies the caller's list into the adapter's own list and redraws. Only rows built
 * for the newer layout forward taps to the ClickListener given to setClickListener, and that
 * listener is read at tap time, so it may be set before or after binding.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import java.util.ArrayList;
import java.util.List;

public class VipRightsAdapter extends RecyclerView.Adapter<VipRightsAdapter.BaseHolder> {
    private Context mContext;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_VIP_NEW = 2;

    private ClickListener clickListener;

    /**
     * Set only through the two-argument constructor; it defaults to false, which gives the
     * standard item layout.
     */
    private boolean isNew;

    public interface ClickListener {
        void click(VipTypeBean.ExclusiveListBean exclusiveListBean);
    }

    public VipRightsAdapter(Context context) {
        this.mContext = context;
    }

    public VipRightsAdapter(Context context, boolean isNew) {
        this.mContext = context;
        this.isNew = isNew;
    }

    /**
     * Redraws every row from the current list without changing it, for example after an entry's
     * fields were altered in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The adapter's own copy of the entries; setData replaces its contents instead of keeping a
     * reference to the caller's list.
     */
    private List<VipTypeBean.ExclusiveListBean> dataList = new ArrayList<>();

    public void setData(List<VipTypeBean.ExclusiveListBean> dataList) {
        // A null or empty list is ignored, so the rows already shown stay on screen instead of
        // being cleared.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View item;
        // Only the two types that getItemViewType can return are handled, and each gets its own
        // holder class over its own layout.
        if (viewType == VIEW_TYPE_ITEM) {
            item = LayoutInflater.from(mContext).inflate(R.layout.vip_right_item_layout, parent, false);
            holder = new ViewHolder(item);
        } else if (viewType == VIEW_TYPE_VIP_NEW) {
            item = LayoutInflater.from(mContext).inflate(R.layout.vip_right_new_layout, parent, false);
            holder = new NewViewHolder(item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // init is dispatched to the holder's subclass, which fills in the name and image for this
        // position's entry.
        holder.init(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isNew) {
            return VIEW_TYPE_VIP_NEW;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        private VipTypeBean.ExclusiveListBean bean;

        BaseHolder(View itemView) {
            super(itemView);
        }

        public void init(VipTypeBean.ExclusiveListBean s) {
            // Keeps the bound entry on the holder; both subclasses call this before filling in
            // their views.
            this.bean = s;
        }
    }

    /**
     * Standard row with name and image only and no tap handling; it shows the vip_right_default
     * drawable while loading or if the load fails.
     */
    class ViewHolder extends BaseHolder {
        private TextView right_name;
        private ImageView right_logo;

        ViewHolder(View itemView) {
            super(itemView);
            right_logo = itemView.findViewById(R.id.right_logo);
            right_name = itemView.findViewById(R.id.right_name);
        }

        @Override
        public void init(VipTypeBean.ExclusiveListBean s) {
            super.init(s);
            right_name.setText(s.getExclusiveName());
            //set image
            Glide.with(mContext).asBitmap().load(s.getImageUrl()).error(R.drawable.vip_right_default).placeholder(R.drawable.vip_right_default).skipMemoryCache(true).into(right_logo);
        }
    }

    class NewViewHolder extends BaseHolder {
        private TextView right_name;
        private ImageView right_logo;

        NewViewHolder(View itemView) {
            super(itemView);
            right_logo = itemView.findViewById(R.id.right_logo);
            right_name = itemView.findViewById(R.id.right_name);
        }

        @Override
        public void init(VipTypeBean.ExclusiveListBean s) {
            super.init(s);
            right_name.setText(s.getExclusiveName());
            //set image
            Glide.with(mContext).asBitmap().load(s.getImageUrl()).error(R.drawable.vip_equity_default).placeholder(R.drawable.vip_equity_default).skipMemoryCache(true).into(right_logo);
            // The listener is attached again on each bind, so a recycled row reports the entry it
            // currently shows. A null clickListener at tap time means the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.click(s);
                    }
                }
            });
        }
    }

}
