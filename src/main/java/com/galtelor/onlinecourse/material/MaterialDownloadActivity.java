/*
 * Lists the documents of one material, lets the user pick the ones they may download, and queues
 * the picked ones for download. initData loads the catalog from the user-center service and marks
 * entries already found by IsDownloadedUtil. Item taps and the select-all row then call
 * authorityVerification for each entry, and only a positive answer sets its checked flag, after
 * which setTextView recounts the selection. The download button starts one background download per
 * checked entry and then calls resumeData, which recomputes the downloaded flags, clears every
 * check and resets the header. onResume also calls resumeData, so returning from the cache screen
 * refreshes the list, and catalogList stays null until the first successful response.
 */
package com.galtelor.onlinecourse.material;

import android.content.Context;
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

import com.netease.nim.uikit.common.ToastHelper;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.adapter.MaterialDownloadAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.result.GetMaterialDocBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.ThreadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MaterialDownloadActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MaterialDownloadAdapter adapter;
    private TextView title_tv;
    /**
     * Holds the select-all state; the ll_allCheck handler reads it to decide whether a tap selects
     * or clears, and resumeData resets it to unchecked.
     */
    private CheckBox checkbox_allCheck;
    //全选
    private LinearLayout ll_allCheck;
    private TextView cache_manage;
    private TextView tv_checkPDF;
    private TextView tv_download;
    private TextView tv_allChecked;
    /**
     * Id and name come from the launching Intent extras; together they form the download folder
     * name and the keys passed to IsDownloadedUtil, and both are forwarded to the cache screen.
     */
    private String  materialId;
    private String materialName;
    /**
     * Catalog entries from the server; the checked and download flags on these beans are the
     * selection state that the adapter, setTextView and the download button all read.
     */
    private List<MaterialCatalogBean> catalogList;
    /**
     * Count of checked entries, recomputed from zero on each setTextView call.
     */
    private int materialNum;
    private LinearLayout right_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_download);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so these flags and the
        // title-bar adjustment are applied only on Marshmallow and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }
        // Views are bound before initData because its response handler writes into recyclerView
        // and hands tv_checkPDF to the adapter; the download and select-all handlers registered by
        // initClick return early while the catalog is still null.
        initView();
        initData();
        initClick();
    }


    private void initClick() {
        //点击下载按钮
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载逻辑
                if (catalogList == null) {
                    return;
                }
                for (MaterialCatalogBean materialCatalogBean : catalogList) {
                    // The toast is shown once for each checked entry, whether or not that entry
                    // has a URL.
                    if (materialCatalogBean.isChecked()){
                        ToastHelper.showToastCenterLong(
                                MaterialDownloadActivity.this,"\t\t\t\t成功加入下载队列\n您可在右上角\"缓存管理\"查看");
                        // Checked entries without a URL start no download and simply lose their
                        // check in resumeData.
                        if (materialCatalogBean.getDocUrl() != null) {
                            // The final name is pid_docName.docType, e.g. pid 12, name Intro and
                            // type pdf give 12_Intro.pdf; resumeData passes the same three parts
                            // to IsDownloadedUtil.
                            String preFileName = materialCatalogBean.getPid() + "_" + materialCatalogBean.getDocName()
                                    + "." + materialCatalogBean.getDocType();
                            // Each entry gets its own network-thread task; the bean and file name
                            // are captured here, so clearing the checked flag in resumeData right
                            // afterwards does not stop downloads already queued.
                            ThreadManager.executeOnNetWorkThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The file is written under the app's external Downloads
                                    // folder in materialId_materialName/Material with a
                                    // _downloading suffix, so while the transfer runs the file
                                    // does not carry its final name.
                                    DownloadUtil.get().download(materialCatalogBean.getDocUrl(),
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" +
                                                    materialId+ "_" + materialName+ "/Material",
                                            preFileName+"_downloading",
                                            new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(File file) {
                                                    //下载完成后去掉临时文件名后缀
                                                    FileDeleteUtil.renameFile(getExternalFilesDir(Environment
                                                            .DIRECTORY_DOWNLOADS).toString() + "/" +
                                                            materialId+ "_" + materialName+ "/Material/"+ preFileName+"_downloading",
                                                            getExternalFilesDir(Environment
                                                                    .DIRECTORY_DOWNLOADS).toString() + "/" +
                                                                    materialId+ "_" + materialName+ "/Material/"+ preFileName);

                                                    Log.i("testWxx", "finishDownload");
                                                    // Marks the captured bean downloaded so later
                                                    // select-all passes skip it without waiting for
                                                    // resumeData.
                                                    materialCatalogBean.setDownload(true);
                                                    tv_checkPDF.setText("已选择0个资料，共0.0M");
                                                }
                                                @Override
                                                public void onDownloading(long total, long current, int progress) {
                                                }
                                                @Override
                                                public void onDownloadFailed(Exception e) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                }
                // Clears every checked flag and resets the header once all checked items are queued.
                resumeData();
            }
        });

        // Clearing unchecks every entry not yet downloaded; selecting checks nothing directly but
        // requests a permission check per undownloaded entry, passing 1 so refused entries are
        // dropped without a toast.
        ll_allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (catalogList == null || adapter == null) {
                    return;
                }
                if (checkbox_allCheck.isChecked()){
                    checkbox_allCheck.setChecked(false);
                    for (MaterialCatalogBean materialCatalogBean : catalogList) {
                        if (!materialCatalogBean.isDownload()){
                            materialCatalogBean.setChecked(false);
                        }
                    }
                    tv_allChecked.setText("全选 | ");
                }else {
                    checkbox_allCheck.setChecked(true);
                    for (MaterialCatalogBean materialCatalogBean : catalogList) {
                        if (!materialCatalogBean.isDownload()){
                            authorityVerification(materialCatalogBean,"1");
                        }
                    }
                    tv_allChecked.setText("取消全选 | ");
                }
                // setData and setTextView run before the permission checks answer, so right after
                // selecting, the count still shows the earlier state; each positive answer later
                // calls setTextView and notifies the adapter again.
                adapter.setData(catalogList);
                setTextView();
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // Opens the cache screen with the same id and name; coming back from it triggers onResume
        // and thus resumeData.
        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,MaterialManageActivity.class);
                intent.putExtra("materialName",materialName);
                intent.putExtra("materialId",materialId);
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        right_ll = findViewById(R.id.right_ll);
        checkbox_allCheck = findViewById(R.id.download_checkbox_allCheck);
        ll_allCheck = findViewById(R.id.ll_allCheck);
        tv_download = findViewById(R.id.tv_download);
        cache_manage = findViewById(R.id.cache_manage);
        tv_allChecked = findViewById(R.id.tv_allChecked);
        // The title view id comes from the live-ui library's resources rather than this app's R.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setTextSize(16);
        title_tv.setText("下载资料");
        tv_checkPDF = findViewById(R.id.tv_checkPDF);
        tv_checkPDF.setText("已选择0个资料，共0.0M");
        recyclerView = findViewById(R.id.rv_download);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);//设置同一列表上下滑动
    }

    /**
     * Loads the catalog on a new thread and handles it on the main thread; errors, a null result
     * or an unsuccessful result leave catalogList null and the list empty.
     */
    private void initData() {
        materialId = getIntent().getStringExtra("materialId");
        materialName = getIntent().getStringExtra("materialName");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMaterialDoc(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialDocBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber receives nothing until it requests items;
                        // one item is requested here.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialDocBean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GetMaterialDocBean data = result.getData();
                                        catalogList = data.getDocList();
                                        // A null or empty doc list creates no adapter, so the
                                        // select-all handler keeps returning early.
                                        if (catalogList != null && catalogList.size() > 0) {
                                            adapter = new MaterialDownloadAdapter(mContext,tv_checkPDF);
                                            adapter.setItemCheckListener(new MaterialDownloadAdapter.ItemCheckListener() {
                                                @Override
                                                public void itemCheckListener(MaterialCatalogBean materialCatalogBean) {
                                                    if (materialCatalogBean.isChecked()) {
                                                        materialCatalogBean.setChecked(false);
                                                        setTextView();
                                                        adapter.notifyDataSetChanged();
                                                    }else {
                                                        if (materialCatalogBean.isDownload()){
                                                            return;
                                                        }
                                                        authorityVerification(materialCatalogBean,"0");
                                                    }
                                                }
                                            });
                                            recyclerView.setAdapter(adapter);
                                            // Entries for which IsDownloadedUtil returns a
                                            // non-null value are flagged downloaded before the
                                            // data reaches the adapter; the others keep the flag
                                            // they arrived with.
                                            for (MaterialCatalogBean materialCatalogBean : catalogList) {
                                                String materialUrl = IsDownloadedUtil.getDownloadedMaterialUrl(materialName,
                                                        materialId, materialCatalogBean.getPid(),
                                                        materialCatalogBean.getDocName(),"."+materialCatalogBean.getDocType());
                                                if (materialUrl != null){
                                                    materialCatalogBean.setDownload(true);
                                                }

                                            }
                                            adapter.setData(catalogList);
                                        }

                                    }
                                });
                            }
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

    /**
     * Asks the store service whether the entry may be viewed for this material. An isView of 1
     * checks the entry; 0 shows the VIP or paid-content toast only when s is 0, as on a
     * single-item tap; any other value, an unsuccessful result or an error changes nothing.
     */
    private void authorityVerification(MaterialCatalogBean materialCatalogBean,String s) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("5",materialCatalogBean.getPid(),materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> getCheckBeanBaseHttpResult) {
                        if (getCheckBeanBaseHttpResult.isSuccess()){
                            String isView = getCheckBeanBaseHttpResult.getData().getIsView();
                            if ("0".equals(isView)) {
                                if ("0".equals(s)){
                                    showToast("选择资料包含VIP或收费内容");
                                }
                            } else if ("1".equals(isView)) {
                                // An entry is checked only here, after a positive answer, so the
                                // check appears one network round trip after the tap.
                                materialCatalogBean.setChecked(true);
                                setTextView();
                                adapter.notifyDataSetChanged();
                            }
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

    /**
     * Puts the two extras that initData reads back under the same keys.
     */
    public static void start(Context context, String materialId, String materialName) {
        Intent intent = new Intent();
        intent.putExtra("materialId",materialId);
        intent.putExtra("materialName",materialName);
        intent.setClass(context, MaterialDownloadActivity.class);
        context.startActivity(intent);
    }

    /**
     *  设置文本显示内容
     */
    private void setTextView() {
        // Recomputes the count and size from zero over the whole catalog, so it can follow any
        // change, but it needs catalogList to be non-null.
        materialNum = 0;
        double materialSize = 0;
        for (MaterialCatalogBean materialCatalogBean : catalogList) {
            if (materialCatalogBean.isChecked()){
                materialNum ++;
                try {
                    if (materialCatalogBean.getDocSize() != null && !materialCatalogBean.getDocSize().equals("")){
                        // Bytes are divided by 1024 as longs before the cast, so each entry is
                        // truncated to whole kilobytes: 1536 bytes adds 1.0, 1000 bytes adds 0. A
                        // non-numeric size throws and is skipped, but the entry is still counted.
                        materialSize += (double)(Long.valueOf(materialCatalogBean.getDocSize()) / 1024);
                    }

                }catch (Exception ignored){
                }
            }

        }
        // Totals above 1024 KB are shown in MB rounded to a whole number, e.g. 1800 KB gives 1.76
        // and is shown as 2Mb; smaller totals are shown in KB.
        if (materialSize > 1024){
            Double materialMB = materialSize / 1024 ;
            tv_checkPDF.setText("已选择"+materialNum+"个资料,共" + String.format("%.0f", materialMB) +"Mb");
        }else{
            tv_checkPDF.setText("已选择"+materialNum+"个资料,共" + String.format("%.0f", materialSize) +"Kb");
        }
    }

    /**
     * Rederives every entry's downloaded flag from IsDownloadedUtil, so entries whose file is no
     * longer found become selectable again, and clears all checks. It does nothing while the
     * catalog is null or empty, as it is while the first request is still pending.
     */
    private void resumeData(){
        if (catalogList != null && catalogList.size() > 0){
            for (MaterialCatalogBean materialCatalogBean : catalogList) {
                String materialUrl = IsDownloadedUtil.getDownloadedMaterialUrl(materialName,
                        materialId, materialCatalogBean.getPid(),
                        materialCatalogBean.getDocName(),"."+materialCatalogBean.getDocType());
                if (materialUrl != null){
                    materialCatalogBean.setDownload(true);
                }else {
                    materialCatalogBean.setDownload(false);
                }
                materialCatalogBean.setChecked(false);
            }
            // adapter is non-null here because initData creates one whenever the catalog is
            // non-empty.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_allChecked.setText("全选 | ");
                    checkbox_allCheck.setChecked(false);
                    tv_checkPDF.setText("已选择0个资料，共0.0M");
                    adapter.setData(catalogList);
                    recyclerView.smoothScrollToPosition(0);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the return from MaterialManageActivity
        // after deletions.
        resumeData();
    }
}
