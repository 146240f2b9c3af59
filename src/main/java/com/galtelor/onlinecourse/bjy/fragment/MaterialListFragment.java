/*
 * Shows a course's study materials in a list and opens, downloads or unlocks the item the user
 * taps. loadData fills the list from the video list given to the constructor or, when that list is
 * empty, from a server request. A tap on an item with unlock flag "0" records study, reuses a
 * cached file or downloads one, then opens EPUB files in FolioReader and other files in an
 * embedded TbsReaderView (with PDFView as fallback) plus X5TbsFileServicePage. A tap on an item
 * with flag "1" fetches unlock data into fields that showUnlockDialog then reads, and the dialog's
 * purchase button either unlocks for free or creates an order and starts PaymentOrderActivity.
 * Every callback casts mContext to Activity, so it must be one.
 */
package com.galtelor.onlinecourse.bjy.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baijiayun.ContextUtils;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.TbsReaderView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.MaterialListAdapter;
import com.galtelor.onlinecourse.bjy.adapter.UnlockCourseAdapter;
import com.galtelor.onlinecourse.bjy.bean.MaterialListBean;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements OnClickListener for the three preview controls and ReaderCallback so the fragment
 * itself can be handed to each new TbsReaderView; onCallBackAction ignores every event.
 */
public class MaterialListFragment extends BaseFragment implements View.OnClickListener, TbsReaderView.ReaderCallback {
    private RecyclerView recyclerView;
    private MaterialListAdapter adapter;
    /**
     * Replaced as a whole by initData, either built locally from videoTimeInfo or parsed from the
     * server response.
     */
    private List<MaterialListBean> dataList;
    private String courseId;
    private String courseType;
    private String specRouteId;
    private String courseName;

    private PDFView pdfView;

    private RelativeLayout web_LL;
    private RelativeLayout mRelativeLayout;

    /**
     * Set only by the five-argument constructor; when it is non-empty, initData builds the list
     * from it instead of calling the server.
     */
    List<NewCourseBean.VideoInfo> videoTimeInfo;
    /**
     * Filled by getUnlockData just before showUnlockDialog reads it; price is also what
     * insertShopping checks for a zero amount.
     */
    private List<ScheduleCardBean.dataList> unLockList = new ArrayList<>();
    private String price = "";
    private String unlockDesc = "";
    private String productName = "";

    /**
     * Path of the last opened material, read by the expand icon; starts as an empty string and is
     * overwritten on each open.
     */
    String localpdfname = "";
    /**
     * Set only after a fresh download succeeds, not when a cached file is reopened.
     */
    String localItemId = null;
    private TbsReaderView mTbsReaderView;
    /**
     * Temp folder under the external storage root, passed to TbsReaderView as "tempPath" and
     * created by displayFile when it is absent.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    public MaterialListFragment() {
    }
    public MaterialListFragment(Context mContext){
        this.mContext = mContext;
    }
    /**
     * With this constructor initData maps the given videos into list items; with the four-argument
     * one below it queries the server instead.
     */
    public MaterialListFragment(String courseId,String courseType,String specRouteId,String courseName,List<NewCourseBean.VideoInfo> videoTimeInfo){
        this.courseId = courseId;
        this.courseType = courseType;
        this.specRouteId = specRouteId;
        this.courseName = courseName;
        this.videoTimeInfo = videoTimeInfo;
    }
    public MaterialListFragment(String courseId,String courseType,String specRouteId,String courseName){
        this.courseId = courseId;
        this.courseType = courseType;
        this.specRouteId = specRouteId;
        this.courseName = courseName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view field must be assigned before initView, which looks up every child
        // through it.
        view = inflater.inflate(R.layout.fragment_course_item_detail_fordata, container, false);
        initView();
        return view;
    }

    private void initData() {
        // A null or empty video list falls through to the server request.
        if (videoTimeInfo != null && videoTimeInfo.size() > 0) {
            dataList = new ArrayList<>();
            for (NewCourseBean.VideoInfo video : videoTimeInfo) {
                MaterialListBean data = new MaterialListBean();
                // Video fields are reused as document fields: the video id becomes the doc id, the
                // video length fills docSize and the video's isNeed value becomes the unlock flag.
                data.setDocId(video.getVideoId());
                data.setDocName(video.getVideoName());
                data.setDocSize(video.getVideoLength());
                data.setDocType(video.getDocType());
                data.setIsNeedUnlock(video.getIsNeed());
                data.setDocUrl(video.getVideoUrl());
                dataList.add(data);
            }
            adapter.setData(dataList);
        } else {
            // Asks for the course documents by courseId, courseType and specRouteId.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onGetCourseDoc(courseId,courseType,specRouteId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // A Reactive Streams subscriber receives nothing until it requests
                            // items, and one result is all this call expects.
                            s.request(1);
                        }
                        @Override
                        public void onNext(BaseHttpResult<Object> result) {
                            if (null != result && result.isSuccess()){
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        // The payload is turned into a JSON string with fastjson
                                        // and then parsed with Gson, so the "data" array can be
                                        // read as MaterialListBean items.
                                        JsonObject obj = gson.fromJson(JSON.toJSONString(result.getData()), JsonObject.class);
                                        dataList = gson.fromJson(obj.get("data"), new TypeToken<List<MaterialListBean>>() {}.getType());
                                        // An empty or missing list leaves the adapter showing what
                                        // it already had.
                                        if (dataList != null && dataList.size() > 0) {
                                            adapter.setData(dataList);
                                        }
                                    }
                                });
                            }
                        }
                        // Request errors are dropped, so the list keeps its previous contents.
                        @Override
                        public void onError(Throwable t) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }
    @Override
    public void onCallBackAction(Integer actionType, Object data, Object extra) {

    }

    private void initView() {
        pdfView = view.findViewById(R.id.pdfView);

        recyclerView = view.findViewById(R.id.item_recview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MaterialListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Flag "0" opens the material and flag "1" starts the unlock flow; any other value, null
        // included, does nothing.
        adapter.setCLickListener(dataBean -> {
            if ("0".equals(dataBean.getIsNeedUnlock())){
                download(dataBean);
            }else if ("1".equals(dataBean.getIsNeedUnlock())){
                getUnlockData();
            }
        });

        // web_LL is the preview container that displayFile shows and the close icon hides;
        // X5TbsView is the parent that holds the TbsReaderView.
        web_LL = view.findViewById(R.id.web_LL);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.X5TbsView);
        view.findViewById(R.id.pdf_close_icon).setOnClickListener(this);
        view.findViewById(R.id.pdf_extend_icon).setOnClickListener(this);
        view.findViewById(R.id.pdf_download_icon).setOnClickListener(this);

    }
    /**
     * Fallback renderer for a local file, scrolling vertically from the first page with no
     * password or scroll handle.
     */
    private void preView(String localpdfname){
        File file = new File(localpdfname);
        pdfView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();
    }
    /**
     * Sends specRouteId to GET_LOCK_COURSE and reads "dataList", "price", "unlockDesc" and
     * "productName" from the response before opening the dialog, so the dialog always shows the
     * values from the latest response.
     */
    private void getUnlockData(){
        Map<String, Object> params = new HashMap<>();
        params.put("specRouteId", specRouteId);
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_LOCK_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject object = gson.fromJson(o.toString(),
                                JsonObject.class);
                        unLockList = gson.fromJson(object.get("dataList"), new TypeToken<List<ScheduleCardBean.
                                dataList>>() {}.getType());
                        price = gson.fromJson(object.get("price"), String.class);
                        unlockDesc = gson.fromJson(object.get("unlockDesc"), String.class);
                        productName = gson.fromJson(object.get("productName"), String.class);

                        showUnlockDialog();
                    }
                });
            }
            @Override
            public void onFailed(Object o) {

            }
        });
    }
    /**
     * Builds a dialog pinned to the bottom of the screen with zero decor padding, wrap-content
     * width and a transparent background, filled from the fields set by getUnlockData.
     */
    private void showUnlockDialog() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unlock_service, null);
                RecyclerView rv_content = (RecyclerView) view.findViewById(R.id.content_recyclerView);
                rv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                UnlockCourseAdapter unlockCourseAdapter = new UnlockCourseAdapter(mContext);
                unlockCourseAdapter.setData(unLockList);
                rv_content.setAdapter(unlockCourseAdapter);
                unlockCourseAdapter.notifyWithLimitItemNumb(4, 77, rv_content);
                TextView tv_price = (TextView) view.findViewById(R.id.price);
                TextView tvSubCourseName = (TextView) view.findViewById(R.id.subCourseName);
                TextView tvCourseName = (TextView) view.findViewById(R.id.courseName);
                tv_price.setText(price);
                tvSubCourseName.setText(unlockDesc);
                tvCourseName.setText(productName);
                // The content view is set before the window attributes are changed; the click
                // listeners are attached after show, and they still work because they belong to
                // the same inflated view.
                dialog.setContentView(view);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.purchase_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closes the dialog before ordering, so it does not stay on screen above
                        // the payment screen.
                        dialog.dismiss();
                        insertShopping(price,specRouteId,productName);
                    }
                });
            }
        });

    }

    /**
     * A price that parses to zero, such as "0" or "0.00", takes the free unlock path. A price that
     * fails to parse, such as "" or null, throws inside the try and continues to a paid order.
     */
    public void insertShopping(String price, String mSpecRouteId, String mProductName) {
        //价格为0时直接免费解锁
        try {
            float lockPrice = Float.parseFloat(price);
            if (0 == lockPrice) {
                singleZeroYuanBuy(mSpecRouteId);
                return;
            }
        } catch (Exception e){
            // ignore
        }
        // Each value is turned into a string with + "", so a null specRouteId is sent as "null";
        // productType "20" matches the type later passed to PaymentOrderActivity.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productId", mSpecRouteId);
        paramsMap.put("productType", "20");
        paramsMap.put("isUnlock", "1");
        JsonObject gsonObject = new JsonObject();
        for (Map.Entry<String, Object> param : paramsMap.entrySet()) {
            gsonObject.addProperty(param.getKey(), param.getValue() + "");
        }

        Gson gson = new Gson();
        String route = gson.toJson(gsonObject);
        // The JSON object is sent as a UTF-8 JSON request body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertShopping(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        // An unsuccessful result shows the server's message in a toast and opens
                        // no payment screen.
                        if (null == result || !result.isSuccess()) {
                            ((Activity)mContext).runOnUiThread(() -> Toast.makeText(mContext,
                                            result.getMessage(), Toast.LENGTH_SHORT)
                                    .show());
                        } else {
                            ((Activity)mContext).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                try {
                                    // The data is serialised with fastjson and read with org.json;
                                    // a missing "orderId" throws JSONException, which is printed,
                                    // and the payment screen is not started.
                                    String orderId = new JSONObject(JSON.toJSONString(result.getData())).getString("orderId");
                                    PaymentOrderActivity.start(mContext, "20", mSpecRouteId, price, mProductName, orderId);
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((Activity)mContext).runOnUiThread(() -> Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlocks for free with a fixed argument list while showing a progress dialog that both
     * callbacks dismiss.
     */
    private void singleZeroYuanBuy(String mSpecRouteId) {
        DialogMaker.showProgressDialog(mContext, "更新中...");
        new OrderPresenter().onInsertStoreShopping(mSpecRouteId, "3", "0", "0", "0", "0", "5", "20", "", "0",  "1", new DataRequestCallBack<InsertStoreShoppingBean>() {
            @Override
            public void onSuccessful(InsertStoreShoppingBean result) {
                DialogMaker.dismissProgressDialog();

                Toast.makeText(mContext,"解锁成功",Toast.LENGTH_SHORT).show();

                // Tells any LocalBroadcastManager receiver registered for this action to refresh
                // purchase state.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));

                // Reloads the list; a fragment built from videoTimeInfo rebuilds it from that same
                // video list rather than querying the server.
                initData();
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    private void download(MaterialListBean dataBean) {
        // The study record is sent before any open or download, whatever the later result.
        addStudyRecord(1,dataBean.getDocId());

        // The lookup takes the extension with its leading dot, for example ".pdf".
        String docType = "." + dataBean.getDocType();
        //如果文件下载过，直接返回路径
        String downloadedLocalPath = IsDownloadedUtil.getDownloadedMaterialUrl(courseName, courseId,
                dataBean.getDocId(),
                dataBean.getDocName(),
                docType);
        if (downloadedLocalPath != null) {
                    // The comparison is exact and case-sensitive, so "EPUB" goes to showPdf.
                    if ("epub".equals(dataBean.getDocType())){
                        openEPUB(downloadedLocalPath);
                    }else {
                        showPdf(courseId, dataBean.getDocId(), downloadedLocalPath);
                    }
            // Only localpdfname is updated on this cached path.
            localpdfname = downloadedLocalPath;
            return;
        }

        DialogMaker.showProgressDialog((Activity)mContext, "获取中...");
        //下载文件
        String midLinkId = dataBean.getDocId() + "_";
        String preFileName = midLinkId + dataBean.getDocName() + "." + dataBean.getDocType();

        try {
            // Target folder: <app external Downloads>/<courseId>_<courseName>/Material.
            DownloadUtil.get().download(dataBean.getDocUrl(),
                    mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material",
                    preFileName + "_downloading",
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Drops the "_downloading" suffix so the file takes its final
                                    // name before it is opened.
                                    FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_"  + courseName + "/Material/" + preFileName + "_downloading", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" +  courseId + "_" + courseName + "/Material/" + preFileName);
                                    Log.i("testWxx", "finishDownload");
                                    String downloadedLocalPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material/" + preFileName;

                                    localpdfname = downloadedLocalPath;
                                    localItemId = dataBean.getDocId();
                                    if ("epub".equals(dataBean.getDocType())){
                                        openEPUB(downloadedLocalPath);
                                    }else {
                                        showPdf(courseId, dataBean.getDocId(), downloadedLocalPath);}
                                    DialogMaker.dismissProgressDialog();
                                }
                            });
                        }

                        @Override
                        public void onDownloading(long bytesRead, long contentLength, int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Closes the progress dialog and shows the error text.
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(mContext,e.toString());
                                }
                            });
                        }
                    });
        }catch (Exception e){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(mContext,e.toString());

                }
            });

        }
    }
    /**
     * Renders the file inline through displayFile and also starts X5TbsFileServicePage with docId
     * and courseId; the null check guards only that start, because displayFile has already run.
     */
    private void showPdf(String courseId, String docId, String localUrl){
        FileModel fileModel = new FileModel();
        fileModel.setPath(localUrl);
        displayFile( fileModel, localUrl);

        if (localUrl != null) {
            X5TbsFileServicePage.start((Activity) mContext,localUrl,docId,courseId);
        }//预览
    }
    /**
     * Keeps at most one TbsReaderView: any earlier reader is stopped and dropped before a new one
     * is created and added to fill X5TbsView.
     */
    private void displayFile(FileModel item, String localUrl) {
        web_LL.setVisibility(View.VISIBLE);
        mRelativeLayout.removeAllViews();

        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
            mTbsReaderView = null;
        }
        mTbsReaderView = new TbsReaderView((Activity)mContext, this);

        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            // File.mkdir creates only the last folder level, and a failure is only logged before
            // the file is opened anyway.
            if (!file.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", item.getPath());
        localBundle.putString("tempPath", tbsReaderTemp);
        // preOpen decides from the extension whether the reader can open the file; if it cannot,
        // the file goes to PDFView instead.
        boolean flagResult = mTbsReaderView.preOpen(getFileType(localUrl), false);
        Log.d("print", "查看文档---" + flagResult);
        if (flagResult) {
            mTbsReaderView.openFile(localBundle);
        }else{
            pdfView.setVisibility(View.VISIBLE);
            preView(item.getPath());
        }
    }

    /**
     * Returns the text after the last dot, for example "/a/12_Intro.pdf" gives "pdf". A path with
     * no dot, or an empty or null one, gives "". A path ending in a dot also gives "". A dot only
     * in a folder name gives the rest of the path, for example "/x.y/file" gives "y/file".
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

    /**
     * Uses the saved FolioReader config or a new default one, restricts it to horizontal paging,
     * and applies it before opening the book at the given path.
     */
    private void openEPUB(String localpdfname) {
            FolioReader folioReader = FolioReader.get();
            Config config = AppUtil.getSavedConfig(ContextUtils.getApplicationContext());
            if (config == null) {
                config = new Config();
            }
            config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
            folioReader.setConfig(config, true).openBook(localpdfname);
    }

    /**
     * Starts X5TbsFileServicePage with only the path, without doc or course ids.
     */
    private void openPDF(String pdfUrl) {
        if (pdfUrl != null) {
            X5TbsFileServicePage.start((Activity) mContext,pdfUrl);
        }
        //预览
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdf_extend_icon:
                // Reopens the last file full screen; localItemId stays null until a fresh download
                // has finished.
                if(localpdfname != null){
                    X5TbsFileServicePage.start((Activity) mContext,localpdfname,localItemId,courseId);
                    //预览
                }
                break;
            case R.id.pdf_download_icon:
                com.netease.nim.uikit.common.ToastHelper.showToast((Activity) mContext, "保存成功");

                break;
            case R.id.pdf_close_icon:
                // Only hides the container; the reader view stays attached until the next
                // displayFile or onDestroy.
                web_LL.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the reader the same way displayFile does before replacing it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
            mTbsReaderView = null;
        }
    }

    /**
     * The record is sent without waiting for a result, and either outcome is only logged; download
     * passes category 1.
     */
    private void addStudyRecord(int categoryId,String catalogueId){
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.addLearningRecords(categoryId, courseId, courseType, catalogueId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                LogUtil.e("添加学习记录成功");
            }

            @Override
            public void onFailed(String message) {
                LogUtil.e("添加学习记录失败:"+message);
            }
        });
    }
}
