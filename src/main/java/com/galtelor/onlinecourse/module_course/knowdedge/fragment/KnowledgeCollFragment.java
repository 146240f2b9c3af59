/*
 * Lists the user's collected knowledge notes as a tree of KnowListBean items that can be expanded,
 * edited and deleted by multi-select. initData loads the summary into collectionBeanList and hands
 * it to the adapter. changeStatus switches edit mode; in edit mode item clicks and the select-all
 * button flip checked flags, and checkStatus then recomputes whether every visible item is
 * checked. Four recursive walkers read or set flags over the tree, but they descend only into the
 * children of open items. deleteData gathers the checked ids into one comma-separated value, posts
 * it, then reloads and calls refreshListener. A receiver for "collection_checked" also triggers
 * checkStatus; it is registered in onCreateView and unregistered in onDestroy.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.knowdedge.adapter.KnowledgeCollectionAdapter;
import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.collection.CollectionFragment;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteSummaryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class KnowledgeCollFragment extends CollectionFragment {
    private RelativeLayout button_delete, all_check;
    private TextView tv_allCheck;
    private ImageView img_check;
    private MaxRecyclerView recyclerView;
    private KnowledgeCollectionAdapter mkAdapter;
    /**
     * Decides what a row tap does: in edit mode it toggles the checked flag, otherwise openClick
     * toggles expansion.
     */
    public boolean isEdit = false;
    private CollectionFragment.RefreshListener refreshListener;
    /**
     * Flipped by the select-all button and recomputed by checkStatus from the visible items.
     */
    private boolean allCheck = false;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Root level of the tree. It is replaced on each successful load, so the walkers always start
     * from the current root.
     */
    private List<KnowListBean> collectionBeanList = new ArrayList<>();

    /**
     * Built by getListChecked as ids with a trailing comma, e.g. "a,b,".
     */
    private String checkList = "";
    /**
     * This count and allCount are reset by checkStatus before each walk, because checkListChecked
     * only increments them.
     */
    private int checkCount = 0;
    private int allCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initData();
        initClick();
        // onCreateView can run again on the same instance when the view is recreated, and this
        // guard keeps the receiver from being registered twice.
        if (broadcastReceiver == null) {
            initBroadcastReceiver();
        }
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_collection;
    }

    private void initView() {
        tv_allCheck = view.findViewById(R.id.tv_allCheck);
        button_delete = view.findViewById(R.id.button_delete);
        all_check = view.findViewById(R.id.all_check);
        img_check = view.findViewById(R.id.img_check);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mkAdapter = new KnowledgeCollectionAdapter(mContext);
        mkAdapter.setClickListener(new KnowledgeCollectionAdapter.ClickListener() {
            @Override
            public void openClick(KnowListBean entity, int position) {
                // In edit mode a tap on the expand control checks the row instead of expanding it.
                if (isEdit) {
                    entity.setChecked(!entity.isChecked());
                    checkStatus();
                } else {
                    entity.setOpen(!entity.isOpen());
                }
                // Only the tapped row is redrawn; a change of the checked flag also updates the
                // select-all control through checkStatus.
                mkAdapter.notifyItemChanged(position);
            }

            @Override
            public void onClick(KnowListBean entity, int position) {
                if (isEdit) {
                    entity.setChecked(!entity.isChecked());
                    checkStatus();
                    mkAdapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(mkAdapter);
    }

    private void initClick() {
        view.findViewById(R.id.all_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, then copied onto every item reachable through open
                // parents, so a collapsed item's children keep their own flags.
                allCheck = !allCheck;
                setRlCheckStatus();
                setListCheck(collectionBeanList);
                mkAdapter.notifyDataSetChanged();
            }
        });


        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
            }
        });


    }

    private void initData() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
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
                    public void onNext(BaseHttpResult<GetKnowledgeNoteSummaryBean> result) {
                        // The progress dialog is dismissed on both the success path and the error
                        // path.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            collectionBeanList = result.getData().getDataList();
                            System.out.println(1212);
                            // A null or empty result becomes an empty list, so later walks never
                            // iterate over null.
                            if (collectionBeanList==null || collectionBeanList.size()<=0){
                                collectionBeanList = new ArrayList<>();
                            }
                            mkAdapter.setData(collectionBeanList);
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


    private void deleteData() {
        // getListChecked appends with +=, so the string has to start empty for each delete.
        checkList = "";
        getListChecked(collectionBeanList);
        // nothing selected, nothing to delete
        if (checkList.isEmpty()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Drops the trailing comma: "a,b," becomes "a,b".
        map.put("knowledgeId", checkList.toString().substring(0, checkList.toString().length() - 1));
        NetRequestHelper.BaseJsonPost(map, NetFunctionIdUtil.DELETE_KNOWLEDGE_NOTE_LIST, new IRequestListener() {

            @Override
            public void onSuccess(Object obj) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        refreshListener.refresh();
                    }
                });

            }

            @Override
            public void onFailed(Object obj) {
                Log.e("TAG", "无数据--->" + obj.toString());
            }
        });
    }

    /**
     * 查看状态图标
     */
    private void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String Action = intent.getAction();
                if ("collection_checked".equals(Action)) {
                    checkStatus();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("collection_checked");
        // From API 33 (TIRAMISU) the flagged overload is used, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 查看状态
     */
    private void checkStatus() {
        checkCount = 0;
        allCount = 0;
        checkListChecked(collectionBeanList);
        // Example: with 3 visible items and 2 of them checked, 2 != 3 gives false; once all 3 are
        // checked it gives true. An empty list gives 0 == 0, so true.
        allCheck = checkCount == allCount;
        setRlCheckStatus();
    }

    /**
     * 变更是否全选中
     */
    private void setRlCheckStatus() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because the method is called from click handlers and from
                // the broadcast receiver.
                img_check.setBackgroundResource(allCheck ? R.drawable.pic_bin_checked : R.drawable.pic_collection_unchecked);
                tv_allCheck.setText(allCheck ? "取消全选" : "全选");
            }
        });
    }


    /**
     * 选中查看
     */
    private void checkListChecked(List<KnowListBean> collectionBeanList) {
        // Counts only items reachable through open parents. A closed item with 4 checked children
        // adds just 1 to allCount, and to checkCount only if the item itself is checked.
        for (KnowListBean entity : collectionBeanList) {
            allCount++;
            if (entity.isChecked()) checkCount++;
            if (entity.getKnowledgeList() != null && entity.getKnowledgeList().size() > 0) {
                if (entity.isOpen()) {
                    checkListChecked(entity.getKnowledgeList());
                }
            }
        }
    }

    /**
     * 获取选中列表
     */
    private void getListChecked(List<KnowListBean> collectionBeanList) {
        for (KnowListBean entity : collectionBeanList) {
            // Checked children of a collapsed item are skipped, so they are never sent for
            // deletion.
            if (entity.isChecked()) checkList += entity.getKnowledgeId() + ",";
            if (entity.getKnowledgeList() != null && entity.getKnowledgeList().size() > 0) {
                if (entity.isOpen()) {
                    getListChecked(entity.getKnowledgeList());
                }
            }
        }
    }

    @Override
    public void changeStatus(boolean isEdit) {
        // The delete bar, rl_delete, is visible only while editing.
        this.isEdit = isEdit;
        view.findViewById(R.id.rl_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        setListEdit(collectionBeanList);
        mkAdapter.notifyDataSetChanged();
    }

    /**
     * 更新编辑状态
     */
    private void setListEdit(List<KnowListBean> collectionBeanList) {
        for (KnowListBean entity : collectionBeanList) {
            // Items with an empty knowledgeId keep their current edit flag; the walk still
            // descends into their open children.
            if (!StringUtil.isEmpty(entity.getKnowledgeId())) {
                entity.setEdit(isEdit);
            }
            if (entity.getKnowledgeList() != null && entity.getKnowledgeList().size() > 0) {
                if (entity.isOpen()) {
                    setListEdit(entity.getKnowledgeList());
                }
            }
        }
    }

    /**
     * 全选所有
     */
    private void setListCheck(List<KnowListBean> collectionBeanList) {
        for (KnowListBean entity : collectionBeanList) {
            entity.setChecked(allCheck);
            if (entity.getKnowledgeList() != null && entity.getKnowledgeList().size() > 0) {
                if (entity.isOpen()) {
                    setListCheck(entity.getKnowledgeList());
                }
            }
        }
    }

    @Override
    public void setRefreshListener(CollectionFragment.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The field refreshListener and setRefreshListener use CollectionFragment.RefreshListener, not
     * this nested interface.
     */
    public interface RefreshListener {
        void refresh();
    }

    @Override
    public void onDestroy() {
        // Clearing the field after unregistering keeps a later onDestroy from unregistering again
        // and lets the onCreateView guard register a new receiver.
        if (broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    private void getDateFromNet() {

    }



}
