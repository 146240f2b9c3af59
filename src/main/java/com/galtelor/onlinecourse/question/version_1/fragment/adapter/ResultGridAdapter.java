/*
 * Builds a report grid of per-question results, grouped under title rows. getItemViewType returns
 * type 99 for items whose sub exam paper id is the string "99999". onCreateViewHolder inflates
 * those items as a TitleViewHolder that shows the point name. Every other item becomes a
 * ViewHolder that shows the question's sort number and either a result icon or a circular progress
 * with a right/all score, plus a star when a collection id is present. Taps on the result icon go
 * to the IGridClickListener set through setListener, together with the bean and its bound
 * position.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.widget.QuestionCircularProgressViewTypeTwo;

import java.util.ArrayList;
import java.util.List;

public class ResultGridAdapter extends RecyclerView.Adapter<ResultGridAdapter.BaseViewHolder> {

    private Context mContext;
    private IGridClickListener listener;
    private List<ExamReportBean.PointListBean.SubjectListBean> dataList = new ArrayList<>();

    /**
     * A null list is ignored. Otherwise the items are copied into the adapter's own list and the
     * whole grid is redrawn, title rows and question rows alike.
     */
    public void setData(List<ExamReportBean.PointListBean.SubjectListBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    public ResultGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 99 comes only from getItemViewType, so the layout chosen here always matches the
        // kind of item that will be bound into it.
        if (viewType == 99) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout_2, parent, false);
            BaseViewHolder holder = new TitleViewHolder(convertView);
            return holder;
        } else {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.report_grid_item_layout, parent, false);
            BaseViewHolder holder = new ViewHolder(convertView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.init(dataList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if ("99999".equals(dataList.get(position).getSubExamPaperId())) {
            return 99;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Common base class so that onBindViewHolder can call init on both holder kinds. The base init
     * does nothing.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void init(ExamReportBean.PointListBean.SubjectListBean bean, int positon) {

        }
    }

    class TitleViewHolder extends BaseViewHolder {

        private TextView point_name_tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            point_name_tv = itemView.findViewById(R.id.point_name_tv);
        }

        @Override
        public void init(ExamReportBean.PointListBean.SubjectListBean bean, int positon) {
            super.init(bean, positon);
            point_name_tv.setText(bean.getPointName());
        }
    }

    class ViewHolder extends BaseViewHolder {

        private TextView answer_tv;
        private ImageView coll_star;
        private ImageView img;

        private TextView score;

        private QuestionCircularProgressViewTypeTwo course_progress_tv;

        public ViewHolder(View convertView) {
            super(convertView);
            answer_tv = convertView.findViewById(R.id.type2_solution_tv);
            coll_star = convertView.findViewById(R.id.coll_star);
            img = convertView.findViewById(R.id.img);
            score = convertView.findViewById(R.id.score);
            course_progress_tv = convertView.findViewById(R.id.course_progress_tv);
        }

        @Override
        public void init(ExamReportBean.PointListBean.SubjectListBean bean, int positon) {
            super.init(bean, positon);
            answer_tv.setText(String.valueOf(bean.getSortId()));
            // A new click listener is set on each bind, so a tap reports the bean and position
            // bound last to this recycled holder.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setListener must be called before any icon is tapped, because the listener
                    // is invoked here without a check.
                    listener.onClick(bean, positon);
                }
            });

            // Subject type "4" hides the icon and shows a score and a progress ring. All other
            // types hide those two and show the icon instead.
            if ("4".equals(bean.getSubjectType())) {
                img.setVisibility(View.INVISIBLE);
                score.setVisibility(View.VISIBLE);
                course_progress_tv.setVisibility(View.VISIBLE);
                // For example, rightCount "3" and allCount "4" set the progress to 25 and the
                // score text to "3/4".
                course_progress_tv.setEmProgress(countScore(bean.getRightCount(), bean.getAllCount()));
                score.setText(bean.getRightCount() + "/" + bean.getAllCount());
            } else {
                img.setVisibility(View.VISIBLE);
                score.setVisibility(View.GONE);
                course_progress_tv.setVisibility(View.GONE);
                // A rate of exactly "1" shows the correct icon and exactly "0" shows the wrong
                // icon. Any other value shows the empty icon.
                if (bean.getRightRate().equals("1")) {
                    img.setBackgroundResource(R.drawable.icon_report_correct);
                } else if (bean.getRightRate().equals("0")) {
                    img.setBackgroundResource(R.drawable.icon_report_wrong);
                } else {
                    img.setBackgroundResource(R.drawable.icon_report_empty);
                }
            }

            // The star appears only when StringUtil.isEmpty reports the collection id as not
            // empty.
            coll_star.setVisibility(StringUtil.isEmpty(bean.getCollectionId()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns the part of allCount not covered by rightCount, as a whole percentage truncated
     * toward zero. For example, 3 right out of 4 gives (4-3)/4*100 = 25, and 1 out of 3 gives
     * 66.67, which is cut to 66. If either string fails to parse as a number, the method returns
     * 0.
     */
    private int countScore(String rightCount, String allCount) {
        double r = 0;
        double a = 0;
        try {
            r = Double.parseDouble(rightCount);
            a = Double.parseDouble(allCount);
        } catch (Exception e) {
            return 0;
        }
        // When both counts are 0, the division yields NaN, and the int cast turns it into 0.
        return (int) ((a - r) / a * 100);
    }

    /**
     * Receives taps on a question's result icon, together with that item and the adapter position
     * it was bound at.
     */
    public interface IGridClickListener {
        void onClick(ExamReportBean.PointListBean.SubjectListBean bean, int positon);
    }
}
