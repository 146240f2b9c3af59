/*
 * Shows a flat list of knowledge points in a RecyclerView, with one row per
 * QuestionHomeBean.PointBean giving its name, subject count and right rate. Callers load rows
 * through setData and register a ClickListener. Each bound row passes its bean to WrongOnClick
 * when its count is tapped, and to onClick when its button is tapped.
 */
package com.galtelor.onlinecourse.wrong_question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTrainAdapter extends RecyclerView.Adapter<KnowledgeTrainAdapter.MyHolder> {
    private List<QuestionHomeBean.PointBean> beanList = new ArrayList<>();
    private ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String catalogId = "";
    private String catalogId1;


    public KnowledgeTrainAdapter(Context mContext, String catalogId1) {
        this.mContext = mContext;
        this.catalogId1 = catalogId1;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored and the current rows stay. Any other list, even an empty one,
     * replaces all rows by copying its elements into beanList, so later changes to the caller's
     * list show only after another setData call.
     */
    public void setData(List<QuestionHomeBean.PointBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_train, parent, false);

        return new KnowledgeTrainAdapter.MyHolder(view);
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
     * Holds the views of one row; they are looked up once when the holder is created and reused on
     * every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        QuestionHomeBean.PointBean bean;
        TextView wrong_count, right_rate, button, tv_tag;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            wrong_count = itemView.findViewById(R.id.wrong_count);
            right_rate = itemView.findViewById(R.id.right_rate);
            button = itemView.findViewById(R.id.button);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }

        public void init(int position) {
            // The listeners below read this field when tapped, not at bind time, so after a
            // recycled holder is rebound a tap reports the bean of its current position.
            bean = beanList.get(position);
            tv_tag.setText(bean.getPointName());
            wrong_count.setText(bean.getSubjectCount());
            right_rate.setText(bean.getRightRate());
            //错题
            wrong_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before setClickListener is called are dropped instead of failing.
                    if (clickListener != null) {
                        clickListener.WrongOnClick(bean);
                    }
                }
            });
            //开始做题
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(bean);
                    }
                }
            });
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void WrongOnClick(QuestionHomeBean.PointBean bean);

        void onClick(QuestionHomeBean.PointBean bean);
    }

}
