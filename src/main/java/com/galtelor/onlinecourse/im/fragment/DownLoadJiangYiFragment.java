/*
 * Loads the lecture notes for a parent/child label pair from the store service and lets the user
 * download them, then shows them in a RecyclerView with an empty-state layout. setLabelId and
 * onResume both call getDateFromNet, whose reply is turned back into JSON and passed through
 * getData with type 1. The type 1 branch rebuilds the list and attaches two download paths: a row
 * tap and the adapter's own download callback. Each path records the download on the server and
 * fetches the file into the app's external Downloads/JiangYi directory under a temporary
 * "_downloading" name. On success it renames the file and broadcasts "pdf_downloaded". The list
 * field is shared by the adapter and every callback, and each successful type 1 load replaces it.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.JiangYiAdapter;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 讲义下载
 */
public class DownLoadJiangYiFragment extends BaseFragment {


    private RecyclerView mRecyclerView;
    /**
     * Starts empty and is handed to the adapter in initView; getData later replaces the reference
     * with the server's list, and the click and download handlers always index into the current
     * reference.
     */
    private List<JiangYiDataBean.NoteInfoBean> list=new ArrayList<>();
    /**
     * Empty-state layout; getData shows it when the note list is missing or empty and hides it
     * otherwise.
     */
    private RelativeLayout RL_noCacheCourse;
    private JiangYiAdapter adapter;
    private BaseActivity mActivity;



    private String labelId;//标签id

    private String parentId;//父级标签id

    /**
     * Stores the two label ids used as query parameters and reloads at once; the clear empties the
     * current list in place without notifying the adapter, and the reload's type 1 branch supplies
     * the new rows.
     */
    public void setLabelId(String parentId,String labelId){
        this.parentId=parentId;
        this.labelId=labelId;
        if(list!=null&&!list.isEmpty()){
            list.clear();
        }
        getDateFromNet();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The cast throws a ClassCastException if the host activity is not a BaseActivity.
        mActivity=(BaseActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_jiangyi_download, container, false);
        initView();
        return view;
    }

    /**
     * The adapter is built over the list instance held at this moment, so it starts empty unless a
     * load already replaced the list.
     */
    protected void initView() {
        mRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        RL_noCacheCourse=(RelativeLayout)view.findViewById(R.id.RL_noCacheCourse);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new JiangYiAdapter(mContext,list);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen refetches notes and their download
        // flags for the current label pair.
        getDateFromNet();
    }

    public void getDateFromNet(){
        // The third argument is passed as the fixed string "1"; the request runs on a new thread
        // and the reply is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetNoteInfoByLabel(parentId,labelId,"1")
                .subscribeOn(Schedulers.newThread())//在新线程请求数据
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseHttpResult<JiangYiDataBean>>() {//订阅者

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, so only the single reply is delivered to
                        // onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<JiangYiDataBean> entity) {
                        DialogMaker.dismissProgressDialog();
                        if(entity.isSuccess()) {
                            // A null payload becomes "", and Gson returns null for an empty
                            // string, so getData then shows the empty-state layout; a failed reply
                            // leaves the screen unchanged.
                            getData(entity.getData()!=null?  new Gson().toJson(entity.getData()):"",1);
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
    public void getData(String data, int type) {
        super.getData(data, type);
        switch (type){
            case 1:
                Log.e("TAG","资料数据--->"+data);
                JiangYiDataBean bean=new Gson().fromJson(data,JiangYiDataBean.class);
                if(bean!=null){
                    // The list is replaced, not merged, so the handlers below index into this new
                    // list.
                    list=bean.getNoteInfo();
                    if(list!=null&&!list.isEmpty()){
                        // Both listeners are set again on every successful load, and each new set
                        // replaces the one from the previous load.
                        adapter.setNewData(list);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The bounds check guards against a position from a row that no
                                // longer exists after the list was replaced.
                                if(list!=null&&position<list.size()){
                                    // Only URLs containing "http" go on; any other URL shows a
                                    // toast and returns before the server call and the download.
                                    if(!list.get(position).getNoteUrl().contains("http")&&!list.get(position).getNoteUrl().contains("https")){
                                        ToastHelper.showToast(getActivity(),"该讲义暂时不能下载");
                                        return;
                                    }
                                    //云记录下载数
                                    list.get(position).setDownloadFlag("0");
                                    // The flag is set and the rows redrawn before the server call,
                                    // so the row changes at once whatever the server replies.
                                    adapter.notifyDataSetChanged();
                                    // Reports the download for this note id; a successful reply
                                    // goes to getData as type 2, which only logs it.
                                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddDownloadNoteById(list.get(position).getNoteId())
                                            .subscribeOn(Schedulers.newThread())//在新线程请求数据
                                            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                                            .subscribe(new Subscriber<BaseHttpResult>() {//订阅者
                                                @Override
                                                public void onSubscribe(Subscription s) {
                                                    s.request(1);
                                                }

                                                @Override
                                                public void onNext(BaseHttpResult entity) {
                                                    DialogMaker.dismissProgressDialog();
                                                    if(entity.isSuccess()) {
                                                        // When the data is non-null, the whole result object
                                                        // is serialized, not just its data.
                                                        getData(entity.getData()!=null?  new Gson().toJson(entity):"",2);

                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                    ToastHelper.showToast(mContext,"开始下载");
                                    // This progress dialog comes from a different DialogMaker
                                    // class than the one the onNext handlers dismiss, so only the
                                    // download callbacks below close it.
                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext,"下载中");
                                    // The file name is built from the note's id and name, so id
                                    // "12" and name "Intro" give "12_Intro.pdf", stored as
                                    // "12_Intro.pdf_downloading" while in progress.
                                    final String prePDFName=list.get(position).getNoteId()+"_"+list.get(position).getNoteName()+".pdf";
                                    // The download runs on the network thread, and the list
                                    // entry's URL is read when the runnable runs.
                                    ThreadManager.executeOnNetWorkThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The target directory is the app's external Downloads
                                            // directory plus "/JiangYi".
                                            DownloadUtil.get().download(list.get(position).getNoteUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi",
                                                    prePDFName+"_downloading", new DownloadUtil.OnDownloadListener() {
                                                        // Renames the temporary file to its final name, logs
                                                        // the path, broadcasts completion, then dismisses
                                                        // the dialog and opens the file on the UI thread.
                                                        @Override
                                                        public void onDownloadSuccess(File file) {
                                                            //把下载好的文件名称去掉_downloading
                                                            FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName+"_downloading",mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName);
                                                            Log.e("TAG","下载本地地址--->"+mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName);

                                                            //---------------发送广播通知下载完成-------------------
                                                            android.content.Intent intent = new android.content.Intent();
                                                            // Any receiver registered for the "pdf_downloaded"
                                                            // action is notified that a file has finished.
                                                            intent.setAction("pdf_downloaded");
                                                            mContext.sendBroadcast(intent);
                                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Dialog and toast calls are posted with
                                                                    // runOnUiThread, which needs mContext to be an
                                                                    // Activity; the cast throws otherwise.
                                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                                    ToastHelper.showToast(mContext,"下载成功，可至“我的”-“我的下载”查看");
                                                                    //直接打开下载好的文件
                                                                    X5TbsFileServicePage.start(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi"+"/"+prePDFName);

                                                                }
                                                            });
                                                        }

                                                        // Progress updates are ignored; the progress dialog
                                                        // stays until success or failure.
                                                        @Override
                                                        public void onDownloading(long bytesRead, long contentLength, int progress) {

                                                        }

                                                        // On failure, the dialog is dismissed and a retry
                                                        // message is shown on the UI thread; the temporary
                                                        // file name is not touched here.
                                                        @Override
                                                        public void onDownloadFailed(Exception e) {

                                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                                    ToastHelper.showToast(mContext,"下载失败，请重试");
                                                                }
                                                            });
                                                            Log.e("TAG","下载失败--->"+e.toString());

                                                        }
                                                    });
                                        }
                                    });
                                }
                            }
                        });
                        // Same flow as a row tap, but the note id, name and URL come from the
                        // adapter's callback, there is no "http" check, and the file is not opened
                        // afterwards.
                        adapter.setOnDownLoadListener(new JiangYiAdapter.OnDownLoadListener() {
                            @Override
                            public void onDownLoadListener(int position, String noteId,String noteName,String downUrl) {
                                // The bounds check runs against the current list before that
                                // entry's download flag is changed.
                                if(list!=null&&position<list.size()){
                                    //云记录下载数
                                    list.get(position).setDownloadFlag("0");
                                    adapter.notifyDataSetChanged();
                                    // Reports the download by the note id of the list entry at
                                    // this position, not by the noteId argument.
                                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddDownloadNoteById(list.get(position).getNoteId())
                                            .subscribeOn(Schedulers.newThread())//在新线程请求数据
                                            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                                            .subscribe(new Subscriber<BaseHttpResult>() {//订阅者
                                                @Override
                                                public void onSubscribe(Subscription s) {
                                                    s.request(1);
                                                }

                                                @Override
                                                public void onNext(BaseHttpResult entity) {
                                                    DialogMaker.dismissProgressDialog();
                                                    if(entity.isSuccess()) {
                                                        getData(entity.getData()!=null?  new Gson().toJson(entity):"",2);

                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                    ToastHelper.showToast(mContext,"开始下载");
                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext,"下载中");
                                    // No ".pdf" is appended here, so id "12" and name "Intro" give
                                    // "12_Intro", downloaded as "12_Intro_downloading".
                                    final String prePDFName=noteId+"_"+noteName;
                                    ThreadManager.executeOnNetWorkThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Uses the URL supplied by the adapter callback, not
                                            // the list entry's URL.
                                            DownloadUtil.get().download(downUrl, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi",
                                                    prePDFName+"_downloading", new DownloadUtil.OnDownloadListener() {
                                                        // Renames, logs and broadcasts as the row-tap path
                                                        // does, but only shows a toast and does not open the
                                                        // file.
                                                        @Override
                                                        public void onDownloadSuccess(File file) {
                                                            //把下载好的文件名称去掉_downloading
                                                            FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName+"_downloading",mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName);
                                                            Log.e("TAG","下载本地地址--->"+mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/JiangYi/"+prePDFName);

                                                            //---------------发送广播通知下载完成-------------------
                                                            android.content.Intent intent = new android.content.Intent();
                                                            // This uses the same "pdf_downloaded" broadcast
                                                            // action as the row-tap path.
                                                            intent.setAction("pdf_downloaded");
                                                            mContext.sendBroadcast(intent);
                                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                                    ToastHelper.showToast(mContext,"下载成功，可至“我的”-“我的下载”查看");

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
                                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                                    ToastHelper.showToast(mContext,"下载失败，请重试");
                                                                }
                                                            });
                                                            Log.e("TAG","下载失败--->"+e.toString());

                                                        }
                                                    });
                                        }
                                    });
                                }
                            }
                        });
                        // Hidden only when the new list has at least one note.
                        RL_noCacheCourse.setVisibility(View.GONE);
                    }else{
                        // An empty list shows the empty state, and the adapter is left as it was
                        // because setNewData is not called.
                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Reached when the data string was "" or held no JSON object, so Gson returned
                    // null.
                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The type 2 reply from the download count call is only logged.
                Log.e("TAG","下载资料--->"+data);
                break;
        }
    }
}
