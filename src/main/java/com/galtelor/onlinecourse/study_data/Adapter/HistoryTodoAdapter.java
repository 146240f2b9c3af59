package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.study_data.bean.HistoryTodoBean;

import java.util.ArrayList;
import java.util.List;

//历程适配器
public class HistoryTodoAdapter extends RecyclerView.Adapter<HistoryTodoAdapter.MyHolder> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<HistoryTodoBean> beanList = new ArrayList<>();

	public HistoryTodoAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the given list; null leaves the adapter empty.
	 */
	public void setData(List<HistoryTodoBean> dataList) {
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
		View view = mLayoutInflater.inflate(R.layout.item_history_todo, viewGroup, false);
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
		private TextView time;
		private HistoryTodoBean bean;
		private MaxRecyclerView recyclerView;
		private TodoHistorydapter adapter;


		MyHolder(View contentView) {
			super(contentView);
			time = contentView.findViewById(R.id.time);
			// The nested list's layout manager and adapter are set up once per holder, so
			// rebinding only swaps data instead of building new views.
			recyclerView = contentView.findViewById(R.id.item_recycleView);
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

			adapter = new TodoHistorydapter(mContext);
			recyclerView.setAdapter(adapter);

		}

		/**
		 * 初始化 必要数据
		 */
		public void init(int position) {
			bean = beanList.get(position);
			time.setText(bean.getDate());
			// Replaces the inner rows with this date's entries. The nested adapter is reused when
			// the holder moves to another date.
			adapter.setData(bean.getDataList());
		}

	}

}
