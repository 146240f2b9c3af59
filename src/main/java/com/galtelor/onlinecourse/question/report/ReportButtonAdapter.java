/*
 * Lists knowledge points as tappable buttons, each showing the point's name and a background
 * chosen by its isCheck flag. setData copies the given points into the adapter's own list and
 * refreshes it. A tap on a row passes the bean bound to that row to the registered ClickListener.
 */
package com.galtelor.onlinecourse.question.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportButtonAdapter extends RecyclerView.Adapter<ReportButtonAdapter.MyHolder> {
    private List<ExamReportBean.PointListBean> dataList=new ArrayList<>();

    private  Context mContext;

    public ReportButtonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list leaves the current rows unchanged. A non-null list replaces all rows and redraws
     * the whole list.
     */
    public void setData( List<ExamReportBean.PointListBean> datas){
        if(datas!=null){
            dataList.clear();
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_button, viewGroup, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The click listener is attached once in the constructor, but bean is reassigned on every
     * bind. A recycled row therefore reports the point it currently shows.
     */
    class MyHolder extends RecyclerView.ViewHolder  {
        ExamReportBean.PointListBean  bean;
        private ImageView imageView;
        private TextView pointName;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img);
            pointName=itemView.findViewById(R.id.pointName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setClickListener has to have been called before any row is tapped.
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(int position) {
          bean=dataList.get(position);
          pointName.setText(bean.getPointName());
          // Checked points use the checked drawable and all others use the common one. The state
          // shown always reflects isCheck at bind time.
          imageView.setBackgroundResource(bean.isCheck()?R.drawable.report_button_checked:R.drawable.report_button_common);
        }
    }
    private ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public void onClick(ExamReportBean.PointListBean bean);
    }

}
