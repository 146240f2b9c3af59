/*
 * Shows a ranking list in a RecyclerView. setData copies the given beans into the adapter's own
 * list and redraws. Each row is inflated once and its holder fills rank, name, time and score text
 * and loads a round avatar with Glide. The row count always follows the last non-null list passed
 * to setData.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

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
import com.galtelor.onlinecourse.exam_match.Bean.MatchRankBean;

import java.util.ArrayList;
import java.util.List;

public class MatchRankAdapter extends RecyclerView.Adapter<MatchRankAdapter.MyHolder> {

    /**
     * Owned by the adapter and changed in place. setData copies the elements in, so later edits to
     * the caller's list show only after another setData call.
     */
    private List<MatchRankBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MatchRankAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null argument is ignored: the previous rows stay and no refresh happens. Otherwise the
     * contents are replaced and every row is redrawn.
     */
    public void setData(List<MatchRankBean> dataList) {
        if (dataList != null) {
            beanList.clear();
            beanList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_rank, parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Looks up the five views once per inflated row, so each later bind only sets content.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        MatchRankBean bean;

        TextView rank,name,score,time;
        ImageView imageView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            name = itemView.findViewById(R.id.name);
            score = itemView.findViewById(R.id.score);
            time = itemView.findViewById(R.id.time);
            imageView = itemView.findViewById(R.id.image);
        }

        /**
         * Holders are reused across positions, so every view is set again on each bind to
         * overwrite the values of the row shown before.
         */
        public void init(int position) {
            bean = beanList.get(position);
            rank.setText(bean.getRankingId());
            name.setText(bean.getMemberName());
            time.setText(bean.getUseTime());
            score.setText(bean.getSeScore());
            // The avatar skips Glide's memory cache, is cropped to a circle and falls back to a
            // placeholder drawable if loading fails. Calling into() on a reused ImageView replaces
            // any request still pending for the earlier row.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .circleCrop()
                    .error(R.drawable.icon_no_user)
                    .into(imageView);
        }
    }

}
