/*
 * Lists exam reports, each row showing the creation time, paper name and score, and forwards row
 * taps to a listener set from outside. The holder keeps the bean it last bound. The click handler,
 * installed once in the constructor, reads that field, so it reports the entry currently shown in
 * that row.
 */
package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.bean.ExamReportBean;

import java.util.ArrayList;
import java.util.List;

//考试报告适配器
public class ExamReportAdapter extends RecyclerView.Adapter<ExamReportAdapter.MyHolder> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<ExamReportBean> beanList = new ArrayList<>();

	public ExamReportAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the caller's list; null replaces it with an empty list and shows no rows.
	 */
	public void setData(List<ExamReportBean> dataList) {
		if (dataList != null) {
			beanList.clear();
			beanList.addAll(dataList);
			notifyDataSetChanged();
		} else {
			beanList = new ArrayList<>();
			notifyDataSetChanged();
		}
	}

	//创建布局并且绑定ViewHolder
	@Override
	public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = mLayoutInflater.inflate(R.layout.item_report_exam, viewGroup, false);
		MyHolder myHolder = new MyHolder(view);
		return myHolder;
	}

	//绑定View相关操作
	@Override
	public void onBindViewHolder(MyHolder myHolder, int position) {
		myHolder.init(position);
	}

	//设置Item数量(一共有多少条数据)
	@Override
	public int getItemCount() {
		return beanList.size();
	}

	//定义ViewHolder
	class MyHolder extends RecyclerView.ViewHolder {
		private TextView name;
		private TextView time;
		private TextView score;

		private ExamReportBean bean;

		MyHolder(View contentView) {
			super(contentView);
			time = contentView.findViewById(R.id.tv_time);
			name = contentView.findViewById(R.id.exam_name);
			score = contentView.findViewById(R.id.tv_score);

			// The adapter's listener field is read at click time, not at construction, so
			// setItemClickListener may be called after holders exist.
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onClick(bean);
				}
			});

		}

		/**
		 * 初始化 必要数据
		 */
		public void init(int position) {
			// Storing the bean in the field is what lets the click handler pass the right report
			// after the holder is rebound to a new position.
			bean = beanList.get(position);
			time.setText(bean.getCreateTime());
			name.setText(bean.getExamPaperName());
			score.setText(bean.getScore());
		}

	}

	/**
	 * Receives the tapped report; it is set through setItemClickListener.
	 */
	private ItemClickListener listener;

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.listener = itemClickListener;
	}

	public interface ItemClickListener {
		void onClick(ExamReportBean bean);
	}
}
