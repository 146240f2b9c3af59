/*
 * Binds one row per day of study progress. Each row shows the day id, an optional course bar and
 * an optional training bar, and the longest course and training times; each bar has an "about N h,
 * completed P%" description and a gradient progress value. setData copies the caller's list, and
 * init reads the bean at the bound position. init resets every view it touches, because
 * RecyclerView reuses holders across positions. The first row gets its own highlight background
 * and a visible label.
 */
package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.View.GradualChangeProgressBar;
import com.galtelor.onlinecourse.study_data.bean.EveryDayProgressBean;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

//课程进度适配器
public class CourseProgressAdapter extends RecyclerView.Adapter<CourseProgressAdapter.MyHolder> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<EveryDayProgressBean> beanList = new ArrayList<>();

	public CourseProgressAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the given list rather than keeping a reference to it; null clears the rows.
	 */
	public void setData(List<EveryDayProgressBean> dataList) {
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
		View view = mLayoutInflater.inflate(R.layout.item_study_progress, viewGroup, false);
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
		private TextView tv_id;
		private TextView newBest;
		private LinearLayout LL_course;
		private LinearLayout LL_train;
		private RelativeLayout rl_Content;
		private GradualChangeProgressBar proBarCourse;
		private GradualChangeProgressBar proBarTrain;
		private TextView courseDes;
		private TextView trainDes;
		private TextView courseCount;
		private TextView trainCount;
		private EveryDayProgressBean bean;

		MyHolder(View contentView) {
			super(contentView);
			newBest = contentView.findViewById(R.id.tv_new_best);
			rl_Content = contentView.findViewById(R.id.rl_content);
			LL_course = contentView.findViewById(R.id.LL_course);
			LL_train = contentView.findViewById(R.id.LL_train);
			tv_id = contentView.findViewById(R.id.tv_id);
			courseDes = contentView.findViewById(R.id.courseDes);
			courseCount = contentView.findViewById(R.id.courseCount);
			trainDes = contentView.findViewById(R.id.trainDes);
			trainCount = contentView.findViewById(R.id.trainCount);
			proBarCourse = contentView.findViewById(R.id.proBarCourse);
			proBarTrain = contentView.findViewById(R.id.proBarTrain);

		}

		/**
		 * 初始化 必要数据
		 */
		public void init(int position) {
			// Only position 0 is highlighted. The else branch clears the background and hides the
			// label, so a holder that once showed the first row does not carry them to another
			// position.
			if (position == 0) {
				rl_Content.setBackgroundResource(R.drawable.bg_studyprogress_new);
				newBest.setVisibility(View.VISIBLE);
			} else {
				rl_Content.setBackground(null);
				newBest.setVisibility(View.GONE);
			}
			bean = beanList.get(position);
			tv_id.setText(bean.getDayId());
			// A null video total hides the whole course section. Example: total "2" and percent
			// "50" give the text 课程约2h,已完成50% and a bar progress of 50.
			if (bean.getVideoTotal() == null) {
				LL_course.setVisibility(View.GONE);
				proBarCourse.setVisibility(View.GONE);
			} else {
				LL_course.setVisibility(View.VISIBLE);
				proBarCourse.setVisibility(View.VISIBLE);
				courseDes.setText("课程约" + bean.getVideoTotal() + "h,已完成" + bean.getVideoPercent() + "%");

				//进度条的渐变方式
				proBarCourse.setGRADIENT_COLORS("#5E93FF", "#9686F9");
				proBarCourse.setProgress(transform(bean.getVideoPercent()));
			}

			// Both training views start hidden and are shown again only when a job total exists.
			LL_train.setVisibility(View.GONE);
			proBarTrain.setVisibility(View.GONE);
			if (bean.getJobTotal() == null) {
				LL_train.setVisibility(View.GONE);
				proBarTrain.setVisibility(View.GONE);
			} else {
				LL_train.setVisibility(View.VISIBLE);
				proBarTrain.setVisibility(View.VISIBLE);
				trainDes.setText("训练约" + bean.getJobTotal() + "h,已完成" + bean.getJobPercent() + "%");

				//进度条的渐变方式
				proBarTrain.setGRADIENT_COLORS("#58CA73", "#2EBCCE");
				proBarTrain.setProgress(transform(bean.getJobPercent()));
			}

			//训练时长
			if (!StringUtils.isEmpty(bean.getJobMaxTime())) {
				trainCount.setText(bean.getJobMaxTime());
			} else {
				trainCount.setText("");
			}

			//课程时长
			if (!StringUtils.isEmpty(bean.getVideoMaxTime())) {
				courseCount.setText(bean.getVideoMaxTime());
			} else {
				courseCount.setText("");
			}


		}

		/**
		 * Turns a percentage string into the bar's float progress. Any parse failure yields 0,
		 * including a null string, for which Float.parseFloat throws NullPointerException.
		 * Example: "37.5" gives 37.5 and "abc" gives 0.
		 */
		private float transform(String intStr) {
			float num;
			try {
				num = Float.parseFloat(intStr);
			} catch (Exception e) {
				num = 0;
			}
			return num;
		}

	}
}
