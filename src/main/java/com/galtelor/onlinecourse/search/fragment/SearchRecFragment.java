/*
 * Shows one vertical list: lecture notes with download actions when recType is "1", or course
 * search results otherwise. setData chooses the adapter each time the view is created. The
 * constructors fill recType and the list fields, and onSaveInstanceState and onCreate carry them
 * across recreation as Gson JSON in the Bundle. A tap on a note and the adapter's download button
 * follow the same steps. The note is marked, reported through onAddDownloadNoteById, then
 * downloaded on a network thread into the app's external Downloads/JiangYi folder under a
 * temporary name. The file is then renamed, "pdf_downloaded" is broadcast, and the UI is updated
 * on the main thread.
 */
package com.galtelor.onlinecourse.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.HomeSearchCourseAdapter;
import com.galtelor.onlinecourse.adapter.JiangYiAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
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
 * 搜索推荐
 */
public class SearchRecFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Selects the mode in setData: only the exact string "1" shows notes, and any other value,
     * including this default "", shows courses.
     */
    private String recType = "";
    private HomeSearchCourseAdapter courseAdapter;
    private List<HomeSearchContentBean.CourseInfoSBean> dataList;
    /**
     * Starts empty so the course-mode constructors still have a list to save. The notes
     * constructor replaces it with the caller's list by reference, so setData later changes the
     * caller's own beans.
     */
    private List<JiangYiDataBean.NoteInfoBean> noteInfo = new ArrayList<>();
    private JiangYiAdapter jiangYiAdapter;

    /**
     * Android uses the no-argument constructor when it recreates the fragment, so in that case
     * recType and the lists come only from the Bundle read in onCreate.
     */
    public SearchRecFragment() {
        this.dataList = new ArrayList<>();
    }

    /**
     * The caller's list is kept by reference, and recType decides whether it is ever shown: with
     * "1" this fragment displays noteInfo instead, which is still empty here.
     */
    public SearchRecFragment(String recType, List<HomeSearchContentBean.CourseInfoSBean> dataList) {
        this.recType = recType;
        this.dataList = dataList;
    }

    /**
     * Forces notes mode; the course list is left empty but non-null so it can still be saved.
     */
    public SearchRecFragment(List<JiangYiDataBean.NoteInfoBean> noteInfo) {
        this.dataList = new ArrayList<>();
        this.recType = "1";
        this.noteInfo = noteInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the Bundle holds the recType key written by onSaveInstanceState;
        // otherwise the constructor values stay.
        if (savedInstanceState != null && savedInstanceState.containsKey("recType")) {
            recType = savedInstanceState.getString("recType");
            Gson gson = new Gson();
            // Gson builds new list and bean objects from the saved JSON, so after recreation the
            // lists are no longer the caller's; a saved "null" comes back as null.
            dataList = gson.fromJson(savedInstanceState.getString("dataList"), new TypeToken<List<HomeSearchContentBean.CourseInfoSBean>>() {}.getType());
            noteInfo = gson.fromJson(savedInstanceState.getString("noteInfo"), new TypeToken<List<JiangYiDataBean.NoteInfoBean>>() {}.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString("recType", recType);
        // All three keys are written on every save, and onCreate only looks for them when recType
        // is present, so the key names here and there must stay identical.
        outState.putString("dataList", gson.toJson(dataList));
        outState.putString("noteInfo", gson.toJson(noteInfo));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_recommend, container, false);
        // initView must run before setData, because setData attaches adapters to the recyclerView
        // that initView looks up.
        initView();
        setData();
        return view;
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * In notes mode, a null or empty noteInfo means no adapter is attached, so the list stays
     * blank.
     */
    private void setData() {

        if ("1".equals(recType)) {
            if (noteInfo != null && noteInfo.size() > 0) {
                // Each time the view is built every note is set back to downloadable ("1"),
                // overwriting any "0" left by an earlier tap.
                for (JiangYiDataBean.NoteInfoBean bean : noteInfo) {
                    // 该讲义 可进行 下载
                    bean.setDownloadFlag("1");
                }
                jiangYiAdapter = new JiangYiAdapter(mContext, noteInfo);
                recyclerView.setAdapter(jiangYiAdapter);
                // Tapping a row downloads its note and then opens it; the adapter's
                // download-button listener below does the same steps but does not open the file.
                jiangYiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 已下载 改变其状态
                        noteInfo.get(position).setDownloadFlag("0");
                        // The flag flips to "0" and the list redraws before the record request or
                        // the download starts, and nothing here sets it back to "1" on failure.
                        adapter.notifyDataSetChanged();
                        // Reports the download to the server; this call and the file download
                        // below run independently, so the file is fetched whatever the call
                        // returns.
                        APIManager.getInstance().
                                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                .onAddDownloadNoteById(noteInfo.get(position).getNoteId())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseHttpResult>() {
                                    @Override
                                    public void onSubscribe(Subscription s) {
                                        // Asks for one item only, so onNext runs at most once.
                                        s.request(1);
                                    }

                                    @Override
                                    public void onNext(BaseHttpResult baseHttpResult) {
                                        // On success the whole result, not just its data, is
                                        // serialized and handed to getData with 2; when data is
                                        // null an empty string is passed instead, and a failed
                                        // result is not passed on.
                                        DialogMaker.dismissProgressDialog();
                                        if (baseHttpResult.isSuccess()) {
                                            String toJson = "";
                                            if (baseHttpResult.getData() != null) {
                                                toJson = new Gson().toJson(baseHttpResult);
                                            }
                                            // 处理数据
                                            getData(toJson, 2);
                                        }
                                    }

                                    // Errors from the record call show no message and do not stop
                                    // the download.
                                    @Override
                                    public void onError(Throwable t) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                        // The toast and progress dialog appear at once, before the request or
                        // download has answered; both the success and failure callbacks below
                        // dismiss this dialog.
                        ToastHelper.showToast(mContext, "开始下载");
                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext, "下载中");

                        // Base file name is the note id and name joined by an underscore. For
                        // example, id "12" with name "Intro" gives "12_Intro".
                        final String prePDFName = noteInfo.get(position).getNoteId() + "_" + noteInfo.get(position).getNoteName();
                        ThreadManager.executeOnNetWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                // The file is written as the base name plus "_downloading", e.g.
                                // "12_Intro_downloading", in the app's external Downloads/JiangYi
                                // folder, so an incomplete download never carries the final name.
                                DownloadUtil.get().download(noteInfo.get(position).getNoteUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi",
                                        prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                // Renaming to the final name, e.g. "12_Intro", marks
                                                // the file complete; the viewer opened below uses
                                                // that final path.
                                                FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName + "_downloading",
                                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName);
                                                Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName);
                                                // The broadcast carries only the "pdf_downloaded"
                                                // action and no path, so a receiver learns only that
                                                // some download finished.
                                                Intent intent = new Intent();
                                                intent.setAction("pdf_downloaded");
                                                mContext.sendBroadcast(intent);
                                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This UI work is posted with runOnUiThread from the
                                                        // download callback, which needs mContext to be an
                                                        // Activity; otherwise the cast throws
                                                        // ClassCastException.
                                                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                        ToastHelper.showToast(mContext, "下载成功，可至“我的”-“我的下载”查看");
                                                        // Opens the downloaded file by its final path; only
                                                        // the row-tap path does this.
                                                        X5TbsFileServicePage.start(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName);
                                                        // Redraws just the tapped row, using the position
                                                        // captured at tap time, so it assumes the list has
                                                        // not been reordered meanwhile.
                                                        jiangYiAdapter.notifyItemChanged(position);
                                                    }
                                                });

                                            }

                                            // Progress is not reported; only the modal progress
                                            // dialog shows that a download is running.
                                            @Override
                                            public void onDownloading(long downloaded, long total, int lastProgress) {

                                            }

                                            // On failure the dialog closes and a retry toast
                                            // appears, while the note's flag stays "0".
                                            @Override
                                            public void onDownloadFailed(final Exception e) {
                                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                        ToastHelper.showToast(mContext, "下载失败，请重试");
                                                    }
                                                });
                                                Log.e("TAG", "下载失败--->" + e.toString());
                                            }
                                        });
                            }
                        });

                    }
                });

                // The adapter's download-button path takes position, id, name and URL from the
                // adapter instead of reading them from noteInfo.
                jiangYiAdapter.setOnDownLoadListener(new JiangYiAdapter.OnDownLoadListener() {
                    @Override
                    public void onDownLoadListener(int position, String noteId, String noteName, String url) {
                        // 已下载 改变其状态
                        noteInfo.get(position).setDownloadFlag("0");
                        // Same order as the tap path: flag and redraw first, then the record call,
                        // then the download.
                        jiangYiAdapter.notifyDataSetChanged();
                        APIManager.getInstance().
                                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                .onAddDownloadNoteById(noteId)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseHttpResult>() {
                                    @Override
                                    public void onSubscribe(Subscription s) {
                                        s.request(1);
                                    }

                                    @Override
                                    public void onNext(BaseHttpResult baseHttpResult) {
                                        DialogMaker.dismissProgressDialog();
                                        if (baseHttpResult.isSuccess()) {
                                            String toJson = "";
                                            if (baseHttpResult.getData() != null) {
                                                toJson = new Gson().toJson(baseHttpResult);
                                            }
                                            // 处理数据
                                            getData(toJson, 2);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                        ToastHelper.showToast(mContext, "开始下载");
                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext, "下载中");

                        // Same naming as the tap path, built from the id and name the adapter
                        // passed in.
                        final String prePDFName = noteId + "_" + noteName;
                        ThreadManager.executeOnNetWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                // Downloads from the URL the adapter supplied, into the same
                                // folder with the same temporary name pattern as the tap path.
                                DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi",
                                        prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName + "_downloading",
                                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName);
                                                Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi" + "/" + prePDFName);
                                                Intent intent = new Intent();
                                                intent.setAction("pdf_downloaded");
                                                mContext.sendBroadcast(intent);
                                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                        ToastHelper.showToast(mContext, "下载成功，可至“我的”-“我的下载”查看");
                                                        // Only the row is refreshed here; the viewer is not
                                                        // opened.
                                                        jiangYiAdapter.notifyItemChanged(position);
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onDownloading(long downloaded, long total, int lastProgress) {

                                            }

                                            @Override
                                            public void onDownloadFailed(final Exception e) {
                                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                        ToastHelper.showToast(mContext, "下载失败，请重试");
                                                    }
                                                });
                                                Log.e("TAG", "下载失败--->" + e.toString());
                                            }
                                        });
                            }
                        });

                    }
                });
            }
        } else {
            courseAdapter = new HomeSearchCourseAdapter(mContext);
            recyclerView.setAdapter(courseAdapter);
            // dataList is passed as is, so after recreation it is whatever Gson rebuilt from the
            // saved JSON.
            courseAdapter.setData(dataList);
        }
    }
}
