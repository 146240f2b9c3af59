/*
 * Shows the user's favourite courses in a list with three interacting modes. In browsing mode a
 * tapped row opens the matching course screen. In edit mode rows toggle a check, and the checked
 * ones can be removed in one batch request. In search mode a query reloads the list from the
 * server and is recorded in a cached history of at most eight tags. isEdit, checkCount and
 * beanList are shared by the row click handler, select-all and delete, and initData reloads
 * beanList after a search or a successful removal.
 */
package com.galtelor.onlinecourse.module_me.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.adapter.SearchTagAdapter;
import com.galtelor.onlinecourse.collect.bean.SearchHistoryBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.collection.adapter.CourseCollectionAdapter;
import com.galtelor.onlinecourse.module_me.collection.bean.HomeCourseCollectionBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetCourseCollectionInfoBean;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CollectionV2Activity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back_collect, delete_history, search_ll, edit_ll, search, LL_check;
    private TextView check_count, delete, edit_tv, tv_allCheck;
    private ImageView img_all;
    private EditText search_edit;
    /**
     * Search history tags, newest first; addSearchHistory keeps this at eight entries, and
     * initHistoryData replaces it with the cached copy whenever one exists.
     */
    private List<SearchHistoryBean> historyBeans = new ArrayList<>(8);
    /**
     * True while the list is in edit mode, where a row tap toggles that row's selection instead of
     * opening a course; changeListStatus flips it and changeEditStatus sets it directly.
     */
    private boolean isEdit;
    private RecyclerView recyclerView;
    private FlowTagLayout flowTagLayout;
    private RelativeLayout titleBar, searchBar, delete_dialog;
    private LinearLayout ll_search_history;
    private SearchTagAdapter tagAdapter;
    /**
     * Query sent with every list load; it stays empty until search() copies in the box text, so
     * the first load is made with an empty query.
     */
    private String searchContent = "";
    /**
     * Only the first page of 20 rows is ever requested, since neither value is changed anywhere in
     * this class.
     */
    private int page = 1;
    private int pageSize = 20;
    private CourseCollectionAdapter collectionAdapter;
    /**
     * Rows from the last successful load; the row click handler, checkAll and cancelCollect all
     * read the check flags on these beans.
     */
    private List<HomeCourseCollectionBean> beanList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Number of checked rows. A row toggle recounts it, select-all sets it to the item count or
     * zero, and applying a mode resets it to zero; the delete button does nothing while it is
     * zero.
     */
    private int checkCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 全屏显示
         */
        HelpToolsUtil.showFullScreen(this);

        // From API 23 the layout extends under the status bar and its icons are drawn dark, which
        // is why showSearchHistory pushes the search bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_collection_v2);
        /*  沉浸式标题栏  */
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Views and the adapter must exist before initData, whose callbacks fill collectionAdapter
        // and toggle recyclerView, and before initHistoryData, which fills flowTagLayout.
        initView();

        initData();

        initHistoryData();

        initClick();
    }

    private void initView() {
        edit_tv = findViewById(R.id.edit_tv);
        delete_dialog = findViewById(R.id.delete_dialog);
        delete_history = findViewById(R.id.delete_history);
        flowTagLayout = findViewById(R.id.FlowTagLayout);
        titleBar = findViewById(R.id.title_bar);
        searchBar = findViewById(R.id.search_bar);
        ll_search_history = findViewById(R.id.ll_search_history);
        search_ll = findViewById(R.id.search_ll);
        edit_ll = findViewById(R.id.edit_ll);
        back_collect = findViewById(R.id.back_collect);
        search = findViewById(R.id.search);
        search_edit = findViewById(R.id.search_edit);
        delete = findViewById(R.id.delete);
        LL_check = findViewById(R.id.LL_check);
        tv_allCheck = findViewById(R.id.tv_allCheck);
        img_all = findViewById(R.id.img_all);
        check_count = findViewById(R.id.check_count);

        //滚动控件
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        collectionAdapter = new CourseCollectionAdapter(mContext);
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setClickListener((bean, position) -> {
            if (isEdit) {
                // In edit mode the tapped bean's check flips, and every bean in beanList is
                // recounted instead of adjusting the count by one. For example, with 3 rows of
                // which 2 are checked, the label reads 已选择2个 and select-all still offers 全选;
                // checking the third row switches it to 取消全选.
                checkCount = 0;
                bean.setCheck(!bean.isCheck());
                collectionAdapter.notifyItemChanged(position);
                for (HomeCourseCollectionBean bean1 : beanList) {
                    if (bean1.isCheck()) {
                        checkCount++;
                    }
                }
                if (checkCount != 0) {
                    check_count.setText("已选择" + checkCount + "个");
                } else {
                    check_count.setText("");
                }

                if (checkCount != collectionAdapter.getItemCount()) {
                    tv_allCheck.setText("全选");
                    img_all.setImageResource(R.mipmap.icon_document_un_pick);
                } else if (checkCount == collectionAdapter.getItemCount()) {
                    tv_allCheck.setText("取消全选");
                    img_all.setImageResource(R.mipmap.icon_document_pick);
                }

            } else {
                // Outside edit mode the row opens a screen chosen by type codes. Course type 16
                // goes to the material guide. Otherwise, mspec type 2 with content type 2 also
                // goes to the material guide, and mspec type 2 with content type 1 goes to the
                // single-course screen. Every other combination falls through to the general
                // course guide.
                if (bean.getCourseType() != null && bean.getCourseType().equals("16")) {
                    MaterialGuideActivity.start(mContext, bean.getCourseId(), false);
                    return;
                }

                if (bean.getMspecType().equals("2")) {
                    if (bean.getContentType().equals("2")) {
                        MaterialGuideActivity.start(mContext, bean.getCourseId(), false);
                        return;
                    }
                    if (bean.getContentType().equals("1")) {
                        SingleCourseV2Activity.start(mContext, bean.getCourseId());
                        return;
                    }
                }
                NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getCourseType());

            }

        });
    }

    /**
     * Every control here routes to this activity's onClick; button_dismiss and button_yes are the
     * buttons inside the in-layout panel for clearing the history, not the popup built in
     * showDeleteCollectionDialog.
     */
    private void initClick() {
        findViewById(R.id.ll_search_history).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.delete_dialog).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.button_dismiss).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.button_yes).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.delete_history).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.search_ll).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.back_collect).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.edit_ll).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.search).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.delete).setOnClickListener(CollectionV2Activity.this);
        findViewById(R.id.ll_select_all).setOnClickListener(CollectionV2Activity.this);
    }

    /**
     * Loads the first page of favourites matching searchContent on a new thread and handles the
     * reply on the main thread, with a progress dialog shown until a reply or an error arrives.
     */
    private void initData() {
        //显示全局加载进度条
        DialogMaker.showProgressDialog(this, "加载中...");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseCollectionInfo(searchContent, page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseCollectionInfoBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single result and never requests more.
                        s.request(1);
                    }

                    @Override
                    public void onComplete() {
                    }


                    // On an error the progress dialog is dismissed and a message is shown.
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseCollectionInfoBean> result) {
                        // The dialog closes on any reply, but only a successful one changes the
                        // list; an unsuccessful result leaves the previous rows and the empty view
                        // as they were.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            // beanList is replaced by the server's list, so any checks made before
                            // the reload are lost.
                            beanList = result.getData().getDataList();
                            if (beanList != null && beanList.size() > 0) {
                                collectionAdapter.setData(beanList);
                                findViewById(R.id.no_content).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {

                                findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                // A null list becomes an empty one, so later loops over beanList
                                // and the adapter get a list rather than null.
                                if (beanList == null) {
                                    beanList = new ArrayList<>();
                                }
                                beanList.clear();
                                collectionAdapter.setData(beanList);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the cached history under collection_search_history when present and otherwise keeps
     * the in-memory list. It then shows either the tags or the no_search placeholder. Every change
     * to the history calls this again, which rebuilds the tag adapter from scratch.
     */
    private void initHistoryData() {
        if (ACacheDataUtil.getInstance().getSerializableData("collection_search_history") != null) {
            historyBeans = (ArrayList) ACacheDataUtil.getInstance().getSerializableData("collection_search_history");

        }

        if (historyBeans != null && historyBeans.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.no_search).setVisibility(View.GONE);
            tagAdapter = new SearchTagAdapter(mContext);
            flowTagLayout.setAdapter(tagAdapter);
            tagAdapter.clearAndAddAll(historyBeans);
            //删除记录
            tagAdapter.setDeleteListener(new SearchTagAdapter.DeleteListener() {
                @Override
                public void onClick(int postion) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //删除历史数据
                            historyBeans.remove(postion);
                            for (SearchHistoryBean bean : historyBeans) {
                                bean.setShowDelete(false);
                            }
                            //同时保存更新后的记录对象
                            ACacheDataUtil.getInstance().saveSerializableData("collection_search_history", (Serializable) historyBeans);
                            //更新记录
                            initHistoryData();
                        }
                    });
                }
            });

            tagAdapter.setItemClickListener(new SearchTagAdapter.ItemClickListener() {
                @Override
                public void LongClick() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchHistoryBean bean : historyBeans) {
                                bean.setShowDelete(true);
                            }

                            tagAdapter.clearAndAddAll(historyBeans);
                        }
                    });

                }

                @Override
                public void onClick(SearchHistoryBean bean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            search_edit.setText(bean.getContent());
                            search();
                        }
                    });
                }
            });
        } else {
            flowTagLayout.setVisibility(View.GONE);
            findViewById(R.id.no_search).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the history panel, records a non-empty query, leaves edit mode and reloads the list.
     * An empty box is not recorded but still triggers a reload with an empty query.
     */
    private void search() {
        hideSearchHistory();
        String search_content = search_edit.getText().toString();
        if (!search_edit.getText().toString().equals("")) {
            addSearchHistory(search_content);
        }
        // Setting isEdit to true before changeListStatus makes the toggle land on false, so a
        // search always ends edit mode.
        isEdit = true;
        changeListStatus();
        searchContent = search_content;
        //接口数据
        initData();
    }

    /**
     * Puts the query at the front of the history and drops the oldest entry beyond eight; for
     * example, with eight tags, adding a ninth removes the one now at index 8. A repeated query is
     * stored again rather than moved. Any exception here is swallowed, so the search still goes
     * on.
     */
    private void addSearchHistory(String text) {
        try {
            //能产生历史记录
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setContent(text);
            //直接存储到baean对象
            historyBeans.add(0, bean);
            if (historyBeans.size() > 8) {//最多只显示8个标签
                historyBeans.remove(historyBeans.size() - 1);
            }

            ACacheDataUtil.getInstance().saveSerializableData("collection_search_history", (Serializable) historyBeans);
            initHistoryData();
        } catch (Exception e) {

        }

    }

    /**
     * Toggles edit mode: the label reads 编辑 when leaving edit mode and 取消 when entering it, then
     * isEdit is flipped and the new mode is applied.
     */
    private void changeListStatus() {
        edit_tv.setText(isEdit ? "编辑" : "取消");
        isEdit = isEdit ? false : true;
        changeEditStatus(isEdit);
    }

    /**
     * Applies a mode to the screen: select-all returns to its unchecked state, the selection bar
     * shows only in edit mode, and the count resets. Checks on beans are cleared only when leaving
     * edit mode, so cancelCollect can switch to edit mode without losing the selection. Without a
     * context this changes nothing, not even isEdit.
     */
    public void changeEditStatus(boolean isEdit) {
        if (mContext == null) return;
        this.isEdit = isEdit;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_all.setImageResource(R.mipmap.icon_document_un_pick);
                tv_allCheck.setText("全选");

                LL_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                check_count.setText("");
                collectionAdapter.setEditStatus(isEdit);
                if (!isEdit) {
                    for (HomeCourseCollectionBean bean : beanList) {
                        bean.setCheck(false);
                    }
                }

                checkCount = 0;
                collectionAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showSearchHistory() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(View.INVISIBLE);
                searchBar.setVisibility(View.VISIBLE);

                ll_search_history.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The search bar's top margin equals the status bar height, so the bar sits below
                // the status bar that the full-screen layout draws under.
                param2.topMargin = HelpToolsUtil.getStatusBarHeight(CollectionV2Activity.this);
                searchBar.setLayoutParams(param2);    // 重新设置自身
            }
        });

    }

    private void hideSearchHistory() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(View.VISIBLE);
                searchBar.setVisibility(View.GONE);

                ll_search_history.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Saving the empty list over the cached one is needed because initHistoryData reloads from the
     * cache whenever an entry exists, which would otherwise bring the old tags back.
     */
    private void clearSearchHistory() {
        this.historyBeans.clear();
        //也要同时清除缓存的记录信息
        ACacheDataUtil.getInstance().saveSerializableData("collection_search_history", (Serializable) historyBeans);
        initHistoryData();

    }

    private void hideDeleteDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delete_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Ignores its argument; it sets isEdit so that the toggle ends edit mode, as in search().
     */
    private void changeContent(int check_num) {
        isEdit = true;
        changeListStatus();
    }

    /**
     * Sends one batch request that removes every checked favourite. On success it reloads the list
     * and shows a toast; otherwise it shows the server's message, and errors produce no message.
     */
    private void cancelCollect() {
        changeEditStatus(true);
        // The JSON array is built by hand: each checked bean adds an object with goodType 2,
        // courseId and courseType, followed by a comma, and the last character is cut off before
        // the closing bracket. For example, two checked rows give [{...},{...}]. The delete button
        // only reaches here when checkCount is not zero.
        String jsonDataList = "[";
        for (HomeCourseCollectionBean bean : beanList) {
            if (bean.isCheck()) {
                Map<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("goodType", "2");
                dataMap.put("courseId",bean.getCourseId());
                dataMap.put("courseType", bean.getCourseType());
                jsonDataList += new Gson().toJson(dataMap) +",";
            }
        }

        if(jsonDataList.length() > 0) {
            jsonDataList = jsonDataList.substring(0,jsonDataList.length()-1);
        }
        jsonDataList += "]";
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetGoodBatch(jsonDataList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            initData();
                            ToastHelper.showToast(mContext, "取消收藏成功");
                        } else {
                            ToastHelper.showToast(mContext, result.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    private void showDeleteDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delete_dialog.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new confirmation popup each time; confirming dismisses it and starts cancelCollect,
     * while cancelling only dismisses it.
     */
    private void showDeleteCollectionDialog() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View view = inflater.inflate(R.layout.dialog_common_model, null);
                TextView tv_delete = view.findViewById(R.id.tv_delete);
                tv_delete.setText("确定取消收藏此内容");
                TextView button_dismiss = view.findViewById(R.id.button_dismiss);
                button_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView button_yes = view.findViewById(R.id.button_yes);
                button_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelCollect();
                    }
                });
                dialog.setContentView(view);
                // The popup window is centred, as wide as its content, unpadded and transparent,
                // so only the inflated layout's own shape shows.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wl);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    /**
     * The branch is chosen by the label text. 全选 checks every bean and sets the count to the
     * adapter's item count; any other text unchecks all beans. The label and icon then swap, so
     * the next tap does the opposite.
     */
    private void checkAll() {
        if (tv_allCheck.getText().equals("全选")) {
            for (HomeCourseCollectionBean bean : beanList) {
                bean.setCheck(true);
            }
            checkCount = collectionAdapter.getItemCount();
            check_count.setText("已选择" + checkCount + "个");
            collectionAdapter.notifyDataSetChanged();

            tv_allCheck.setText("取消全选");
            img_all.setImageResource(R.mipmap.icon_document_pick);
        } else {
            for (HomeCourseCollectionBean bean : beanList) {
                bean.setCheck(false);
            }
            checkCount = 0;
            collectionAdapter.notifyDataSetChanged();

            tv_allCheck.setText("全选");
            check_count.setText("");
            img_all.setImageResource(R.mipmap.icon_document_un_pick);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_ll:  //进入搜索界面
                showSearchHistory();
                break;
            case R.id.back_collect:  //退出搜索界面
                hideSearchHistory();
                break;
            case R.id.edit_ll: //编辑或取消收藏
                changeListStatus();
                break;
            case R.id.search: //点击搜索
                search();
                break;
            case R.id.delete:
                // With nothing checked the tap is ignored, so the popup never opens on an empty
                // selection.
                if (checkCount == 0) return;
                showDeleteCollectionDialog();
                break;
            case R.id.ll_select_all:  //全选
                checkAll();
                break;
            case R.id.button_dismiss:// 搜索历史删除界面
                hideDeleteDialog();
                break;
            case R.id.delete_dialog:// 搜索历史删除界面
                hideDeleteDialog();
                break;
            case R.id.delete_history: //删除搜索历史记录
                showDeleteDialog();
                break;
            // Confirms clearing the search history, then closes the panel.
            case R.id.button_yes://清除搜索历史
                clearSearchHistory();
                hideDeleteDialog();
                break;
            default:
                break;
        }
    }
}
