/*
 * Shows one course's per-day progress in a vertical list. start copies the course id, name and
 * product type from a StudyProgressBean into the Intent; onCreate sets up the full-screen window,
 * then initView puts the name in the title and attaches an empty adapter, and initData requests
 * the days from the server and hands the parsed list to that adapter on the main thread.
 */
package com.galtelor.onlinecourse.study_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.Adapter.CourseProgressAdapter;
import com.galtelor.onlinecourse.study_data.bean.EveryDayProgressBean;
import com.galtelor.onlinecourse.study_data.bean.StudyProgressBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Day-by-day progress of one course picked on the study progress list: each row shows that day's
 * video and training share.
 */
public class CourseProgressActivity extends BaseActivity {

	/**
	 * These keys name the Intent extras and are reused as the server parameter names in initData,
	 * so renaming one changes the request.
	 */
	private static final String EXTRA_COURSE_ID = "courseId";
	private static final String EXTRA_COURSE_NAME = "courseName";
	private static final String EXTRA_PRODUCT_TYPE = "productType";

	private RecyclerView recyclerView;
	private CourseProgressAdapter adapter;

	/**
	 * The course name only fills the title; the id and product type go into the request.
	 */
	public static void start(Context context, StudyProgressBean bean) {
		Intent intent = new Intent(context, CourseProgressActivity.class);
		intent.putExtra(EXTRA_COURSE_ID, bean.getCourseId());
		intent.putExtra(EXTRA_COURSE_NAME, bean.getCourseName());
		intent.putExtra(EXTRA_PRODUCT_TYPE, bean.getProductType());
		context.startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		HelpToolsUtil.showFullScreen(this);
		// Dark status bar icons need Android M; the layout also extends under the status bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// Window features must be requested before the content view is set, so this has to stay
		// ahead of setContentView.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_course_progress);
		HelpToolsUtil.showFullScreenTitleBar(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// initView must run first, since initData's callback uses the adapter it creates.
		initView();
		initData();
	}

	private void initView() {
		TextView title = findViewById(R.id.tv_title);
		title.setText(getIntent().getStringExtra(EXTRA_COURSE_NAME));
		findViewById(R.id.back_ll).setOnClickListener(v -> finish());
		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		adapter = new CourseProgressAdapter(mContext);
		recyclerView.setAdapter(adapter);
	}

	//获取课程每天的学习进度
	private void initData() {
		Map<String, Object> params = new HashMap<>();
		params.put(EXTRA_COURSE_ID, getIntent().getStringExtra(EXTRA_COURSE_ID));
		params.put(EXTRA_PRODUCT_TYPE, getIntent().getStringExtra(EXTRA_PRODUCT_TYPE));
		NetRequestHelper.request(params, NetFunctionIdUtil.GET_EVERYDAY_PROGRESS, new IRequestListener() {
			@Override
			public void onSuccess(Object response) {
				// A null response leaves the list empty with no message.
				if (response == null) {
					return;
				}
				// The days come as a bare array or under "dataList".
				Gson gson = new Gson();
				JsonElement element = gson.fromJson(response.toString(), JsonElement.class);
				// A bare array is parsed as it is; for an object only its "dataList" member is
				// kept, which is null when the key is missing.
				if (element != null && element.isJsonObject()) {
					JsonObject object = element.getAsJsonObject();
					element = object.get("dataList");
				}
				List<EveryDayProgressBean> list = gson.fromJson(element, new TypeToken<List<EveryDayProgressBean>>() {
				}.getType());
				// runOnUiThread runs this at once when already on the main thread and posts it
				// otherwise, so the adapter is only changed there.
				runOnUiThread(() -> adapter.setData(list));
			}

			@Override
			public void onFailed(Object error) {
				// A null error still shows a toast, with empty text.
				showToast(error == null ? "" : error.toString());
			}
		});
	}
}
