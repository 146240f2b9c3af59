/*
 * Shows past exam entries, each with its paper name, a "范围: " provinces line and a "人已考" answer
 * count. Each holder attaches its three listeners once in the constructor: a row tap calls
 * onClick, the icon calls rankClick and the show label calls reportClick. All three read the
 * holder's bean field at click time, and init updates that field on each bind. The show label
 * appears only for entries whose status is "1".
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

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.MatchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryAdapter extends RecyclerView.Adapter<MatchHistoryAdapter.MyHolder> {

    private List<MatchHistoryBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ClickListener clickListener;

    public MatchHistoryAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored: the current rows stay and nothing is redrawn.
     */
    public void setData(List<MatchHistoryBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows and redraws the whole list.
     */
    public void addData(List<MatchHistoryBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_history, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView name, range, count, show;
        ImageView icon;

        MatchHistoryBean bean;

        public MyHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            range = view.findViewById(R.id.range);
            count = view.findViewById(R.id.count);
            show = view.findViewById(R.id.show);
            icon = view.findViewById(R.id.icon);
            // Listeners are attached once per holder rather than on each bind. Both bean and
            // clickListener are read at click time, so the listener may be set any time before the
            // first tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.rankClick(bean);
                }
            });
            show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.reportClick(bean);
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            name.setText(bean.getExamPaperName());
            range.setText("范围: " + bean.getProvinces());
            count.setText(bean.getAnswerCount() + "人已考");
            // Both branches set visibility, so a recycled holder never keeps the show label from
            // its previous row.
            if (bean.getStatus().equals("1")) {
                show.setVisibility(View.VISIBLE);
            } else {
                show.setVisibility(View.GONE);
            }
        }
    }

    public void setClickListener(ClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * All three callbacks receive the entry bound to the tapped row.
     */
    public interface ClickListener {
        void onClick(MatchHistoryBean bean);
        void rankClick(MatchHistoryBean bean);
        void reportClick(MatchHistoryBean bean);
    }

}
