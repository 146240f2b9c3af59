/*
 * Shows a list of points for a catalog and opens a chosen point through ExamDetailActivity only
 * when the server's access flag is "1". Each resume starts two independent requests on a new
 * thread, with results delivered on the main thread. One loads the point list into the adapter;
 * the other stores the access flag and an optional message in isVip and errorStr. The click
 * handlers read those two fields at click time, so before the first access reply arrives, any
 * point click opens the buy panel. onCreateView must find the views in initView before initClick
 * attaches listeners to them.
 */
package com.galtelor.onlinecourse.wrong_question.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galtelor.onlinecourse.result.ErrorClearCountBean;
import com.galtelor.onlinecourse.result.VipListLabelBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.wrong_question.adapter.ModelTrainAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ModelPracticeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ModelTrainAdapter trainAdapter;
    /**
     * Passed to the adapter and to ExamDetailActivity for a chosen point; catalogId is what the
     * requests and the VIP center receive.
     */
    private String catalogId1 = "";
    private RelativeLayout rl_buy_vip;
    private TextView buy_vip;
    private String catalogId = "";
    /**
     * "1" unlocks point clicks; any other value, including null from the reply, shows the buy
     * panel. It is kept across resumes, so a failed check leaves the previous value.
     */
    private String isVip = "";
    /**
     * When non-empty, the buy button shows this text as a toast instead of opening the VIP center.
     */
    private String errorStr = "";

    public ModelPracticeFragment(String catalogId, String catalogId1) {
        this.catalogId1 = catalogId1;
        this.catalogId = catalogId;
    }

    /**
     * Leaves both catalog ids at their empty initial values.
     */
    public ModelPracticeFragment() {
    }
    /**
     * catalogId keeps its empty initial value, so both requests and the VIP center receive that
     * value.
     */
    public ModelPracticeFragment(String catalogId1) {
        this.catalogId1 = catalogId1;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        // initView must run first: initClick uses rl_buy_vip and buy_vip, which are only set
        // there.
        initView();
        initClick();
        return view;
    }

    /**
     * Fetches the access flag and message for catalogId. runOnUiThread shows the dialog at once
     * when already on the main thread and posts it otherwise, while the reply arrives on the main
     * thread through observeOn.
     */
    private void getIsVip() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        Map<String, String> params = new LinkedHashMap<>();
        params.put("catelogid", catalogId);

        LogUtil.e("okhttp - ErrorClearCount - modelpractice");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onErrorClearCount(catalogId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ErrorClearCountBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, so onNext runs at most once per subscription.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorClearCountBean> baseHttpResult) {
                        // The dialog is closed before the success check so a failed reply does not
                        // leave it open. onError closes it too and says the check failed.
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

    private void initView() {
        buy_vip = view.findViewById(R.id.buy_vip);
        rl_buy_vip = view.findViewById(R.id.rl_buy_vip);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter gets catalogId1, the same id later handed to ExamDetailActivity.
        trainAdapter = new ModelTrainAdapter(mContext, catalogId1);
        trainAdapter.setClickListener(new ModelTrainAdapter.ClickListener() {
            @Override
            public void openClick(QuestionHomeBean.PointBean pointBean, int position) {
                // Flips the point's expanded state in place and redraws only that row, so no
                // reload is needed.
                pointBean.setOpen(!pointBean.isOpen());
                trainAdapter.notifyItemChanged(position);
            }

            @Override
            public void onClick(QuestionHomeBean.PointBean pointBean) {
                // "1".equals lets an unset or null isVip fall through to the buy panel instead of
                // throwing.
                if ("1".equals(isVip)) {
                    ExamDetailActivity.startForPoint(mContext, pointBean.getPointId(), catalogId1);
                } else {
                    rl_buy_vip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onWrongClick(QuestionHomeBean.PointBean pointBean) {
                // Same check as onClick, but opens the detail screen through startForNote with the
                // fixed argument "2".
                if ("1".equals(isVip)) {
                    ExamDetailActivity.startForNote(mContext, pointBean.getPointId(), "2", catalogId1);
                } else {
                    rl_buy_vip.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(trainAdapter);
    }

    /**
     * Loads the point list for catalogId and switches between the list and the no-data image;
     * onError only closes the dialog and leaves both views as they were.
     */
    private void initData() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onVipListLabel(catalogId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<VipListLabelBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<VipListLabelBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            List<QuestionHomeBean.PointBean> pointBeans = baseHttpResult.getData().getPointList();
                            // For example, a list of three points shows the list and hands it to
                            // the adapter. A null or empty list hides the list and shows
                            // img_no_data, as a failed reply does.
                            if (pointBeans != null && pointBeans.size() > 0) {
                                view.findViewById(R.id.img_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                trainAdapter.setData(pointBeans);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                view.findViewById(R.id.img_no_data).setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            view.findViewById(R.id.img_no_data).setVisibility(View.VISIBLE);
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

    private void initClick() {
        rl_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel itself hides it without other action.
                rl_buy_vip.setVisibility(View.GONE);
            }
        });

        buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_buy_vip.setVisibility(View.GONE);
                // A non-empty errorStr takes precedence: errorStr "x" gives a toast and no
                // navigation, while an empty or null value opens the VIP center for catalogId.
                if (errorStr != null && errorStr.length() > 0) {
                    ToastHelper.showToast(mContext, errorStr);
                } else {
                    NewVipCenterActivity.questionStart(mContext, catalogId);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_model_practice;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or VIP screens reloads the list and
        // re-checks access. The two requests run independently, and either may finish first.
        initData();
        getIsVip();
    }
}
