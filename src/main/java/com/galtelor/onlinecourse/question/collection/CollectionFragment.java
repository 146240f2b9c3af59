/*
 * Shows the points loaded for one catalog and label type as an expandable tree, with an edit mode
 * for selecting and deleting them. onCreateView builds the list, loads the tree from the
 * question-bank service, wires the select-all and delete buttons and registers a receiver for
 * check changes from nested rows. The fragment and the adapters share the same CollectionBean
 * objects, so the recursive walks here set the edit and check flags that the adapters draw after
 * notifyDataSetChanged. The walks descend only into open nodes, so select-all, counting and
 * deletion cover the roots plus expanded descendants. A successful delete reloads the tree and
 * calls the RefreshListener.
 */
package com.galtelor.onlinecourse.question.collection;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteSummaryBean;
import com.galtelor.onlinecourse.result.NoteListLabelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CollectionFragment extends BaseFragment {
    
    private MaxRecyclerView recyclerView;
    private CollectionAdapter collectionAdapter;
    /**
     * Read by the root-row listener below; changeStatus also copies it onto the beans.
     */
    public boolean isEdit = false;

    private TextView tv_allCheck;

    private RelativeLayout all_check;
    private RelativeLayout button_delete;

    private ImageView img_check;
    /**
     * True when every counted node is checked. The select-all button toggles it and checkStatus
     * recomputes it.
     */
    private boolean allCheck = false;


    private String catalogId = "";
    private String catalogId1 ="";
    private String labelType ="1";
    public CollectionFragment(){

    }
    /**
     * catalogId selects the tree to load. catalogId1 goes to the delete request, the adapters and
     * ExamDetailActivity.
     */
    public CollectionFragment(String id,String labelType,String catalogId1){
        this.catalogId = id;
        this.catalogId1 = catalogId1;
        this.labelType = labelType;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_collection;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view, assigned here, is read later by initView, initClick and changeStatus.
        view = inflater.inflate(getLayout(), container,false);
        initView();
        initData();
        initClick();
        // The guard keeps a recreated view from registering a second receiver. onDestroy clears
        // the field again.
        if (broadcastReceiver == null){
            initBroadcastReceiver();
        }
        return view;
    }

    private void initView() {
        tv_allCheck = view.findViewById(R.id.tv_allCheck);
        button_delete = view.findViewById(R.id.button_delete);
        all_check = view.findViewById(R.id.all_check);
        img_check = view.findViewById(R.id.img_check);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        collectionAdapter = new CollectionAdapter(mContext,catalogId1);
        collectionAdapter.setLabelType(labelType);
        collectionAdapter.setClickListener(new CollectionAdapter.ClickListener() {
            @Override
            public void openClick(CollectionBean bean, int childPosition) {
                // Root rows use the fragment's flag and update the select-all state directly,
                // instead of through the broadcast that nested rows send.
                if (isEdit){
                    bean.setChecked(!bean.isChecked());
                    checkStatus();
                }else {
                    bean.setOpen(!bean.isOpen());
                }
                collectionAdapter.notifyItemChanged(childPosition);
            }

            @Override
            public void onClick(CollectionBean bean, int childPosition) {
                if (isEdit){
                    bean.setChecked(!bean.isChecked());
                    checkStatus();
                    collectionAdapter.notifyItemChanged(childPosition);
                }else {
                    ExamDetailActivity.startForNote(mContext,bean.getPointId(),labelType,catalogId1);
                }
            }
        });
        recyclerView.setAdapter(collectionAdapter);
    }

    private void initClick() {
        view.findViewById(R.id.all_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is pushed onto the roots and open descendants, then every row
                // rebinds. Collapsed subtrees keep their old check flags.
                allCheck = !allCheck;
                setRlCheckStatus();
                setListCheck(collectionBeanList);
                collectionAdapter.notifyDataSetChanged();
            }
        });

        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
            }
        });
    }

    /**
     * Holds the same bean objects the root adapter renders and is replaced on each successful
     * load.
     */
    private List<CollectionBean> collectionBeanList =new ArrayList<>();

    /**
     * The progress dialog is dismissed by both onNext and onError. mContext must be an Activity
     * for the cast.
     */
    private void initData() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext,"加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteListLabel(catalogId,labelType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteListLabelBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item. observeOn delivers the response on the main
                        // thread, so the adapter can be updated directly.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteListLabelBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()){
                            collectionBeanList = baseHttpResult.getData().getPointList();
                            // A null or empty list becomes a fresh empty list, so the walks and
                            // the adapter never see null.
                            if (collectionBeanList == null || collectionBeanList.size() <= 0){
                                collectionBeanList=new ArrayList<>();
                            }
                            collectionAdapter.setData(collectionBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String checkList ="";

    /**
     * Builds checkList from checked roots and open descendants. For example, checked points with
     * ids 7 and 9 give "7,9," with a trailing comma. The list is sent with labelType and
     * catalogId1.
     */
    private void deleteData(){
        checkList = "";
        getListChecked(collectionBeanList);
        checkList.toString();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNote("1",labelType,catalogId1,checkList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // On success the tree is reloaded and refreshListener is called, so it
                        // must have been set by then. A failed result or an error leaves the list
                        // and the selection unchanged.
                        if (baseHttpResult.isSuccess()){
                            initData();
                            refreshListener.refresh();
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

    private BroadcastReceiver broadcastReceiver;

    private void initBroadcastReceiver(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("collection_checked".equals(intent.getAction())) {
                   checkStatus();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("collection_checked");
        // The overload that takes a flag exists from API 33. RECEIVER_NOT_EXPORTED keeps the
        // receiver from getting broadcasts from other apps; the adapters' broadcasts come from
        // this app and still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            mContext.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            mContext.registerReceiver(broadcastReceiver, filter);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters with the same context that registered, and resets the field checked in
        // onCreateView.
        if (broadcastReceiver != null){
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    private int checkCount = 0;
    private int allCount = 0;
    /**
     * Recounts from scratch over the roots and open descendants. With 4 counted nodes and 4
     * checked, allCheck becomes true; with 3 of 4 it becomes false; an empty tree gives 0 == 0, so
     * true.
     */
    private void checkStatus(){
        checkCount = 0;
        allCount = 0;
        checkListChecked(collectionBeanList);
        allCheck = checkCount == allCount;
        setRlCheckStatus();
    }

    private void setRlCheckStatus(){
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_check.setBackgroundResource(allCheck ? R.drawable.pic_bin_checked : R.drawable.pic_collection_unchecked);
                tv_allCheck.setText(allCheck ? "取消全选" : "全选");
            }
        });
    }

    /**
     * Adds to the counters without resetting them, so checkStatus must zero them first.
     */
    private void checkListChecked(List<CollectionBean> list){
        for (CollectionBean bean : list){
            allCount ++;
            if (bean.isChecked()){
                checkCount ++;
            }
            if (bean.getPointList() != null && bean.getPointList().size() > 0 && bean.isOpen()){
                checkListChecked(bean.getPointList());
            }
        }
    }

    private void getListChecked(List<CollectionBean> list){
        for (CollectionBean bean : list){
            if (bean.isChecked()){
                checkList = checkList + bean.getPointId() +",";
            }

            if (bean.getPointList() != null && bean.getPointList().size() > 0 && bean.isOpen()){
                getListChecked(bean.getPointList());
            }
        }
    }

    /**
     * Must be called after onCreateView because it reads view. Only the roots and open descendants
     * get the flag, so a node expanded later keeps its previous isEdit until this runs again.
     */
    public void changeStatus(boolean isEdit){
        this.isEdit = isEdit;
        view.findViewById(R.id.rl_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        setListEdit(collectionBeanList);
        collectionAdapter.notifyDataSetChanged();
    }

    private void setListEdit(List<CollectionBean> list){
        for (CollectionBean bean : list){
            bean.setEdit(isEdit);

            if (bean.getPointList() != null && bean.getPointList().size() > 0 && bean.isOpen()){
                setListEdit(bean.getPointList());
            }
        }
    }

    /**
     * Gives every reached node the current allCheck value. Children of closed nodes are left as
     * they were.
     */
    private void setListCheck(List<CollectionBean> list){
        for (CollectionBean bean : list){
            bean.setChecked(allCheck);

            if (bean.getPointList() != null && bean.getPointList().size() > 0 && bean.isOpen()){
                setListCheck(bean.getPointList());
            }
        }
    }

    /**
     * Called after a successful delete so the host can update whatever depends on the deleted
     * points.
     */
    public interface RefreshListener{
        void refresh();
    }

    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    private void getDateFromNet(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeNoteSummary()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeNoteSummaryBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeNoteSummaryBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()){
                           baseHttpResult.getData().getDataList();
                            System.out.println(1212);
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
}
