/*
 * A single-choice list of labels. Each row shows a label name, and tapping it makes that label the
 * only highlighted row. The tapped row's labelId is stored in selectId and every row is rebound.
 * init compares each row's labelId with selectId and picks blue text with background bg_2 for the
 * match and grey text with bg_1 for the rest. getSelectId returns the current choice, and setData
 * keeps it when new data arrives.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class CommentTeacherAdapter extends RecyclerView.Adapter<CommentTeacherAdapter.BaseViewHolder> {
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 991;
    public static final int TYPE_FOOTER = 992;
    private List<TeacherBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Null until the first tap; equals(null) is false, so no row is highlighted at first.
     */
    private String selectId;

    public CommentTeacherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private IClickListener Clistener;

    public void setListener(IClickListener listener) {
        Clistener = listener;
    }

    public interface IClickListener {
        void onClick(TeacherBean bean);
    }

    public String getSelectId() {
        return selectId;
    }

    /**
     * A null list is ignored and the previous rows stay. selectId is not reset.
     */
    public void setData(List<TeacherBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType is given a TitleHolder with the same layout.
        return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.comment_teacher_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TeacherBean bean;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Stores the bound bean so the click handler can read its labelId.
         */
        public void init(TeacherBean bean) {
            this.bean = bean;
        }

    }


    public class TitleHolder extends BaseViewHolder {
        private TextView title_txt;
        private RelativeLayout back_item;

        public TitleHolder(View itemView) {
            super(itemView);
            title_txt = itemView.findViewById(R.id.title_txt);
            back_item = itemView.findViewById(R.id.back_item);
            back_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean bound at the last init. Rebinding every row clears the
                    // highlight of the previously selected row.
                    selectId = bean.getLabelId();
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public void init(TeacherBean bean) {
            super.init(bean);
            title_txt.setText(bean.getLabelName());
            // Called with selectId on the right, so a null selectId simply yields false.
            if (bean.getLabelId().equals(selectId)) {
                title_txt.setTextColor(Color.parseColor("#FF598BFE"));
                back_item.setBackgroundResource(R.drawable.study_type_select_bg_2);
            } else {
                title_txt.setTextColor(Color.parseColor("#FF333333"));
                back_item.setBackgroundResource(R.drawable.study_type_select_bg_1);
            }
        }
    }

    @Data
    class TeacherBean {
        private String labelName;
        private String labelId;
        public TeacherBean() {
        }
    }
}
