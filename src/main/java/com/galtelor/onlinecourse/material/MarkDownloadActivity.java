/*
 * Shows the documents of one material fetched from the server, marks those already in the local
 * download folder, and on tap either opens a downloaded file or downloads it. start() passes
 * materialId in the intent; onCreate reads it, builds the list, loads the cached file list and
 * then requests the catalog. Local files use the name pid_docName.docType under the app's external
 * Downloads/JiangYi folder. A download first writes to that name plus "_downloading" and is
 * renamed only on success, so an interrupted file never equals the final name.
 */
package com.galtelor.onlinecourse.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.material.adapter.MarkDownloadAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMarkingCateLogBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MarkDownloadActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Holds the same item objects handed to the adapter, so setting a download flag on an item
     * changes what the adapter shows.
     */
    private List<MaterialMenuBean> materialList;
    /**
     * 缓存文件夹中的所有文件集合
     **/
    private List<MaterialMenuBean> cacheList = new ArrayList<>();
    private MarkDownloadAdapter adapter;
    private String materialId;

    public static void start(Context context, String materialId) {
        Intent intent = new Intent(context, MarkDownloadActivity.class);
        intent.putExtra("materialId", materialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_mark_download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        materialId = this.getIntent().getStringExtra("materialId");
        initView();
        // Loaded before initData so the catalog response can be matched against it; onNext handles
        // a null or empty result by skipping the matching.
        cacheList = IsDownloadedUtil.getDownloadedMark();
        initData();
    }


    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MarkDownloadAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new MarkDownloadAdapter.ClickListener() {
            @Override
            public void onClick(MaterialMenuBean menuBean, int position) {
                // The flag comes from the cache matching in initData or from a successful
                // download, so a finished item opens instead of downloading again.
                boolean isDownload = menuBean.isDownload();
                if (isDownload) {
                    openFile(menuBean);
                } else {
                    downloadFile(menuBean, position);
                }
            }
        });
    }

    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMarkingCateLog(materialId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetMarkingCateLogBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for exactly one item, the single HTTP response; onNext is not delivered
                // without this request.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetMarkingCateLogBean> baseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (baseHttpResult.isSuccess()) {
                    materialList = baseHttpResult.getData().getMaterialDoc();
                    // A null or empty document list shows the no-data view, and the adapter
                    // receives no data.
                    if (materialList == null || materialList.size() <= 0) {
                        findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                    } else {
                        //cacheList文件夹中所有pdf文件拼接好的文件名
                        if (cacheList != null && cacheList.size() > 0) {
                            for (MaterialMenuBean menuBean : materialList) {
                                Log.i("TestWxx", menuBean.getDocName());
                                // Builds the same name the download step writes, e.g. pid "12",
                                // docName "Intro", docType "pdf" gives "12_Intro.pdf". The inner
                                // loop stops at the first cached name that equals it.
                                String docName = menuBean.getPid() + "_" + menuBean.getDocName() + "." + menuBean.getDocType();
                                for (MaterialMenuBean cacheDocName : cacheList) {
                                    Log.i("TestWxx", cacheDocName.getDocName());
                                    if (docName.equals(cacheDocName.getDocName())) {
                                        menuBean.setDownload(true);
                                        break;
                                    }
                                }
                            }
                        }
                        adapter.setData(materialList);
                    }
                } else {
                    // A response that is not successful also shows the no-data view.
                    findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A network or parsing failure leaves the list empty and shows the no-data view.
                findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 打开本地已下载的文件
     *
     * @param menuBean 资料项
     */
    private void openFile(MaterialMenuBean menuBean) {
        // Must match the naming used in initData and downloadFile, or existing files will not be
        // found.
        String prePDFName = menuBean.getPid() + "_" + menuBean.getDocName() + "." + menuBean.getDocType();
        X5TbsFileServicePage.start(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
    }

    private void downloadFile(MaterialMenuBean material, int position) {
        // The progress dialog is dismissed on the UI thread in both the success and failure
        // callbacks.
        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext, "下载中");
        String prePDFName = material.getPid() + "_" + material.getDocName() + "." + material.getDocType();
        // The download runs on a network thread, so every UI change in the callbacks is posted
        // through runOnUiThread.
        ThreadManager.executeOnNetWorkThread(() -> {
            // Writes under a temporary "_downloading" name, which does not equal any name matched
            // in initData.
            DownloadUtil.get().download(material.getDocUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/", prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                /**
                 * 下载成功
                 */
                @Override
                public void onDownloadSuccess(File file) {
                    // Renaming to the final name is what lets openFile and later cache matching
                    // find the file.
                    FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName + "_downloading", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                    Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                    Intent intent = new Intent();
                    // Announces the finished download with the action "pdf_downloaded" to any
                    // registered receiver.
                    intent.setAction("pdf_downloaded");
                    mContext.sendBroadcast(intent);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                            ToastHelper.showToast(mContext, "下载成功，可至“我的”-“我的下载”查看");
                            X5TbsFileServicePage.start(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                            // Sets the flag and refreshes the row at the position captured when it
                            // was tapped, so the next tap opens the file.
                            material.setDownload(true);
                            adapter.notifyItemChanged(position);
                        }
                    });
                }

                /**
                 * 下载失败
                 */
                @Override
                public void onDownloadFailed(Exception e) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                            // The download flag stays false, so tapping the item again retries the
                            // download.
                            ToastHelper.showToast(mContext, "下载失败，请重试");
                        }
                    });
                    Log.e("TAG", "下载失败--->" + e.toString());
                }

                /**
                 * 下载中
                 */
                @Override
                public void onDownloading(long currentByteCount, long totalByteCount, int progress) {
                }

            });
        });
    }
}
