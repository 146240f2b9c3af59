/*
 * Screen that lists study schedules page by page, ten items per request, and opens
 * CourseProgressActivity for a tapped item. initData fetches the page numbered pageIndex on a new
 * thread and delivers it on the main thread. There the total page count is stored and the items
 * are passed to the adapter's addData. A scroll listener tracks the last visible position. Once
 * scrolling stops at the final item while pages remain, it advances pageIndex and fetches again. A
 * failed request steps pageIndex back, so the same page is retried on the next scroll.
 */
package com.galtelor.onlinecourse.study_data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetStudyScheduleResult;
import com.galtelor.onlinecourse.study_data.Adapter.StudyProgressAdapter;
import com.galtelor.onlinecourse.study_data.bean.StudyProgressBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StudyProgressActivity extends BaseActivity {

	private RecyclerView recyclerView;
	private StudyProgressAdapter adapter;

	/**
	 * Updated on every scroll, so the idle check can tell whether the final row is showing.
	 */
	private int lastVisibleItem = 0;
	private LinearLayoutManager mLayoutManager;
	/**
	 * 1-based number of the page to request. pages stays 0 until the first successful response, so
	 * no further page is requested before then.
	 */
	private int pageIndex = 1;
	private int pages = 0;

	public static void start(Context context) {
		Intent intent = new Intent(context, StudyProgressActivity.class);
		context.startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		HelpToolsUtil.showFullScreen(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_study_progress);
		HelpToolsUtil.showFullScreenTitleBar(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initView();
		initData();
	}

	private void initView() {
		recyclerView = findViewById(R.id.recyclerView);
		mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

		recyclerView.setLayoutManager(mLayoutManager);
		adapter = new StudyProgressAdapter(mContext);
		adapter.setItemClickListener(new StudyProgressAdapter.ItemClickListener() {
			@Override
			public void onClick(StudyProgressBean bean) {
				CourseProgressActivity.start(mContext, bean);
			}
		});
		recyclerView.setAdapter(adapter);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// Stops paging once the last known page is loaded. Example: with pages 3,
					// reaching the bottom on page 1 and then on page 2 loads pages 2 and 3; at
					// pageIndex 3 nothing more is requested.
					if (pageIndex >= pages) {
						return;
					}
					if (lastVisibleItem == adapter.getItemCount() - 1) { // 滑动到底部
						pageIndex++;
						initData();
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
			}
		});
	}

	//获取学习清单历史表
	private void initData() {
		APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetStudySchedule(pageIndex + "", "10")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseHttpResult<GetStudyScheduleResult>>() {
					@Override
					public void onSubscribe(Subscription s) {
						// Asks for exactly one emission, enough for the single response handled in
						// onNext.
						s.request(1L);
					}

					@Override
					public void onNext(BaseHttpResult<GetStudyScheduleResult> httpResult) {
						DialogMaker.dismissProgressDialog();
						if (httpResult.isSuccess()) {
							// pages is refreshed from each successful response, so the scroll
							// check uses the latest count.
							pages = httpResult.getData().getPages();
							List<StudyProgressBean> list = httpResult.getData().getDataList();
							if (list != null && list.size() > 0) {
								for (StudyProgressBean studyProgressBean : list) {
									Log.i("TestWxx", "studyProgressBean:====" + studyProgressBean.getCourseId() + studyProgressBean.getCourseName());
								}
								adapter.addData(list);
							}
						}

					}

					@Override
					public void onError(Throwable e) {
						DialogMaker.dismissProgressDialog();
						Log.e("StudyProgressActivity", "onGetStudySchedule failed", e);
						// Undoes the increment made by the scroll listener, so the same page is
						// fetched again; pageIndex never goes below 1.
						if (pageIndex > 1) {
							pageIndex--;
						}
					}

					@Override
					public void onComplete() {
					}
				});
	}
}
