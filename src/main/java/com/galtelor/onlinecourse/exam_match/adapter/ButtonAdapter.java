/*
 * Shows MainButtonBean entries as tiles, each with a picture loaded through Glide and a name, and
 * hands the tapped entry to a ClickListener. setData copies the given items into the adapter's own
 * list and redraws every row. Each holder remembers the bean it last bound, so its click handler,
 * attached once when the holder is built, reports whichever entry that holder shows at the time of
 * the tap.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;

import java.util.ArrayList;
import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.MyHolder> {

    public ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<MainButtonBean> beanList = new ArrayList<>();

    public ButtonAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the current rows stay as they are. Otherwise the items are copied
     * into the adapter's own list, so later edits to the caller's list only appear after another
     * setData call.
     */
    public void setData(List<MainButtonBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quetion_button, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        /**
         * Reassigned on every bind. The click handler attached in the constructor reads it at
         * click time, so a recycled holder reports its current entry.
         */
        MainButtonBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(final int position) {
            bean = beanList.get(position);
            // The memory cache is skipped, so the image is loaded again on each bind. The pic_pk
            // drawable is shown if the load fails.
            Glide.with(mContext).asBitmap()
                    .load(bean.getExamTypeImage())
                    .skipMemoryCache(true)
                    .error(R.drawable.pic_pk)
                    .into(imageView);
            name.setText(bean.getExamTypeName());
        }
    }


    /**
     * Must be set before any row is tapped, because the row click handler calls it without a
     * check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(MainButtonBean bean);
    }

}
