/*
 * Screen that lists the user's exam reports with a search box. On creation it requests reports
 * with an empty paper name, and each later edit of the search text sends a new request with the
 * current text. The response's reportList array is parsed with Gson and handed to
 * ExamReportAdapter. The list is hidden when that array is empty or the request fails. Tapping a
 * report opens a web view on the report page for that paper and relation id.
 */
package com.galtelor.onlinecourse.study_data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.Adapter.ExamReportAdapter;
import com.galtelor.onlinecourse.study_data.bean.ExamReportBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamReportListActivity extends BaseActivity {

	private RecyclerView recyclerView;
	private ExamReportAdapter adapter;
	private EditText seek_edit;

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ExamReportListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Window setup runs before super.onCreate and setContentView, because window features such as
	 * FEATURE_NO_TITLE must be requested before content is added. The light status bar flag exists
	 * only from API 23, hence the version check.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		HelpToolsUtil.showFullScreen(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exam_report_list);
		HelpToolsUtil.showFullScreenTitleBar(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// initView must run first, because the network callbacks and initClick both use the
		// adapter and list it creates.
		initView();
		initData("");
		initClick();
	}

	private void initView() {
		seek_edit = findViewById(R.id.seek_edit);
		recyclerView = findViewById(R.id.recyclerView);
		adapter = new ExamReportAdapter(mContext);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * 获取考试报告
	 */
	private void initData(String examName) {
		LinkedHashMap<String, Object> headerParamsMap = new LinkedHashMap<String, Object>();
		Map<String, Object> bodyParamMap = new HashMap<>();
		bodyParamMap.put("examPaperName", examName);
		// A single first page sized 999 is requested, and no further pages are fetched.
		bodyParamMap.put("page", "1");
		bodyParamMap.put("pageSize", "999");

		NetRequestHelper.questionGet(headerParamsMap, bodyParamMap,
				NetFunctionIdUtil.GET_EXAM_REPORT_LIST, new IRequestListener() {
					@Override
					public void onSuccess(final Object response) {
						// Parsing and view updates run through runOnUiThread, so the RecyclerView
						// is touched only on the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Gson gs = new Gson();
								JsonObject result = gs.fromJson(response.toString(), JsonObject.class);
								TypeToken<List<ExamReportBean>> type = new TypeToken<List<ExamReportBean>>() {
								};
								List<ExamReportBean> list2 = gs.fromJson(result.get("reportList"), type.getType());
								// A null or empty reportList hides the list without calling
								// setData. The adapter keeps its previous rows, which show again
								// on the next non-empty result.
								if (list2 != null && list2.size() > 0) {
									recyclerView.setVisibility(View.VISIBLE);
									adapter.setData(list2);
								} else {
									recyclerView.setVisibility(View.GONE);
								}
							}
						});
					}

					@Override
					public void onFailed(Object response) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								recyclerView.setVisibility(View.GONE);
							}
						});
					}
				});
	}


	/**
	 * 各类点击事件
	 */
	private void initClick() {
		//打开报告
		adapter.setItemClickListener(new ExamReportAdapter.ItemClickListener() {
			@Override
			public void onClick(ExamReportBean bean) {
				// The report page URL carries the tapped bean's examPaperId and serelationId as
				// query parameters.
				BaseWebviewActivity.startWebView(mContext,
						NetFunctionIdUtil.BASE_URL + "files/report/ExaminationReport.html?examPaperId=" + bean.getExamPaperId() + "&seRelationId=" + bean.getSerelationId());
			}
		});

		//搜索
		seek_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every text change, including clearing the box, issues a fresh request with the
				// whole current text as examPaperName.
				initData(s.toString());
			}
		});
	}


}
