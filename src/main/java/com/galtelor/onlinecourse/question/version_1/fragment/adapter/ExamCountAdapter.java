/*
 * Lists the knowledge points of an exam report, one row each showing the point's name and its
 * count. setData replaces the rows and ignores a null list.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;

import java.util.ArrayList;
import java.util.List;

public class ExamCountAdapter extends RecyclerView.Adapter<ExamCountAdapter.ViewHolder> {
    private List<ExamReportBean.PointListBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * A callback type that this adapter never holds or calls; it sets no click handlers.
     */
    public interface IGridClickListener {

        void onClick(ExamAnswerResultBean.AnswerInfoListBean bean, int position);

    }

    /**
     * Copies into the adapter's own list and redraws every row. Later changes to the caller's list
     * need another setData call.
     */
    public void setData(List<ExamReportBean.PointListBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public ExamCountAdapter(Context context) {
        mContext = context;

    }

    @Override
    public ExamCountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same grid item layout, and viewType is not used.
        View v = LayoutInflater.from(mContext).inflate(R.layout.answer__num_grid_item_layout, parent, false);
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
        private TextView single_num_txt;
        private TextView item_name;


        public ViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            single_num_txt = (TextView) itemView.findViewById(R.id.single_num_txt);
        }

        /**
         * The position is passed in but not used; each row shows only the name and the total
         * count.
         */
        public void init(ExamReportBean.PointListBean bean, int positon) {

            item_name.setText(bean.getPointName());
            single_num_txt.setText(bean.getAllCount());

        }
    }

}
