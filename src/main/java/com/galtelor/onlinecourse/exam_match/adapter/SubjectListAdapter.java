/*
 * Shows question rows in a RecyclerView. Each row shows the subject id, the question markup
 * rendered in a WebWrapper, the exam type and the knowledge point type. The holder's views are
 * bound by ButterKnife. setData replaces the rows and addData appends them, and a row tap is
 * reported to an optional OnClickListener.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectEntity;
import com.galtelor.onlinecourse.util.ScaleUtils;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

import java.util.ArrayList;
import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SubjectEntity> dataList = new ArrayList<>();
    private OnClickListener clickListener;

    public SubjectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SubjectEntity bean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.id_tv_id.setText("ID："+bean.getSubjectId());
        // The font size is 16dp converted to pixels for the current screen before it is passed to
        // the web wrapper.
        viewHolder.web_wrapper.setTextSize(ScaleUtils.dip2px(context, 16));
        viewHolder.web_wrapper.loadData(bean.getQuestion());
        viewHolder.id_tv_type.setText(bean.getExamType());
        viewHolder.id_tv_knowledge.setText(bean.getKnowledgePointsType());
        // The final local bean is captured, so a tap reports the subject bound when the listener
        // was set. The null check lets rows be tapped before any listener is set.
        viewHolder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list clears all rows instead of being ignored.
     */
    public void setData(List<SubjectEntity> datas) {
        if (datas != null) {
            dataList.clear();
            dataList.addAll(datas);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<SubjectEntity> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            // The start index is the new size minus the added count. With 10 rows and 5 added, the
            // size is 15 and the insert starts at 10 with a count of 5, so only the new rows are
            // animated in.
            notifyItemRangeInserted(dataList.size() - datas.size(), datas.size());
        } else {
            // Passing null to addData empties the list and redraws everything, the same result as
            // setData(null).
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_id)
        TextView id_tv_id;
        @BindView(R.id.web_wrapper)
        WebWrapper web_wrapper;
        @BindView(R.id.id_tv_type)
        TextView id_tv_type;
        @BindView(R.id.id_tv_knowledge)
        TextView id_tv_knowledge;

        public ViewHolder(View view) {
            super(view);
            // Uses the generated ViewHolder_ViewBinding to fill the @BindView fields, which must
            // exist in the row layout.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        void onItemClick(SubjectEntity subject);
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

}
