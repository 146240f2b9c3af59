/*
 * Shows a paged list of notices of one type in a RecyclerView, loading 10 rows per request from
 * the notice list API and appending pages as the user scrolls to the bottom. Tapping a row opens
 * its link and marks it read on the server. A long press offers deletion of that one notice. A
 * check mode, a select-all button, and read-all and delete-all actions work on the whole list.
 * After any change the first page is reloaded. pageIndex, typeId and the kept adapter are shared
 * by all of these paths. setListener must be called before the first response arrives, because
 * every loaded row is typed through the listener's map.
 */
package com.galtelor.onlinecourse.home.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.StudyContentActivity;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.message.adapter.MessageListAdapter;
import com.galtelor.onlinecourse.home.message.model.NoticeListBean;
import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;
import com.galtelor.onlinecourse.home.message.presenter.NoticePresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.activity.OrderListActivity;
import com.galtelor.onlinecourse.request_bean.NoticeListReq;
import com.galtelor.onlinecourse.result.NoticeListRsp;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MessageListFragment extends BaseFragment {

    /**
     * Set in onScrolled from the layout manager and compared in onScrollStateChanged with the
     * adapter's last index to decide when to fetch the next page.
     */
    private int lastVisibleItem = 0;
    /**
     * One-based page counter. It is reset to 1 by setTypeID and after a read-all or delete
     * succeeds. onNext and addMoreData read this field, not the request's parameter, so a reset
     * made while a request is in flight changes how that response is applied.
     */
    private int pageIndex = 1;

    private View view;
    private RecyclerView item_recview;
    private LinearLayoutManager mLayoutManager;
    /**
     * Sent as the noticeType filter when loading, and as the argument to read-all and delete-all.
     */
    private String typeId;

    private MessageListAdapter adapter;

    private RelativeLayout no_data_LL;

    /**
     * Supplies the title-to-type map applied to every loaded row, and is told the notice type
     * after a row is marked read. onNext uses it without a null check.
     */
    private ClickListener listener;

    private LinearLayout delete_ll;
    private LinearLayout select_all_button;
    private LinearLayout delete_button;
    private TextView delete_txt;

    public MessageListFragment() {
    }

    /**
     * mContext is cast to Activity by every UI helper, and to MessageActivity by the read and
     * delete success paths, so it must be such an activity.
     */
    public MessageListFragment(Context context, String typeId) {
        super();
        this.mContext = context;
        this.typeId = typeId;
    }

    void checkMode(boolean isCheck) {
        // If the view has not been built yet, the call does nothing. Switching check mode off
        // hides the delete bar but leaves the adapter's selection map as it is.
        if (adapter == null || delete_ll == null) {
            return;
        }

        ((Activity) mContext).runOnUiThread(() -> {
            adapter.setCheckMode(isCheck);
            delete_ll.setVisibility(isCheck ? View.VISIBLE : View.GONE);
            if (isCheck) {
                // Entering check mode resets the label to plain "删除", with no count.
                delete_txt.setText("删除");
            }
        });
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loadData() { super.loadData(); }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_msg_item_detail, container, false);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        no_data_LL = view.findViewById(R.id.no_data_LL);
        item_recview = view.findViewById(R.id.item_recview);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        item_recview.setLayoutManager(mLayoutManager);

        // The adapter is created once and kept; when the view is recreated the existing adapter is
        // reattached to the new RecyclerView below.
        if (adapter == null) {
            adapter = new MessageListAdapter(mContext);
            adapter.setListener(new MessageListAdapter.MsgListener() {
                @Override
                public <T> void onClick(T bean, int position) {
                    // The link is opened for every tap. The mark-read request is sent only when
                    // isRead is not "1", so already-read rows cause no network call.
                    if (bean instanceof NoticeListBean) {
                        enterLink((NoticeListBean) bean);
                        if ("1".equals(((NoticeListBean) bean).getIsRead())) return;
                        changeNoticeStatus(((NoticeListBean) bean).getNoticeId(), ((NoticeListBean) bean).getNoticeType(), position);
                    }
                }

                @Override
                public <T> void onLongClick(T bean) {
                    if (bean instanceof NoticeListBean) {
                        deleteDialogShow(((NoticeListBean) bean).getNoticeId());
                    }
                }

                @Override
                public void checkAction() { setDeleteCount(); }

                @Override
                public <T> T selectedBean() { return null; }
            });
        }
        item_recview.setAdapter(adapter);

        delete_ll = view.findViewById(R.id.delete_ll);
        select_all_button = view.findViewById(R.id.select_all_button);
        delete_button = view.findViewById(R.id.delete_button);
        delete_txt = view.findViewById(R.id.delete_txt);

        select_all_button.setOnClickListener(view -> {
            // After selecting all rows, the count is recomputed so the label shows the new total.
            adapter.seletcAll();
            setDeleteCount();
        });
        // 设置滚动监听
        item_recview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当屏幕停止滚动，加载下一页数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == adapter.getItemCount() - 1
                        && adapter.isNeedMore()
                ) {
                    pageIndex++;
                    loadMsgData(pageIndex);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached here because the state-change callback does not report positions.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initListener() { }

    /**
     * Switching type restarts at page 1. When mContext is null, the id is only stored and no load
     * happens.
     */
    void setTypeID(String typeId) {
        this.typeId = typeId;
        pageIndex = 1;
        if (mContext == null) return;
        ((Activity) mContext).runOnUiThread(() -> loadMsgData(pageIndex));
    }

    void readALL() {
        readAllAction();
    }

    void deleteAll() {
        if (mContext == null) return;
        deleteAllAction();
    }

    private void loadMsgData(int pageIndex) {
        // On a first-page load, the adapter flags and the no-data view are reset before the
        // request. This stops a "no more" or "no data" state from a previous type or load from
        // persisting.
        if (pageIndex == 1) {
            setNeedMore(true);
            setNoMore(false);
            setNoData(false);
        }

        NoticeListReq req = new NoticeListReq();

        NoticeListReq.EntityDTO entity = new NoticeListReq.EntityDTO();

        // The query window runs from a fixed start to the current time, both in yyyyMMddHHmmss
        // form.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
        String date1 = format1.format(new Date());

        entity.setEndTime(date1);
        entity.setBeginTime("20000101010101");
        entity.setNoticeType(typeId);

        NoticeListReq.PageDTO page = new NoticeListReq.PageDTO();
        page.setPage(pageIndex);
        // The page size of 10 must match the size check in onNext and the scroll offset in
        // addMoreData.
        page.setLimit(10);

        req.setEntity(entity);
        req.setPage(page);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .onNoticeList(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoticeListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks the stream for exactly one item, the single HTTP response.
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoticeListRsp> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            List<NoticeListBean> list = httpResult.getData().getRows();

                            // 设置消息类型
                            for (NoticeListBean bean : list) {
                                // The type is looked up by the notice title. A title missing from
                                // the map leaves the bean's type null.
                                bean.setTypeBean(listener.getMsgTypeMap().get(bean.getNoticeTitle()));
                            }

                            // 设置数据
                            if (MessageListFragment.this.pageIndex == 1) {
                                setData(list);
                            } else
                                addMoreData(list);

                            // On page 1: 0 rows shows the no-data view, and 7 rows marks the end
                            // ("no more"). Exactly 10 rows leaves paging open.
                            if (MessageListFragment.this.pageIndex == 1) {
                                if (list.size() == 0) {
                                    setNoData(true);
                                } else if (list.size() != 10) {
                                    MessageListFragment.this.setNoMore(true);
                                }
                            }

                            // An empty page at any index stops further paging. For example, an
                            // empty page 3 sets needMore false, so the scroll listener stops
                            // requesting.
                            if (list.size() == 0) {
                                MessageListFragment.this.setNeedMore(false);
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
     * Replaces all rows and jumps to the top. It is used for page 1 of every reload.
     */
    public void setData(List<NoticeListBean> data) {
        ((Activity) mContext).runOnUiThread(() -> {
            adapter.setDataList(data);
            item_recview.scrollToPosition(0);
        });
    }

    private void setNeedMore(boolean isNeed) {
        ((Activity) mContext).runOnUiThread(() -> adapter.setNeedMore(isNeed));
    }

    private void setNoMore(boolean isNoMore) {
        ((Activity) mContext).runOnUiThread(() -> adapter.setNoMore(isNoMore));
    }

    private void setNoData(boolean isNoData) {
        ((Activity) mContext).runOnUiThread(() -> {
            item_recview.setVisibility(isNoData ? View.GONE : View.VISIBLE);
            no_data_LL.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        });
    }

    private void addMoreData(List<NoticeListBean> data) {
        ((Activity) mContext).runOnUiThread(() -> {
            adapter.addDataList(data);
            // Keeps the last row of the previous page in view. For pageIndex 2 this scrolls to 9;
            // for pageIndex 3 it scrolls to 19.
            item_recview.scrollToPosition((pageIndex - 1) * 10 - 1);
        });
    }

    private void setDeleteCount() {
        ((Activity) mContext).runOnUiThread(() -> {
            int count = 0;
            // Counts only true entries, so rows toggled back off are not counted. For example, a
            // map of {true, false, true} gives "删除（2）".
            Iterator<Boolean> ite = adapter.getSelectMap().values().iterator();
            while (ite.hasNext()) {
                if (ite.next()) {
                    count++;
                }
            }
            if (count > 0) {
                delete_txt.setText("删除（" + count + "）");
            } else {
                delete_txt.setText("删除");
            }
        });
    }

    /**
     * Deletes the ids given; here a single notice id comes from the long-press dialog. On success
     * the type list is reloaded through the activity, the list restarts at page 1 and a toast is
     * shown. On failure only a toast is shown.
     */
    private void getDeleteSelect(String ids) {
        NoticePresenter presenter = new NoticePresenter();
        presenter.deleteNotice(ids, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                ((MessageActivity) mContext).loadType(false);
                pageIndex = 1;
                loadMsgData(pageIndex);
                showToast("删除成功");
            }

            @Override
            public void onFailed(String message) {
                showToast("删除失败");
            }
        });
    }

    private void showToast(String message) {
        ((Activity) mContext).runOnUiThread(() -> Toast.makeText(mContext, message, Toast.LENGTH_LONG).show());
    }

    private void enterLink(NoticeListBean bean) {
        // linkType values not listed here do nothing. Types 2 and 6 open the same screen. Type 3
        // passes an extra "data" argument to the web view. Type 7 routes the URL through
        // MainRouteUtil and also reports the notice status through updateNoticeStatus.
        switch (bean.getLinkType()) {
            case 1: // 普通网页
                BaseWebviewActivity.startWebView(mContext, bean.getNoticeUrl());
                break;
            case 2:
            case 6:
                StudyContentActivity.start(mContext);
                break;
            case 3:
                BaseWebviewActivity.startWebView(mContext, bean.getNoticeUrl(), "data");
                break;
            case 4: // 订单
                OrderListActivity.start(mContext);
                break;
            case 7:
                MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getNoticeUrl());
                updateNoticeStatus(bean.getNoticeId());
                break;
        }
    }

    // 全部已读
    private void readAllAction() {
        // Marks every notice of the current typeId as read. On success it follows the same refresh
        // order as the delete paths: reload the types, then page 1, then show a toast. A
        // non-success result only shows a toast.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .onNoticeUpdateAllIsRead(typeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            // 更新消息类别列表
                            ((MessageActivity) mContext).loadType(false);
                            pageIndex = 1;
                            loadMsgData(pageIndex);
                            showToast("设置成功");
                        } else {
                            showToast("设置失败");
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

    // 全部删除
    private void deleteAllAction() {
        // Removes all notices of the current typeId. It uses the same success and failure handling
        // as single deletion.
        NoticePresenter presenter = new NoticePresenter();
        presenter.deleteAllNotice(typeId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                ((MessageActivity) mContext).loadType(false);
                pageIndex = 1;
                loadMsgData(pageIndex);
                showToast("删除成功");
            }

            @Override
            public void onFailed(String message) {
                showToast("删除失败");
            }
        });
    }

    private void deleteDialogShow(String id) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // requireActivity throws if the fragment is no longer attached when this runnable
                // runs.
                Dialog dialog_popup = new Dialog(requireActivity());
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.delete_message_dialog, null);
                TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
                // Confirming deletes just this notice and closes the dialog. The cancel view only
                // closes it.
                view.findViewById(R.id.delete_comment).setOnClickListener(view1 -> {
                    getDeleteSelect(id);
                    dialog_popup.dismiss();
                });
                tv_dismiss.setOnClickListener(view12 -> dialog_popup.dismiss());
                dialog_popup.setContentView(view);
                Window window = dialog_popup.getWindow();
                window.setGravity(Gravity.BOTTOM);
                // The decor padding is cleared so that the MATCH_PARENT width below really spans
                // the screen edge to edge at the bottom.
                window.getDecorView().setPadding(0, 0, 0, 0);
                //获得window窗口的属性
                android.view.WindowManager
                        .LayoutParams lp = window.getAttributes();
                //设置窗口宽度为充满全屏
                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                //将属性设置给窗口
                window.setAttributes(lp);
                dialog_popup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog_popup.show();
            }
        });
    }

    private void changeNoticeStatus(String noticeId, String noticeType, int position) {
        NoticePresenter presenter = new NoticePresenter();
        // The tapped position is not used to find the row. The row is located again by id when the
        // server replies.
        presenter.changeNoticeStatus(noticeId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // 改变小红点
                int index = indexOfNotice(noticeId);
                if (index >= 0) {
                    // The row is looked up by its notice id, since the list may have been
                    // reloaded or changed since the tap.
                    NoticeListBean bean = adapter.getDataList().get(index);
                    // Rows with either of these two push titles are removed from the list once
                    // read. Other rows are kept and redrawn with isRead set to "1".
                    if ("提问回答".equals(bean.getPushTitle()) || "关注提问".equals(bean.getPushTitle())) {
                        adapter.getDataList().remove(index);
                        adapter.notifyItemRemoved(index);
                    } else {
                        bean.setIsRead("1");
                        adapter.notifyItemChanged(index);
                    }
                }

                // Passes the notice type, not its id, so the host can update that type's unread
                // badge.
                if (listener != null)
                    listener.onClick(noticeType);
            }

            @Override
            public void onFailed(String message) { }
        });
    }

    /**
     * Linear scan by notice id that skips entries which are not NoticeListBean. Returns -1 when
     * the list or the id is null, or when no row matches.
     */
    private int indexOfNotice(String noticeId) {
        List<?> rows = adapter.getDataList();
        if (rows == null || noticeId == null) return -1;
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof NoticeListBean && noticeId.equals(((NoticeListBean) row).getNoticeId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reports the notice status to the server when a type-7 link is opened. The result is ignored
     * either way.
     */
    private void updateNoticeStatus(String id) {
        NoticePresenter presenter = new NoticePresenter();
        presenter.updateNoticeStatus(id, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    // 更新未读小红点
    public interface ClickListener {
        /**
         * Receives the notice type of a row that was just marked read.
         */
        void onClick(String id);

        /**
         * Maps a notice title to its push type. Every row of every loaded page is looked up in
         * this map.
         */
        HashMap<String, PushTypeListBean> getMsgTypeMap();
    }
}
