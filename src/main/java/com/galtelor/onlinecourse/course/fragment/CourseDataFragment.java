/*
 * Lists a course's handouts and previews a chosen one as a PDF inside an embedded TbsReaderView.
 * loadData asks the server for the handout list of courseId, and the parsed list goes to setData,
 * which binds it to the adapter on the UI thread. Tapping a handout reports the view to the server
 * and calls download. download reuses a local copy if one is found, or else fetches the file under
 * a temporary name and renames it. It then shows the file through showPdf and displayFile. The
 * path is kept in localpdfname, which the expand button later hands to a full-screen page.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.TbsReaderView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.model.CourseHandoutBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDataFragment extends BaseFragment implements View.OnClickListener, TbsReaderView.ReaderCallback {

	private View view;
	private RecyclerView item_recview;
	private RelativeLayout web_LL;
	/**
	 * Created on the first setData call and reused afterwards, so later calls only replace its
	 * data.
	 */
	private CourseHandoutAdapter adapter;

	// 收到消息 1 时隐藏文档预览区域
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 1) {
				super.handleMessage(msg);
			} else {
				web_LL.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Sets only the context; courseId and courseName stay unset, so the handout request and the
	 * download folder name use null.
	 */
	public CourseDataFragment(Context context) {
		mContext = context;
	}

	public CourseDataFragment() {
	}

	private String courseId, courseName;

	/**
	 * courseName becomes part of the download folder name, next to courseId.
	 */
	public CourseDataFragment(String courid, String courseName) {

		courseId = courid;
		this.courseName = courseName;

	}

	/**
	 * Each call starts a new handout request; the result reaches the list through getCourseInfo
	 * and setData.
	 */
	@Override
	protected void loadData() {
		super.loadData();
		getCourseInfo(courseId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_course_item_detail_fordata, container, false);
		initView();
		initListener();
		return view;
	}

	private void initView() {
		web_LL = view.findViewById(R.id.web_LL);
		item_recview = view.findViewById(R.id.item_recview);
		item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		// The container that displayFile empties and refills with a fresh reader on every preview.
		mRelativeLayout = (RelativeLayout) view.findViewById(R.id.X5TbsView);

		view.findViewById(R.id.pdf_close_icon).setOnClickListener(this);
		view.findViewById(R.id.pdf_extend_icon).setOnClickListener(this);
		view.findViewById(R.id.pdf_download_icon).setOnClickListener(this);
	}

	/**
	 * Called from the network success callback, so all adapter work is posted with runOnUiThread.
	 * The click listener is set again on every call and replaces the previous one.
	 */
	public void setData(List<CourseHandoutBean> handoutList) {


		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adapter == null) {
					adapter = new CourseHandoutAdapter(mContext);
					item_recview.setAdapter(adapter);
				}
				adapter.setData(handoutList);
				adapter.setListener(new CourseHandoutAdapter.onClickListener() {
					@Override
					public <T> void onClick(T item) {
						if (item instanceof CourseHandoutBean) {
							// The view report is sent without waiting for its reply, and the
							// download starts at once.
							uploadHandoutInfo(((CourseHandoutBean) item).getCourseId(), ((CourseHandoutBean) item).getHandOutId());
							download(((CourseHandoutBean) item));
						}

					}
				});
			}
		});

	}

	private void download(CourseHandoutBean item) {
		// Hidden first so the previous document is not visible while the new one is looked up or
		// fetched.
		web_LL.setVisibility(View.GONE);
		// A non-null result is taken as the path of a finished local copy, which is shown at once
		// with no network request.
		String localpdfname = IsDownloadedUtil.getDownloadedUrl(courseName, courseId, item.getHandOutId(), item.getFileName(), ".pdf");
		if (localpdfname != null) {

			web_LL.setVisibility(View.VISIBLE);
			showPdf(localpdfname);
			this.localpdfname = localpdfname;
			return;
		}
		DialogMaker.showProgressDialog((Activity) mContext, "获取中...");
		// With courseId "12" and courseName "Math", this gives <app external
		// files>/Download/12_Math/PDF.
		String path = ((Activity) mContext).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/PDF";
		String name = item.getHandOutId() + "_" + item.getFileName();
		// Set before the download starts, so the success callback and the expand button both read
		// the final path, for example ".../PDF/7_intro.pdf" for handOutId "7" and fileName
		// "intro.pdf".
		this.localpdfname = path + "/" + name;
		// The file is written as "<name>_downloading" so that a partial file never has the final
		// name.
		DownloadUtil.get().download(item.getFileUrl(), path, name + "_downloading", new DownloadUtil.OnDownloadListener() {
			@Override
			public void onDownloadSuccess(File outPath) {
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DialogMaker.dismissProgressDialog();
						web_LL.setVisibility(View.VISIBLE);
						// The file is renamed before showPdf, so the reader opens the final path
						// and getFileType sees the real extension.
						FileDeleteUtil.renameFile(localpdfname + "_downloading", localpdfname);
						showPdf(localpdfname);
					}
				});

			}

			@Override
			public void onDownloading(long el, long t, int p) {
			}

			// On failure the progress dialog is dismissed and a message is shown; the panel stays hidden.
			@Override
			public void onDownloadFailed(Exception e) {
				System.out.println(123123);
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DialogMaker.dismissProgressDialog();
						ToastHelper.showToast((Activity) mContext, "获取失败");
					}
				});
			}
		});

	}

	/**
	 * The same path is used for the FileModel and for working out the file type.
	 */
	private void showPdf(String url) {
		FileModel fileModel = new FileModel();
		fileModel.setPath(url);

		displayFile(fileModel, url);
	}

	RelativeLayout mRelativeLayout;
	private TbsReaderView mTbsReaderView;
	String localpdfname = "";

	/**
	 * 添加视图
	 *
	 * @param fileModel FileModel
	 * @param url
	 */
	private void displayFile(final FileModel fileModel, String url) {

		// Removes the old reader view before the old instance is stopped and replaced, so the
		// container holds one reader at a time.
		mRelativeLayout.removeAllViews();

		if (mTbsReaderView != null) {
			mTbsReaderView.onStop();
			mTbsReaderView.destroyDrawingCache();
			mTbsReaderView = null;
		}

		// A new reader is built for each file, with this fragment as its callback target;
		// onCallBackAction ignores every action.
		mTbsReaderView = new TbsReaderView((Activity) mContext, CourseDataFragment.this);
		String bsReaderTemp = tbsReaderTemp;

		File bsReaderTempFile = new File(bsReaderTemp);
		// mkdir creates only the last folder level. If that fails, it is only logged and the file
		// is opened anyway.
		if (!bsReaderTempFile.exists()) {
			Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
			boolean mkdir = bsReaderTempFile.mkdir();
			if (!mkdir) {
				Log.d("print", "创建/TbsReaderTemp失败！！！！！");
			}
		}

		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mRelativeLayout.addView(mTbsReaderView, localLayoutParams);

		Bundle bundle = new Bundle();

		bundle.putString("filePath", fileModel.getPath());

		bundle.putString("tempPath", tbsReaderTemp);
		//doc/pdf/ppt
		String fileType = getFileType(url);
		// Receives the extension, for example "pdf". The result is only logged, and openFile runs
		// whether it is true or false.
		boolean bool = mTbsReaderView.preOpen(fileType, false);

		Log.d("print", "查看文档---" + bool);

		mTbsReaderView.openFile(bundle);
	}

	@Override
	public void onCallBackAction(Integer integer, Object o, Object o2) {

	}

	/**
	 * Temporary folder for the reader, under the root of external storage rather than the app
	 * folder used for downloads.
	 */
	private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

	/**
	 * 根据链接获取文件类型
	 */
	private String getFileType(String paramString) {
		String str = "";

		if (TextUtils.isEmpty(paramString)) {
			Log.d("print", "paramString---->null");
			return str;
		}
		Log.d("print", "paramString:" + paramString);
		int i = paramString.lastIndexOf('.');
		if (i <= -1) {
			Log.d("print", "i <= -1");
			return str;
		}

		str = paramString.substring(i + 1);
		Log.d("print", "paramString.substring(i + 1)------>" + str);
		return str;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Same teardown as in displayFile, so the reader is stopped when the fragment goes away.
		if (mTbsReaderView != null) {
			mTbsReaderView.onStop();
			mTbsReaderView.destroyDrawingCache();
			mTbsReaderView = null;
		}

	}

	/**
	 * The reply text is parsed as a JSON object and its "handOutList" array becomes the list. If
	 * the key is missing, Gson returns null and setData passes a null list on. On failure nothing
	 * happens and the current list stays.
	 */
	private void getCourseInfo(String id) {
        /*
        courseId	string	课程ID
        */
		Map<String, Object> params = new HashMap<>();
		params.put("courseId", id);
		NetRequestHelper.request(params, NetFunctionIdUtil.GET_COURSE_HANDOUT, new IRequestListener() {
			@Override
			public void onSuccess(Object o) {

				Gson gson = new Gson();
				JsonObject response = gson.fromJson(o.toString(), JsonObject.class);
				List<CourseHandoutBean> handoutList = gson.fromJson(response.get("handOutList"), new TypeToken<List<CourseHandoutBean>>() {
				}.getType());
				setData(handoutList);
			}

			@Override
			public void onFailed(Object o) {
			}
		});

	}

	/**
	 * The reply is not used; success and failure both leave the screen unchanged.
	 */
	private void uploadHandoutInfo(String courseId, String handoutId) {
       /*
        courseId	true	string	课程ID
        handOutId	true	string	资料ID
        */

		Map<String, Object> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("handOutId", handoutId);
		NetRequestHelper.request(params, NetFunctionIdUtil.GET_COURSE_ADDHANDOUT, new IRequestListener() {
			@Override
			public void onSuccess(Object o) {

				Gson gson = new Gson();
			}

			@Override
			public void onFailed(Object o) {
			}
		});

	}

	private void initListener() {

	}

	/**
	 * Close only hides the panel and leaves the reader in place. Expand opens the full-screen page
	 * with the current path, then hides the panel and releases the embedded reader; the next
	 * displayFile builds a new one.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pdf_close_icon:
				web_LL.setVisibility(View.GONE);
				break;
			case R.id.pdf_download_icon:
				ToastHelper.showToast((Activity) mContext, "保存成功");
				break;

			case R.id.pdf_extend_icon:
				if (localpdfname != null) {

					X5TbsFileServicePage.start((Activity) mContext, localpdfname);
				}
				web_LL.setVisibility(View.GONE);
				if (mTbsReaderView != null) {
					mTbsReaderView.onStop();
					mTbsReaderView.destroyDrawingCache();
					mTbsReaderView = null;
				}
				break;
		}

	}
}
