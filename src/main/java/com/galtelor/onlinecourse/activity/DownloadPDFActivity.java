/*
 * Lists a course's downloadable handouts, marks the ones already stored, and lets the user tick
 * items and download them. onCreate binds the views and builds the adapter. Each onResume
 * refetches the list through NetRequestHelper, replaces pdfBeanList, flags stored files via
 * IsDownloadedUtil, attaches the adapter and then reattaches the click listeners. The select-all
 * row and setTextView share pdfBeanList and the tv_checkPDF summary. The download button queues
 * each ticked item on ThreadManager's network thread, saves it under the course's PDF folder and
 * broadcasts pdf_downloaded when one finishes.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ToastHelper;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownloadPDFAdapter;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadPDFActivity extends BaseActivity {
    /**
     * The first fetch replaces this list wholesale. The listeners read this field at click time,
     * so they act on the latest list, and the empty list that exists before the response makes
     * their loops do nothing.
     */
    private List<pdfBean> pdfBeanList;
    private RecyclerView pdfRecyclerview;
    private LinearLayout ll_allCheck;
    private TextView cache_manage;
    private TextView tv_download;
    private TextView tv_checkPDF;
    private TextView tv_allChecked;
    private CheckBox download_checkbox_allCheck;
    private DownloadPDFAdapter pdfAdapter;
    private String courseId;
    private String courseName;
    /**
     * Count of ticked items. It is reset in onResume and recomputed from zero by each setTextView
     * call.
     */
    private int PDFNum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_download);
        // From API 23 the layout runs under the status bar and uses dark status-bar icons; the
        // light-status-bar flag needs API 23, so older versions skip both flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏需要白底黑字
           getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // courseId and courseName come from the launching Intent and are reused for the request,
        // for the adapter and in the download folder name.
        courseId=getIntent().getStringExtra("courseId");

        courseName=getIntent().getStringExtra("courseName");
        initView();
        pdfRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built here but is only set on the RecyclerView once data arrives in
        // initData; it also receives tv_checkPDF and the course identifiers.
        pdfAdapter=new DownloadPDFAdapter(this,tv_checkPDF,courseId,courseName);
    }

    /**
     * Called from each onResume after initData; setOnClickListener replaces the previous listener,
     * so repeated calls do not stack handlers.
     */
    private void initListener()
    {
        cache_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PDFManageActivity for the same course, passing the same two extras this
                // activity was started with.
                Intent intent=new Intent();
                intent.putExtra("courseId",courseId);
                intent.putExtra("courseName",courseName);
                intent.setClass(DownloadPDFActivity.this,PDFManageActivity.class);
                startActivity(intent);
            }
        });
        //点击下载
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each ticked item is handled separately. Items left unticked or with a null flag
                // are skipped, and an item with a null URL shows the toast but starts no download.
                for(pdfBean pdfBean:pdfBeanList)
                {
                    if(pdfBean.isChecked()!=null&&pdfBean.isChecked())
                    {
                        ToastHelper.showToastCenterLong(DownloadPDFActivity.this,"\t\t\t\t成功加入下载队列\n您可在右上角\"管理缓存\"查看");
                        if(pdfBean.getFileUrl()!=null)
                        {
                            // Files are named handOutId_fileName, so two handouts with equal file
                            // names still get distinct files; e.g. id 7 and file name notes give
                            // 7_notes.
                            String prePDFName=pdfBean.getHandOutId()+"_"+pdfBean.getFileName();
                            ThreadManager.executeOnNetWorkThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The target folder is the app's Downloads dir plus
                                    // courseId_courseName/PDF. The file is first written with a
                                    // _downloading suffix, so it only carries its final name once
                                    // the transfer has succeeded.
                                    DownloadUtil.get().download(pdfBean.getFileUrl(),
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/PDF",
                                            prePDFName+"_downloading",
                                            new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(File file) {
                                                    // Strips the _downloading suffix by renaming within
                                                    // the same folder. Both paths must be built exactly
                                                    // as in the download call above, or the rename
                                                    // points at a different file.
                                                    FileDeleteUtil.renameFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/PDF/"+prePDFName+"_downloading",
                                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/PDF/"+prePDFName);
                                                    Log.i("testWxx","finishDownload");
                                                    // Flags the item as downloaded and redraws the list;
                                                    // from then on the select-all handler leaves this
                                                    // item's checked flag alone.
                                                    pdfBean.setDownloaded(true);
                                                    pdfAdapter.setData(pdfBeanList);
                                                    pdfRecyclerview.smoothScrollToPosition(pdfBeanList.size());
                                                    // Resets the summary label to zero without
                                                    // recomputing it from the list.
                                                    tv_checkPDF.setText("已选择0个资料,共0Kb");
                                                    // Sends a broadcast with action pdf_downloaded and
                                                    // no extras, so a registered receiver learns that a
                                                    // handout has finished.
                                                    Intent intent1=new Intent();
                                                    intent1.setAction("pdf_downloaded");
                                                    sendBroadcast(intent1);
                                                }

                                                @Override
                                                public void onDownloading(long totalSize, long soFarSize, int percent) {
                                                }
                                                // Failures are not reported; a failed item stays
                                                // unflagged and can be ticked again.
                                                @Override
                                                public void onDownloadFailed(Exception e) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                }

            }
        });
        ll_allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click, not a tap on the checkbox, drives the checkbox. Its current state
                // decides whether this click clears or sets every item not yet downloaded, and
                // downloaded items keep whatever checked flag they had.
                if(download_checkbox_allCheck.isChecked())
                {
                    download_checkbox_allCheck.setChecked(false);
                    for (pdfBean pdfBean:pdfBeanList
                         ) {
                        if(pdfBean.isDownloaded()==null||!pdfBean.isDownloaded())
                        {
                            pdfBean.setChecked(false);
                        }
                    }
                    // Redraws the list and recomputes the summary, which counts only ticked items.
                    pdfAdapter.setData(pdfBeanList);
                    tv_allChecked.setText("全选 | ");
                    setTextView();
                }
                else
                {
                    download_checkbox_allCheck.setChecked(true);
                    for (pdfBean pdfBean:pdfBeanList
                    ) {
                        if(pdfBean.isDownloaded()==null||!pdfBean.isDownloaded())
                        {
                            pdfBean.setChecked(true);
                        }
                    }
                    pdfAdapter.setData(pdfBeanList);
                    tv_allChecked.setText("取消全选 | ");
                    setTextView();
                }
                // Scrolls toward the end of the list; position size() is one past the last item.
                pdfRecyclerview.smoothScrollToPosition(pdfBeanList.size());

            }
        });
    }

    private void initView()
    {
        pdfRecyclerview=findViewById(R.id.rv_download);
        ll_allCheck=findViewById(R.id.ll_allCheck);
        cache_manage=findViewById(R.id.cache_manage);
        tv_allChecked=findViewById(R.id.tv_allChecked);
        tv_checkPDF=findViewById(R.id.tv_checkPDF);
        download_checkbox_allCheck=findViewById(R.id.download_checkbox_allCheck);
        tv_download=findViewById(R.id.tv_download);
    }

    private void initRecyclerView()
    {
        pdfAdapter.setData(pdfBeanList);

    }

    private void initData()
    {
        // Starts from an empty list, so the listeners attached right after this call have
        // something to iterate before the response arrives.
        pdfBeanList=new ArrayList<>();
        //获取列表数据
        Map<String,Object> params=new HashMap<>();
        params.put("courseId",courseId);
        // The GET_DOWNLOAD_PDF request sends only courseId; both callbacks switch to the UI thread
        // through runOnUiThread before touching views.
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_DOWNLOAD_PDF, new IRequestListener() {
            @Override
            public void onSuccess(final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(data!=null)
                        {
                            Gson gson=new Gson();
                            // Parses the response text as a JSON object and reads its handOutList
                            // array into pdfBean objects. A null response leaves the empty list in
                            // place and the adapter unattached.
                            JsonObject jsonObject=gson.fromJson(data.toString(), JsonObject.class);
                            pdfBeanList=gson.fromJson(jsonObject.get("handOutList"),
                                    new TypeToken<List<pdfBean>>(){}.getType());
                            for(pdfBean pdfBean:pdfBeanList)
                            {
                                // Any item for which IsDownloadedUtil returns a non-null value for
                                // this course, handout id, file name and type is flagged as
                                // downloaded.
                                if(IsDownloadedUtil.getDownloadedUrl(courseName,courseId,pdfBean.getHandOutId()
                                        ,pdfBean.getFileName(), pdfBean.getFileType())!=null)
                                {
                                    pdfBean.setDownloaded(true);
                                }
                            }
                            pdfAdapter.setData(pdfBeanList);
                            // Attaching the adapter after setData means the list first appears
                            // with full data; each resume reattaches it.
                            pdfRecyclerview.setAdapter(pdfAdapter);
                            pdfRecyclerview.smoothScrollToPosition(pdfBeanList.size());
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object stack) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(DownloadPDFActivity.this,"网络请求失败");
                    }
                });
            }
        });
    }

    /**
     * Counts ticked items and sums their fileSize strings, read as bytes and divided by 1024 with
     * integer division. Each file is truncated to whole KB before adding: 1536 bytes adds 1 and
     * 800 bytes adds 0. An item with a null or blank size is counted without adding to the total.
     */
    private void setTextView()
    {
        PDFNum=0;
        Long fileSize=0L;
        Double totalSize=0.0;
        for(pdfBean pdfBean:pdfBeanList)
        {
            if(pdfBean.isChecked()!=null&&pdfBean.isChecked())
            {
                PDFNum++;
                if(pdfBean.getFileSize()!=null&&!pdfBean.getFileSize().equals(""))
                {
                    fileSize=Long.valueOf(pdfBean.getFileSize()) ;
                    totalSize+=fileSize/1024L;
                }
            }
        }
        // Totals above 1024 KB are shown in MB with one decimal, e.g. 3072 KB becomes 3.0Mb;
        // otherwise the total is shown in KB with one decimal, e.g. 512.0Kb.
        if(totalSize>1024){
            Double totalSizeMb=totalSize/1024;

            tv_checkPDF.setText("已选择"+PDFNum+"个资料,共"+String.format("%.1f",totalSizeMb)+"Mb");

        }
        else
        {
            tv_checkPDF.setText("已选择"+PDFNum+"个资料,共"+String.format("%.1f",totalSize)+"Kb");

        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the counter before the list is refetched; the summary label itself is not reset
        // here.
        PDFNum=0;
        initData();
        initListener();
    }
}
