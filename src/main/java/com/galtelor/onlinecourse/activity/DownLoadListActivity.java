/*
 * Lists the documents of one paper or course, downloads a tapped one to app storage, and offers a
 * VIP prompt for locked ones. The three ids arrive as Intent extras and are sent with
 * onGetCurrJobDoc on every onResume. The response passes through getData, which fills the adapter
 * or shows a placeholder, and stores vipId. A download runs on a network thread into Downloads/PDF
 * under a temporary name and is renamed once it succeeds. After the rename a "pdf_downloaded"
 * broadcast goes out. Tapping a locked row opens a dialog that leads to the VIP centre with the
 * stored vipId.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownLoadListAdapter;
import com.galtelor.onlinecourse.beans.DownLoadListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * PDF下载列表
 */
public class DownLoadListActivity extends BaseActivity {

    private LinearLayout mBackLl;
    /**
     * Read from the launch extras and sent unchanged to onGetCurrJobDoc; each is null if the extra
     * is absent.
     */
    private String examPaperId, courseId, courseType;
    private RecyclerView mRecyclerView;
    private DownLoadListAdapter adapter;
    /**
     * Given to the adapter at construction; later responses replace the adapter's data through
     * setNewData.
     */
    private List<DownLoadListBean.ExamDocListBean> list = new ArrayList<>();
    /**
     * Placeholder shown instead of the list when a response has no documents or cannot be parsed.
     */
    private RelativeLayout RL_noCacheCourse;

    /**
     * Overwritten by every parsed response; it stays "" if the dialog is opened before the first
     * one arrives.
     */
    private String vipId = "";//跳转开通vip页面时传入

    public static void start(Context context, String examPaperId, String courseId, String courseType) {
        Intent intent = new Intent();
        intent.setClass(context, DownLoadListActivity.class);
        intent.putExtra("examPaperId", examPaperId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_list);

        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();

        initView();

        initData();

        initListener();
    }

    /**
     * The extras are read here in onCreate, so they are set before onResume first sends the
     * request.
     */
    private void initView() {
        Intent intent = getIntent();
        examPaperId = intent.getStringExtra("examPaperId");
        courseId = intent.getStringExtra("courseId");
        courseType = intent.getStringExtra("courseType");

        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownLoadListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnDownLoadListener(new DownLoadListAdapter.OnDownLoadListener() {
            @Override
            public void onDownLoadListener(int pos, String name, String suffix, final String url) {
                showToast("开始下载");
                // Posted to the UI thread so the dialog is always shown from it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.showProgressDialog(mContext, "下载中");
                    }
                });

                // E.g. name "Ch1" and suffix "pdf" give "Ch1_pdf"; during the transfer the file is
                // "Ch1_pdf_downloading".
                final String prePDFName = name + "_" + suffix;
                ThreadManager.executeOnNetWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs the download on a network thread into the app-specific external
                        // Downloads folder, under a PDF subfolder.
                        DownloadUtil.get().download(url, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/PDF", prePDFName+"_downloading", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                DialogMaker.dismissProgressDialog();
                                //将文件temp改为正式名称
                                FileDeleteUtil.renameFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/PDF/" + prePDFName+"_downloading",getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/PDF/" + prePDFName);
                                Log.e("TAG", "下载本地地址--->" + getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/PDF/" + prePDFName);
                                Log.i("testWxx", "finishDownload");
                                Intent intent = new Intent();
                                // Lets any registered receiver, such as a downloads screen, react
                                // to the new file.
                                intent.setAction("pdf_downloaded");
                                sendBroadcast(intent);
                                showToast("下载成功，可至“我的”-“我的下载”查看");
                            }

                            // Progress is ignored; the dialog shows only its fixed text.
                            @Override
                            public void onDownloading(long total, long current, int progress) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                // The dialog and toast are handled on the UI thread, because this
                                // callback may arrive on another thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogMaker.dismissProgressDialog();
                                        showToast("下载失败");
                                    }
                                });

                                Log.e("TAG", "下载失败--->" + e.toString());
                            }
                        });
                    }
                });
            }
        });

        // A locked document opens the VIP prompt instead of downloading.
        adapter.setOnJieSuoListener(new DownLoadListAdapter.OnJieSuoListener() {
            @Override
            public void onJieSuoListener(int pos, String examDocId) {
                showRecoverCourseDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so the list is current again after the user returns, for
        // example from the VIP page.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCurrJobDoc(examPaperId, courseId, courseType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<DownLoadListBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for the single response the request yields.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<DownLoadListBean> downLoadListBeanBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (downLoadListBeanBaseHttpResult.isSuccess()) {
                    // Null data is passed as an empty string, which Gson parses to null, and
                    // getData then shows the placeholder.
                    getData(downLoadListBeanBaseHttpResult.getData() != null ? new Gson().toJson(downLoadListBeanBaseHttpResult.getData()) : "", 1);
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getData(final String outJson, int type) {
        super.getData(outJson, type);

        // Only type 1, the document list, is handled.
        if (type == 1) {
            Log.e("TAG", "下载数据列表成功--->" + outJson);
            // Wrapped in runOnUiThread so the view changes happen on the UI thread whichever
            // thread calls getData.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownLoadListBean downLoadListBean = new Gson().fromJson(outJson, DownLoadListBean.class);
                    if (downLoadListBean != null) {

                        // Stored before checking the list, so the VIP dialog uses this response's
                        // id even when no documents are returned.
                        vipId = downLoadListBean.getVipId();

                        List<DownLoadListBean.ExamDocListBean> examDocList = downLoadListBean.getExamDocList();
                        if (examDocList != null && !examDocList.isEmpty()) {
                            // A non-empty result replaces the rows and re-shows the RecyclerView
                            // if an earlier empty result had hidden it.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            RL_noCacheCourse.setVisibility(View.GONE);
                            adapter.setNewData(examDocList);
                        } else {
                            // An empty list hides the rows instead of clearing them, and shows the
                            // placeholder.
                            mRecyclerView.setVisibility(View.GONE);
                            RL_noCacheCourse.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unparseable or empty response is shown the same way as an empty list.
                        mRecyclerView.setVisibility(View.GONE);
                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    private void initData() {

    }

    /**
     * The back area just finishes the activity.
     */
    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadListActivity.this.finish();
            }
        });

    }


    /**
     * 弹窗提示开通vip
     */
    private void showRecoverCourseDialog() {

        // A centred dialog with small side and bottom padding and 90% of the screen width.
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);    //此处可以设置dialog显示的位置
        window.getDecorView().setPadding(10, 0, 10, 10);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为屏幕宽度的90%
        lp.width = (int) (NormalUtils.getScreenWidth(DownLoadListActivity.this) * 0.9);
        //将属性设置给窗口
        window.setAttributes(lp);

        // The layout is set after the window attributes, and tapping outside or pressing back
        // closes the dialog.
        dialog.setContentView(R.layout.dialog_download_vip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // tv_delete is the confirming button that leads to the VIP page; tv_cancel only closes the
        // dialog.
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the VIP page starts, so it is gone when the user
                // comes back.
                dialog.dismiss();

                //跳转开通vip页面
                NewVipCenterActivity.start(DownLoadListActivity.this, vipId);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
