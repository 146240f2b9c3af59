/*
 * Shows a filterable, sortable list of points for a catalog, with point clicks gated by the same
 * access check as ModelPracticeFragment. The filter state lives in selectType_1, selectType_2 and
 * selectSort. Every change from the sort toggle or the two drop-downs calls initData, which sends
 * all three in one request and replaces the adapter's data. The first drop-down decides which
 * other controls are visible and clears the second filter. Each resume reloads the list with the
 * current filters and re-checks access through getIsVip.
 */
package com.galtelor.onlinecourse.wrong_question.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.request_bean.SubjectNoteVipReq;
import com.galtelor.onlinecourse.result.ErrorClearCountBean;
import com.galtelor.onlinecourse.result.SubjectNoteVipListBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.wrong_question.adapter.DropDownSelectAdapter;
import com.galtelor.onlinecourse.wrong_question.adapter.KnowledgeTrainAdapter;
import com.galtelor.onlinecourse.wrong_question.bean.DropDownBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SpecialPracticeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private KnowledgeTrainAdapter trainAdapter;
    /**
     * Passed to ExamDetailActivity for a chosen point; the adapter and the requests use catalogId
     * instead.
     */
    private String catalogId1 = "";
    private LinearLayout ll_sort;
    private ImageView pic_sort;
    private TextView tv_select_2;
    private TextView tv_select_1;
    private CardView cardView_select_2;
    private CardView cardView_select_1;
    private RelativeLayout rl_buy_vip;
    private TextView buy_vip;

    /**
     * First drop-down choice: "" for all, or "1" or "2" for the two sort categories; sent as
     * orderType1.
     */
    private String selectType_1 = "";
    /**
     * Range from the second drop-down ("1" for 0%-59% up to "4" for 90%-100%, "" for all). It is
     * sent as rightRateType and reset to "" whenever the first drop-down changes.
     */
    private String selectType_2 = "";
    /**
     * Sent as orderType2; neither drop-down resets it.
     */
    private String selectSort = "1";//1正序，2逆序
    /**
     * Only "1" lets point clicks through; set by getIsVip.
     */
    private String isVip = "";
    private String errorStr = "";
    private String catalogId = "";

    public SpecialPracticeFragment(String catalogId, String catalogId1) {
        this.catalogId1 = catalogId1;
        this.catalogId = catalogId;
    }

    /**
     * Leaves both catalog ids empty.
     */
    public SpecialPracticeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        // initView must run first because initClick attaches listeners to views it finds.
        initView();
        initClick();
        return view;
    }

    private void initView() {
        buy_vip = view.findViewById(R.id.buy_vip);
        rl_buy_vip = view.findViewById(R.id.rl_buy_vip);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Unlike the point clicks below, the adapter receives catalogId rather than catalogId1.
        trainAdapter = new KnowledgeTrainAdapter(mContext, catalogId);
        trainAdapter.setClickListener(new KnowledgeTrainAdapter.ClickListener() {
            @Override
            public void onClick(QuestionHomeBean.PointBean pointBean) {
                // "1".equals keeps a null isVip from throwing; anything but "1", including the
                // state before getIsVip replies, opens the buy panel.
                if ("1".equals(isVip)) {
                    ExamDetailActivity.startForPoint(mContext, pointBean.getPointId(), catalogId1);
                } else {
                    rl_buy_vip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void WrongOnClick(QuestionHomeBean.PointBean pointBean) {
                if ("1".equals(isVip)) {
                    ExamDetailActivity.startForNote(mContext, pointBean.getPointId(), "2", catalogId1);
                } else {
                    rl_buy_vip.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(trainAdapter);
        // initClick and showPopWindow need these views, so they must be found before initClick
        // runs.
        ll_sort = view.findViewById(R.id.ll_sort);
        pic_sort = view.findViewById(R.id.pic_sort);
        tv_select_2 = view.findViewById(R.id.tv_select_2);
        tv_select_1 = view.findViewById(R.id.tv_select_1);
        cardView_select_2 = view.findViewById(R.id.cardView_select_2);
        cardView_select_1 = view.findViewById(R.id.cardView_select_1);
    }

    /**
     * Sends the current catalog, filters and sort order in one SubjectNoteVipReq and shows the
     * returned points. It reads the fields at call time, so callers update them first.
     */
    private void initData() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        SubjectNoteVipReq subjectNoteVipReq = new SubjectNoteVipReq();
        subjectNoteVipReq.setCatelogId(catalogId);
        subjectNoteVipReq.setOrderType1(selectType_1);
        subjectNoteVipReq.setOrderType2(selectSort);
        subjectNoteVipReq.setRightRateType(selectType_2);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectNoteVipList(subjectNoteVipReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectNoteVipListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectNoteVipListBean> baseHttpResult) {
                        // Closed before the success check; onError closes it too.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<QuestionHomeBean.PointBean> pointBeans = baseHttpResult.getData().getPointList();
                            // A non-empty list replaces the adapter data and hides img_no_data; a
                            // null or empty list hides the list and shows img_no_data.
                            if (pointBeans != null && pointBeans.size() > 0) {
                                view.findViewById(R.id.img_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                trainAdapter.setData(pointBeans);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                view.findViewById(R.id.img_no_data).setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a failed reply only the list is hidden; img_no_data keeps its
                            // current visibility.
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Leaves the current list and filters in place.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initClick() {
        rl_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel hides it without other action.
                rl_buy_vip.setVisibility(View.GONE);
            }
        });

        buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_buy_vip.setVisibility(View.GONE);
                // A non-empty errorStr from getIsVip is shown instead of opening the VIP center
                // for catalogId.
                if (errorStr != null && errorStr.length() > 0) {
                    ToastHelper.showToast(mContext, errorStr);
                } else {
                    NewVipCenterActivity.questionStart(mContext, catalogId);
                }
            }
        });

        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: "1" becomes "2" with the down icon, and any other value becomes "1" with
                // the up icon. The list is then reloaded with the new order.
                if ("1".equals(selectSort)) {
                    pic_sort.setBackgroundResource(R.drawable.pic_special_select_down);
                    selectSort = "2";
                } else {
                    pic_sort.setBackgroundResource(R.drawable.pic_special_select_up);
                    selectSort = "1";
                }
                initData();
            }
        });

        view.findViewById(R.id.cardView_select_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These codes become selectType_1 in showPopWindow: "" hides the sort toggle and
                // the second filter, "1" shows both, and "2" shows only the sort toggle.
                List<DropDownBean> dropDownBeans = new ArrayList<>();
                dropDownBeans.add(new DropDownBean("全部", ""));
                dropDownBeans.add(new DropDownBean("正确率", "1"));
                dropDownBeans.add(new DropDownBean("错题数", "2"));
                showPopWindow(cardView_select_1, dropDownBeans, "1");
            }
        });
        view.findViewById(R.id.cardView_select_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh option list is built on each tap; the type codes become selectType_2 and
                // are sent as rightRateType.
                List<DropDownBean> dropDownBeans = new ArrayList<>();
                dropDownBeans.add(new DropDownBean("全部", ""));
                dropDownBeans.add(new DropDownBean("0%-59%", "1"));
                dropDownBeans.add(new DropDownBean("60%-79%", "2"));
                dropDownBeans.add(new DropDownBean("80%-89%", "3"));
                dropDownBeans.add(new DropDownBean("90%-100%", "4"));
                showPopWindow(cardView_select_2, dropDownBeans, "2");
            }
        });
    }

    /**
     * 个别条件筛选弹窗
     */
    private void showPopWindow(View anchorView, List<DropDownBean> dropDownBeans, String type) {
        // A type of "1" routes a choice to the first filter and any other value to the second. A
        // new popup is created on each call and dismissed after a choice.
        ListPopupWindow listPopupWindow = new ListPopupWindow(mContext);
        DropDownSelectAdapter dropDownSelectAdapter = new DropDownSelectAdapter(mContext, dropDownBeans);
        listPopupWindow.setAdapter(dropDownSelectAdapter);
        listPopupWindow.setAnchorView(anchorView);//以哪个控件为基准
        listPopupWindow.setModal(true);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dropDownBeans directly because the adapter shows that same list
                // in order.
                if ("1".equals(type)) {
                    selectType_1 = dropDownBeans.get(position).getType();
                    tv_select_1.setText(dropDownBeans.get(position).getName());
                    // For example, picking the option with type "1" shows ll_sort and the second
                    // card with its label reset. The request then goes out with orderType1 "1" and
                    // rightRateType "".
                    if ("1".equals(selectType_1)) {
                        ll_sort.setVisibility(View.VISIBLE);
                        cardView_select_2.setVisibility(View.VISIBLE);
                        tv_select_2.setText("全部");
                    } else if ("2".equals(selectType_1)) {
                        ll_sort.setVisibility(View.VISIBLE);
                        cardView_select_2.setVisibility(View.GONE);
                    } else {
                        ll_sort.setVisibility(View.GONE);
                        cardView_select_2.setVisibility(View.GONE);
                    }
                    // Cleared on every first-filter choice, even when the second card stays
                    // visible, so a range chosen earlier is never sent with a new category.
                    selectType_2 = "";
                } else {
                    // For example, choosing the third option sets the label to its range and
                    // selectType_2 to "2"; the first filter and the sort order stay as they were.
                    tv_select_2.setText(dropDownBeans.get(position).getName());
                    selectType_2 = dropDownBeans.get(position).getType();
                }
                // The popup is closed first, then the list is reloaded with the updated filters.
                listPopupWindow.dismiss();
                initData();
            }
        });
        listPopupWindow.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_special_practice;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the filters still held in the fields, so choices made before leaving the
        // screen are kept on return, then re-checks access.
        initData();
        getIsVip();
    }

    /**
     * Same access check as ModelPracticeFragment; only a successful reply updates isVip and
     * errorStr, and onError closes the progress dialog and says the check failed.
     */
    private void getIsVip() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        LogUtil.e("okhttp - ErrorClearCount - Specialpractice");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onErrorClearCount(catalogId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ErrorClearCountBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is requested, so onNext runs at most once per subscription.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorClearCountBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            isVip = baseHttpResult.getData().getIsVip();
                            errorStr = baseHttpResult.getData().getErrorStr();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
