/*
 * Shows an exam's answers as a grid of cells numbered from one by position, each coloured by
 * whether that answer was right, wrong or left blank. Tapping a cell hands its answer and position
 * to the optional listener installed by setListener. setData replaces the cells from a new list
 * and ignores null.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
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

    public interface IGridClickListener {

        void onClick(ExamAnswerResultBean.AnswerInfoListBean bean, int position);

    }

    /**
     * Copies into the adapter's own list and redraws every cell.
     */
    public void setData(List<ExamAnswerResultBean.AnswerInfoListBean> data) {

        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    public ExamResultGridAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ExamResultGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView answer_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            answer_tv = (TextView) itemView.findViewById(R.id.type2_solution_tv);
        }

        public void init(ExamAnswerResultBean.AnswerInfoListBean bean, int positon) {
            // The label is position plus one, so the first cell reads 1.
            answer_tv.setText(String.valueOf(positon + 1));

            // A new listener is set on every bind, so a recycled cell reports the answer it now
            // shows.
            answer_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(bean, positon);
                    }
                }
            });

            // There are three cases: isRight "1" is right; "0" with an answer that
            // StringUtil.isEmpty does not flag is wrong; anything else, including "0" with an
            // empty answer or a null isRight, is drawn as unanswered in grey.
            if ("1".equals(bean.getIsRight())) {
                answer_tv.setBackgroundResource(R.drawable.que_answer_icon_right);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if ("0".equals(bean.getIsRight()) && !StringUtil.isEmpty(bean.getAnswer())) {
                answer_tv.setBackgroundResource(R.drawable.que_answer_icon_wrong);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));

            } else {
                // Every branch sets both the background and the text colour, so a recycled cell
                // never keeps its previous state.
                answer_tv.setBackgroundResource(R.drawable.que_answer_icon_empty);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
        }

    }


}
