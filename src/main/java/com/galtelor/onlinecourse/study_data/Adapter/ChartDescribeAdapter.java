/*
 * Feeds a RecyclerView with legend rows for a pie chart. setData copies the caller's list of
 * PieChartData into the adapter's own list and refreshes. Each bound row shows one entry's colour
 * swatch, name and percentage, and rows alternate between a white and a tinted background so
 * neighbouring entries stay distinct.
 */
package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.bean.StudyPieChartBean;

import java.util.ArrayList;
import java.util.List;

//学习表图例适配器
public class ChartDescribeAdapter extends RecyclerView.Adapter<ChartDescribeAdapter.MyHolder> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * The adapter's own copy of the legend entries. setData copies into it, so later changes to
	 * the caller's list do not reach the adapter until setData is called again.
	 */
	private List<StudyPieChartBean.PieChartData> beanList = new ArrayList<>();

	public ChartDescribeAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setData(List<StudyPieChartBean.PieChartData> dataList){
		// A null list empties the adapter by swapping in a fresh list, so getItemCount drops to 0.
		if (dataList!=null) {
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
		View view = mLayoutInflater.inflate(R.layout.item_chart_descirbe, viewGroup, false);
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
		private TextView itemName;
		private TextView itemDescribe;
		private CardView bgCardView;
		private CardView colorCard;

		private StudyPieChartBean.PieChartData bean;
		MyHolder(View contentView) {
			super(contentView);
			bgCardView = contentView.findViewById(R.id.bgCardView);
			colorCard = contentView.findViewById(R.id.color_cardView);
			itemName = contentView.findViewById(R.id.item_name);
			itemDescribe = contentView.findViewById(R.id.item_describe);

		}

		/**
		 * 初始化 必要数据
		 */
		public void init(int position) {
			// Even positions get white and odd ones the #F2F6FB tint. Both branches set a colour
			// because holders are reused across positions.
			if (position % 2 == 0) {
				bgCardView.setCardBackgroundColor(Color.WHITE);
			} else {
				bgCardView.setCardBackgroundColor(Color.parseColor("#F2F6FB"));
			}
			bean = beanList.get(position);

			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
			// each entry's colour must be in a form such as "#RRGGBB".
			colorCard.setCardBackgroundColor(Color.parseColor(bean.getColor()));
			itemName.setText(bean.getName());
			itemDescribe.setText(bean.getPercentage());
		}

	}
}
