/*
 * Shows a grid of numbered cells for exam results, one per AnswerInfoListBean, coloured by the
 * bean's isRight value. setData copies a list in and redraws. Each bind labels the cell, sets its
 * colours and installs a click handler that passes the bean and its index to the listener when one
 * is set.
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
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;

import java.util.ArrayList;
import java.util.List;

public class ExamResultGridAdapter extends RecyclerView.Adapter<ExamResultGridAdapter.ViewHolder> {

    private List<ExamAnswerResultBean.AnswerInfoListBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * May stay null, in which case taps are ignored.
     */
    private IGridClickListener listener;

    /**
     * A null list is ignored and the grid keeps what it showed; a non-null one replaces the
     * contents.
     */
    public void setData(List<ExamAnswerResultBean.AnswerInfoListBean> list){
        if(list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    public ExamResultGridAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same cell layout as AnswerGridAdapter.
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

        public void init(final ExamAnswerResultBean.AnswerInfoListBean bean, final int positon){
            // One-based label, so the first result reads "1".
            answer_tv.setText(String.valueOf(positon+1));
            answer_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onClick(bean,positon);
                }
            });

            // Only the exact strings "1" and "0" pick the right and wrong backgrounds; any other
            // value, null included, gets the unchecked background with blue text. Comparing from
            // the literal side keeps a null isRight from throwing.
            if("1".equals(bean.getIsRight())){
                answer_tv.setBackgroundResource(R.drawable.exam_answer_right);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));

            }else if("0".equals(bean.getIsRight())){
                answer_tv.setBackgroundResource(R.drawable.exam_answer_wrong);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));

            }else {
                answer_tv.setBackgroundResource(R.drawable.que_sel_uncheck);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

        }
    }

    public interface IGridClickListener{
        void onClick(ExamAnswerResultBean.AnswerInfoListBean bean, int pos);
    }
}
