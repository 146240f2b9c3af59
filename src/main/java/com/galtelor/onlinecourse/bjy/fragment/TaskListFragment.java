/*
 * Lists a course's tasks and sends a tapped task to an exam, a question session or an
 * unlock-and-buy flow. initData asks CoursePresenter for the tasks and hands them to the
 * TaskListAdapter built in initView. The adapter's click callback then branches on the item's
 * unlock flag and paper type. For a locked item, getUnlockData fills the shared fields price,
 * unlockDesc, productName and unLockList; showUnlockDialog displays them, and its purchase button
 * passes them to insertShopping. A zero price unlocks directly through singleZeroYuanBuy, which
 * broadcasts a refresh and reloads the tasks; any other price creates an order and opens the
 * payment screen.
 */
package com.galtelor.onlinecourse.bjy.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.TaskListAdapter;
import com.galtelor.onlinecourse.bjy.adapter.UnlockCourseAdapter;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.bjy.bean.TaskListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TaskListFragment extends BaseFragment {

    private RecyclerView recyclerView;


    private TaskListAdapter adapter;

    /**
     * Only the three-argument constructor sets courseId, courseType and specRouteId; the other
     * constructors leave them null, and they are sent unchanged in the task and unlock requests.
     */
    private String courseId;

    private String courseType;

    private String specRouteId;

    /**
     * Unlock offer from the latest getUnlockData response; each locked-item tap overwrites it, and
     * showUnlockDialog and its purchase button read it afterwards.
     */
    private List<ScheduleCardBean.dataList> unLockList = new ArrayList<>();

    private String price = "",unlockDesc="",productName="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView has to run here because initData's success callback writes into the adapter
        // that initView creates.
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    public TaskListFragment() {

    }

    public TaskListFragment(Context context) {
        this.mContext = context;
    }

    public TaskListFragment(String courseId, String courseType, String specRouteId) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.specRouteId = specRouteId;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    /**
     * Fetches the course's tasks. A null or empty result keeps whatever the adapter already shows,
     * and a failure changes nothing. singleZeroYuanBuy also calls this after an unlock so the new
     * state appears.
     */
    private void initData() {
        CoursePresenter presenter = new CoursePresenter();
        presenter.getCourseJob(courseId, courseType, specRouteId, new DataRequestCallBack<List<TaskListBean>>() {
            @Override
            public void onSuccessful(List<TaskListBean> detailBean) {
                if (detailBean != null && detailBean.size() > 0) {
                    adapter.setData(detailBean);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.item_recview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TaskListAdapter(mContext);
        recyclerView.setAdapter(adapter);

        adapter.setCLickListener(new TaskListAdapter.CLickListener() {
            @Override
            public void Click(TaskListBean item) {


                // Routing rule: unlock flag "0" opens ExamPrepareActivity when the paper type is
                // "2" and otherwise the question flow through getExamDetailById; flag "1" starts
                // the unlock flow; any other flag, null included, does nothing.
                if ("0".equals(item.getIsNeedUnlock())) {//未锁定
                    if (item.getPaperType() != null && item.getPaperType().equals("2")) {
                        ExamPrepareActivity.start(mContext, item.getCateLogId(), item.getJobId(), courseType, courseId);
                    } else {
                        getExamDetailById(item.getExamPaperId(), item.getExamPaperName());
                    }
                } else if ("1".equals(item.getIsNeedUnlock())) {//锁定
                    getUnlockData();
                }


            }
        });
    }


    /**
     * Loads a paper's question list and records one answer row per question in the local database.
     * It then opens QuestionDetailActivity with the comma-joined subject ids and the paper's
     * shelter video and text. A progress dialog covers the request and is dismissed on both
     * success and failure.
     */
    private void getExamDetailById(String exampaperid, String exampaperName) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("exampaperid", exampaperid);
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject obj = gson.fromJson(object.toString(), JsonObject.class);
                // The response must carry examPaperDetailList; each entry supplies the subject id
                // and sort id used below.
                List<ExamListBean> examPaperListBean = gson.fromJson(obj.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());


                String IDS = "";
                List<String> strings = new ArrayList<>();
                //试卷下载
                for (ExamListBean item : examPaperListBean) {
                    // IDS keeps a trailing comma, e.g. subjects 11 and 12 give "11,12,", and is
                    // passed unchanged to the question screen.
                    IDS += (item.getSubjectId() + ",");
                    // Each row is three SQL-quoted values joined by commas. sqlEscapeString wraps
                    // each value in single quotes and doubles inner quotes, so paper 5, subject 11
                    // and sort 2 give '5','11','2'.
                    String ID = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid));
                    String ID2 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(item.getSubjectId()));
                    String ID3 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(item.getSortId()));
                    String ID4 = ID + ID2 + ID3;
                    strings.add(ID4);
                }
                // A database failure is only logged, so the question screen still opens.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(strings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String shelterVideo = gson.fromJson(obj.get("shelterVideo"), new TypeToken<String>() {
                }.getType());
                String shelterText = gson.fromJson(obj.get("shelterText"), new TypeToken<String>() {
                }.getType());
                DialogMaker.dismissProgressDialog();
                // finalIds copies IDS because the Runnable can only capture an effectively final
                // variable. The launch is posted to the UI thread, which needs mContext to be an
                // Activity, or the cast throws.
                String finalIds = IDS;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.startWithType(mContext, exampaperName, String.valueOf(exampaperid), finalIds, courseId, courseType,shelterVideo,shelterText);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Requests the route's unlock offer. On the UI thread, it stores dataList, price, unlockDesc
     * and productName in the fields before showing the dialog. A failed request shows nothing.
     */
    private void getUnlockData() {
        Map<String, Object> map = new HashMap<>();
        map.put("specRouteId", specRouteId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_LOCK_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(object.toString(), JsonObject.class);
                        unLockList = gson.fromJson(obj.get("dataList"), new TypeToken<List<ScheduleCardBean.dataList>>() {
                        }.getType());
                        price = gson.fromJson(obj.get("price"), new TypeToken<String>() {
                        }.getType());
                        unlockDesc = gson.fromJson(obj.get("unlockDesc"), new TypeToken<String>() {
                        }.getType());
                        productName = gson.fromJson(obj.get("productName"), new TypeToken<String>() {
                        }.getType());

                        showUnlockDialog();
                    }
                });


            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }

    /**
     * Builds a dialog listing the unlock items with the offer's price, description and product
     * name. Close only dismisses; purchase dismisses and calls insertShopping with the field
     * values current at the time of the tap.
     */
    private void showUnlockDialog() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unlock_service, null);
                RecyclerView recyclerView = view.findViewById(R.id.content_recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                UnlockCourseAdapter adapter = new UnlockCourseAdapter(mContext);
                adapter.setData(unLockList);
                recyclerView.setAdapter(adapter);
                adapter.notifyWithLimitItemNumb(4, 77, recyclerView);


                TextView priceTV = view.findViewById(R.id.price);
                TextView subCourseName = view.findViewById(R.id.subCourseName);
                TextView courseName = view.findViewById(R.id.courseName);

                priceTV.setText(price);
                subCourseName.setText(unlockDesc);
                courseName.setText(productName);


                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // Anchors the dialog to the bottom edge; with the decor padding removed and a
                // transparent window background, only the inflated layout's own bounds and
                // drawables show.
                window.setGravity(Gravity.BOTTOM);
                //去掉默认的padding值
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                //退出
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                //购买
                view.findViewById(R.id.purchase_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        insertShopping(price, specRouteId, productName);
                    }
                });

            }
        });
    }

    /**
     * Starts a purchase for the route. A price that parses to exactly 0 goes to singleZeroYuanBuy
     * instead. A price that fails to parse, such as "" or null, throws inside the try, which is
     * swallowed, and continues to the paid-order path.
     */
    public void insertShopping(String lockPrice, String mSpecRouteId, String productName) {
        //调用购买
        try {
            if (Float.parseFloat(lockPrice) == (float) 0.00) {
                singleZeroYuanBuy(mSpecRouteId);
                return;
            }
        } catch (Exception e) {
        }
        // The order body is a flat JSON object whose values are all strings: productId is the
        // route id, with productType "20" and isUnlock "1".
        Map<String, Object> maps = new HashMap<>();
        maps.put("productId", mSpecRouteId);
        maps.put("productType", "20");
        maps.put("isUnlock", "1");
        JsonObject obj = new JsonObject();
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            obj.addProperty(entry.getKey(), "" + entry.getValue());
        }
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Signals demand for one item and never more, so only the first response
                        // reaches onNext.
                        subscription.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> response1) {
                        if (response1 != null && response1.isSuccess()) {
                            ((Activity) mContext).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                try {
                                    // The data object is reserialized with fastjson and read back
                                    // with org.json to get orderId. A missing orderId throws
                                    // JSONException, which is logged, and the payment screen is
                                    // not opened.
                                    JSONObject object = new JSONObject(JSON.toJSONString(response1.getData()));
                                    String ordernId = object.getString("orderId");
                                    // The payment screen receives product type "20", the route id,
                                    // the original price string, the product name and the new
                                    // order id.
                                    PaymentOrderActivity.start(mContext,
                                            "20",
                                            mSpecRouteId,
                                            lockPrice,
                                            productName, ordernId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(() -> {
                                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                            });

                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();

                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Unlocks a zero-price route through OrderPresenter without a payment step. On success it
     * announces the change with the local broadcast broadcast_refresh_purchase_status and calls
     * initData so the task list shows the new lock state. On failure it shows the server's
     * message.
     */
    private void singleZeroYuanBuy(String specRouteId) {
        DialogMaker.showProgressDialog(mContext, "更新中...");
        OrderPresenter presenter = new OrderPresenter();
        presenter.onInsertStoreShopping(specRouteId, "3", "0", "0", "0", "0", "5", "20", "", "0", "1", new DataRequestCallBack<InsertStoreShoppingBean>() {
            @Override
            public void onSuccessful(InsertStoreShoppingBean data) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show();
                //发送广播
                Intent intent1 = new Intent("broadcast_refresh_purchase_status");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);
                initData();
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }


}
