/*
 * Shows a grid of numbered cells, one per AnswerBean, and colours each cell by whether its bean
 * already holds a non-empty answer. setData copies a new list in and redraws every cell. Each bind
 * passes the bean and its index to the holder, which sets the label and colours and adds a click
 * handler that reports both to the listener.
 */
package com.galtelor.onlinecourse.question.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题Adapter
 */

public class AnswerGridAdapter extends RecyclerView.Adapter<AnswerGridAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the beans, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private List<AnswerBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Read on every cell tap, so it must be set before the grid can be tapped.
     */
    private IGridClickListener listener;

    public void setData(List<AnswerBean> list){
        // A null list is ignored and the grid keeps its previous contents.
        if(list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    public AnswerGridAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView answer_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_tv = itemView.findViewById(R.id.answer_tv);
        }

        public void init(AnswerBean bean, final int positon){
            // Labels are one-based, so position 0 shows "1".
            answer_tv.setText(String.valueOf(positon+1));
            answer_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(bean,positon);
                }
            });

            // A null or empty answer counts as unanswered and gets the unchecked background with
            // blue text; any other answer gets the checked background with white text.
            if(bean.getAnswer() != null && bean.getAnswer().length()>0){
                answer_tv.setBackgroundResource(R.drawable.que_sel_check);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                answer_tv.setBackgroundResource(R.drawable.que_sel_uncheck);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

        }
    }

    public interface IGridClickListener{
        void onClick(AnswerBean bean, int pos);
    }
}
