/*
 * Shows bottom-anchored purchase dialogs for a course and turns a purchase click into an order.
 * The single dialog buys directly. The multi dialog first fills dataMap with every non-empty
 * subset of each route's spec ids, then marks each option in the adapter-driven spec list as
 * selected, selectable or blocked against the current selectIdArr, and shows the matching route
 * once every spec group has a choice. insertShopping then either records a zero-price purchase
 * through OrderPresenter and notifies the listener, or posts an order and opens
 * PaymentOrderActivity. All state lives on one shared instance, so selections and dataMap persist
 * between dialogs.
 */
package com.galtelor.onlinecourse.util;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.CourseAttributeAdapter;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BuyShopDialogUtils {

    /**
     * Created fresh in setView each time a complete selection is shown; checkData refreshes it
     * only when it is non-null, and it stays on the shared instance between dialogs.
     */
    CourseAttributeAdapter attributeAdapter;

    /**
     * Keys are sorted spec-id lists in List.toString form, e.g. "[a1, b1]", one for every
     * non-empty subset of some route's ids; a missing key means no route offers that combination.
     * Nothing in this class removes entries, so keys from earlier courses remain.
     */
    HashMap<String, Boolean> dataMap = new HashMap<>();

    /**
     * One slot per spec group, in the order of getMspecMainInfoList; null or "0" means no choice
     * in that group, otherwise the slot holds the chosen spec id.
     */
    String[] selectIdArr;

    /**
     * Notified only after a zero-price purchase succeeds; the paid path hands off to
     * PaymentOrderActivity instead.
     */
    public OnBuySuccessListener listener;

    private static BuyShopDialogUtils sManager;

    /**
     * Lazily creates the single shared instance with a double check, so the synchronized block is
     * entered only while sManager is still null.
     */
    public static BuyShopDialogUtils getInstance() {
        if (sManager == null) {
            synchronized (DialogUtils.class) {
                if (sManager == null) {
                    sManager = new BuyShopDialogUtils();
                }
            }
        }
        return sManager;
    }

    public void setOnBuySuccessListener(OnBuySuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Offers one-tap purchase at the first route's price; the buy area starts insertShopping and
     * then dismisses, so the asynchronous reply arrives after the dialog is gone.
     */
    public void showSingleDialog(final AppCompatActivity mActivity, final CourseGuideBean courseGuideBean) {
        final Dialog buyDialog = new Dialog(mActivity);
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_buy_singe, null);
        RelativeLayout rlBuyCourse = (RelativeLayout) mView.findViewById(R.id.rl_buyCourse);
        TextView buyCourse = (TextView) mView.findViewById(R.id.buy_course);
        TextView tvDismiss = (TextView) mView.findViewById(R.id.tv_dismiss);
        // Requires getRouteInfoList to have at least one entry; the same first route's price is
        // what insertShopping charges.
        buyCourse.setText("花费￥" + courseGuideBean.getRouteInfoList().get(0).getVipPrice() + "购买当前课程");
        rlBuyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertShopping(mActivity, courseGuideBean);
                buyDialog.dismiss();
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });
        buyDialog.setContentView(mView);
        Window window = buyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        // Removing the decor padding together with MATCH_PARENT width lets the view span the full
        // screen width at the bottom; the transparent background leaves only the layout's own
        // shape visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        buyDialog.show();
    }

    /**
     * Unlike the single dialog, the confirm button does not dismiss, so the dialog stays open
     * while the order request runs; only the close area dismisses it.
     */
    public void showMoreDialog(final AppCompatActivity mActivity, final CourseGuideBean courseGuideBean) {
        final Dialog buyDialog = new Dialog(mActivity);
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_buy_more, null);
        LinearLayout LLClose = (LinearLayout) mView.findViewById(R.id.LL_close);
        TextView complet = (TextView) mView.findViewById(R.id.guide_complet);
        // Runs before show so statuses are computed from an empty selection; initDataArr also
        // replaces selectIdArr, discarding choices from a previous dialog.
        initDataArr(mActivity, courseGuideBean, mView);
        LLClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });
        complet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertShopping(mActivity, courseGuideBean);
            }
        });
        buyDialog.setContentView(mView);
        Window window = buyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        buyDialog.show();
    }


    private void initDataArr(AppCompatActivity activity, CourseGuideBean data, View mView) {
        // Every slot starts null, which toStr1 and toArrSize1 treat as unselected.
        selectIdArr = new String[data.getMspecMainInfoList().size()];
        List<RouteInfoList> routeInfoList = data.getRouteInfoList();
        // Each route adds every non-empty subset of its spec ids to dataMap, so a partial
        // selection counts as valid if at least one route contains all of it.
        for (RouteInfoList routeInfoList1 : routeInfoList) {
            checkMiji(activity, selectIdArr, routeInfoList1.getRouteList());
        }
        checkData(activity, data, mView);
    }

    private void setView(AppCompatActivity mActivity, RouteInfoList infoList, View mView, CourseGuideBean courseGuideBean) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecyclerView describeRecyclerView = (RecyclerView) mView.findViewById(R.id.guide_describe_recview);
                TextView productNameText = (TextView) mView.findViewById(R.id.productName);
                TextView priceText1 = (TextView) mView.findViewById(R.id.price_tv1);
                TextView oldPriceText = (TextView) mView.findViewById(R.id.old_price_tv);
                productNameText.setText(infoList.getProductName());
                oldPriceText.setText("￥" + infoList.getOldPrice());
                oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                priceText1.setText("￥" + infoList.getVipPrice());
                attributeAdapter = new CourseAttributeAdapter(mActivity);
                attributeAdapter.setItemSelectListener(new CourseAttributeAdapter.ItemSelectListener() {
                    @Override
                    public void selectedId(int positionRow, int positionColumn, MspecMainInfoList.MainListList checkedBean, List<MspecMainInfoList.MainListList> list) {
                        checkData2(positionRow, positionColumn, checkedBean, list, mActivity, courseGuideBean, mView);
                    }

                    @Override
                    public void itemSelect(int row, int column) {
                    }
                });
                describeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                describeRecyclerView.setAdapter(attributeAdapter);
                attributeAdapter.setData(courseGuideBean.getMspecMainInfoList());
            }
        });
    }

    /**
     * For each option of group i it tries the current selection with slot i replaced by that
     * option and looks that key up in dataMap: present means some route fits, giving "1" if it is
     * the chosen option and "0" otherwise; absent gives "2". Example: routes [a1,b1] and [a2,b2]
     * with a1 chosen in group 0: b1 yields "[a1, b1]", present, so "0"; b2 yields "[a1, b2]",
     * absent, so "2".
     */
    private void checkData(AppCompatActivity activity, CourseGuideBean data, View mView) {
        List<MspecMainInfoList> myListBeanList = data.getMspecMainInfoList();
        for (int i = 0; i < myListBeanList.size(); i++) {
            List<MspecMainInfoList.MainListList> mainListBeanList = myListBeanList.get(i).getMainListList();
            for (MspecMainInfoList.MainListList mainListBean : mainListBeanList) {
                // Copied so that trying one option never changes the real selection.
                String[] cacheArr = new String[selectIdArr.length];
                for (int j = 0; j < selectIdArr.length; j++) {
                    cacheArr[j] = selectIdArr[j];
                }
                cacheArr[i] = mainListBean.getSpecId();
                Log.e("cacheArr", toStr1(cacheArr));
                Log.e("cacheArrBoolean", String.valueOf(dataMap.get(toStr1(cacheArr))));
                if (dataMap.get(toStr1(cacheArr)) != null) {
                    if (dataMap.get(toStr1(cacheArr))) {
                        // Compared with ==, i.e. by String reference; checkData2 stores the
                        // option's own getSpecId result into the slot.
                        if (mainListBean.getSpecId() == selectIdArr[i]) {
                            mainListBean.setStatus("1");
                        } else {
                            mainListBean.setStatus("0");
                        }
                    } else {
                        mainListBean.setStatus("2");
                    }
                } else {
                    mainListBean.setStatus("2");
                }
            }
        }
        // Statuses were changed on the model objects directly, so the adapter is told to redraw on
        // the UI thread; before setView has ever run there is no adapter to refresh.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (attributeAdapter != null) {
                    attributeAdapter.notifyDataSetChanged();
                }
            }
        });
        // Counts slots holding a real id; only when every group has one, e.g. 2 of 2 groups
        // chosen, is the matching route looked up and shown.
        if (toArrSize1(selectIdArr) == myListBeanList.size()) {
            setView(activity, checkRoute(data), mView, data);
            Log.e("miji", "选择完成");
        } else {
            Log.e("miji", "未选择完成");
        }
    }

    /**
     * Toggles the clicked option: an unselected one ("0" or no status yet) becomes its group's
     * choice, a selected one clears the slot to "0", and a blocked "2" option is ignored without
     * recomputing. The other cases fall through to checkData, which reassigns every status.
     */
    private void checkData2(int groupid, int myid, MspecMainInfoList.MainListList checkedBean, List<MspecMainInfoList.MainListList> list,
                            AppCompatActivity activity, CourseGuideBean data, View mView) {
        if (checkedBean.getStatus() == null || "0".equals(checkedBean.getStatus())) {
            selectIdArr[groupid] = checkedBean.getSpecId();
            checkedBean.setStatus("1");
        } else if ("1".equals(checkedBean.getStatus())) {
            selectIdArr[groupid] = "0";
            checkedBean.setStatus("0");
        } else if ("2".equals(checkedBean.getStatus())) {
            return;
        }
        checkData(activity, data, mView);
    }

    /**
     * Matches the full selection to a route by comparing sorted id lists, so group order does not
     * matter; returns null when no route has exactly these ids.
     */
    private RouteInfoList checkRoute(CourseGuideBean data) {
        List<RouteInfoList> routeInfoList = data.getRouteInfoList();
        for (RouteInfoList infoList : routeInfoList) {
            if (toStr1(selectIdArr).equals(toStr2(infoList.getRouteList()))) {
                return infoList;
            }
        }
        return null;
    }

    /**
     * Collects the route's spec ids in list order and lets miji record all their non-empty subsets
     * into dataMap.
     */
    private void checkMiji(final AppCompatActivity activity, String[] selectIdArr, List<RouteInfoList.RouteList> routeListList) {
        String[] codeArr = getArray(routeListList);
        String[] tmpArr = new String[codeArr.length];
        miji(codeArr, tmpArr, 0);
    }

    private String[] getArray(List<RouteInfoList.RouteList> routeListList) {
        String[] arr = new String[routeListList.size()];
        for (int i = 0; i < routeListList.size(); i++) {
            arr[i] = routeListList.get(i).getSpecId();
        }
        return arr;
    }

    /**
     * Enumerates subsets by recursion: at position index it first includes arr[index], stores the
     * key and recurses, then replaces it with "0" (excluded) and recurses again; the loop body
     * runs once per call. For [a, b] it stores "[a]", "[a, b]" and "[b]" in that order; the empty
     * set is never stored because each put follows an inclusion. Slots beyond index still hold
     * null or "0" from earlier branches, which toStr1 drops.
     */
    private void miji(String[] arr, String[] tmpArr, int index) {
        //如果index等于arr.length，则表示排列已经完成
        if (index >= arr.length) {
            return;
        }
        for (int i = index; i <= index; i++) {
            tmpArr[index] = arr[i];
            Log.e("miji", toStr1(tmpArr));
            dataMap.put(toStr1(tmpArr), true);
            miji(arr, tmpArr, index + 1);
            tmpArr[index] = "0";
            miji(arr, tmpArr, index + 1);
        }
    }

    /**
     * Counts slots that hold a real choice, ignoring null and "0"; the sort does not affect the
     * count.
     */
    private int toArrSize1(String[] selectIdArr) {
        List<String> strings = new ArrayList<>();
        for (String ints : selectIdArr) {
            if (ints != null && !ints.equals("0")) {
                strings.add(ints);
            }
        }
        Collections.sort(strings);
        return strings.size();
    }

    /**
     * Builds an order-independent key: drops null and "0", sorts, and uses List.toString, so
     * [null, "b1", "a1"] becomes "[a1, b1]". The same form serves for dataMap keys and for route
     * matching.
     */
    private static String toStr1(String[] selectIdArr) {
        List<String> strings = new ArrayList<>();
        for (String ints : selectIdArr) {
            if (ints != null && !ints.equals("0")) {
                strings.add(ints);
            }
        }
        Collections.sort(strings);
        return strings.toString();
    }

    private static String toStr(int[] selectIdArr) {
        List<Integer> integers = new ArrayList<>();
        for (int ints : selectIdArr) {
            if (ints != 0) {
                integers.add(ints);
            }
        }
        Collections.sort(integers);
        return integers.toString();
    }

    /**
     * Route-side counterpart of toStr1 that also drops empty ids, so its output can be compared
     * with toStr1 of the selection.
     */
    private static String toStr2(List<RouteInfoList.RouteList> routeInfoList) {
        List<String> integers = new ArrayList<>();
        for (RouteInfoList.RouteList ints : routeInfoList) {
            if (ints.getSpecId() != null && !TextUtils.isEmpty(ints.getSpecId()) && !ints.getSpecId().equals("0")) {
                integers.add(ints.getSpecId());
            }
        }
        Collections.sort(integers);
        return integers.toString();
    }

    private int toArrSize(int[] selectIdArr) {
        List<Integer> integers = new ArrayList<>();
        for (int ints : selectIdArr) {
            if (ints != 0) {
                integers.add(ints);
            }
        }
        Collections.sort(integers);
        return integers.size();
    }

    /**
     * Charges the first route's price and orders the course by getSpecRouteId. A price that parses
     * to zero takes the free path; a price that fails to parse, including null, is swallowed and
     * treated as paid.
     */
    private void insertShopping(final AppCompatActivity mActivity, final CourseGuideBean courseGuideBean) {
        final String price = courseGuideBean.getRouteInfoList().get(0).getVipPrice();
        try {
            if (Float.parseFloat(price) == 0) {
                singleZeroYuanBuy(mActivity, courseGuideBean);
                return;
            }
        } catch (Exception e) {

        }
        // Both values are sent as strings because each map value is appended to "", giving a body
        // like {"productId":"<id>","productType":"20"}; HashMap iteration decides key order.
        final int productType = 20;
        Map<String, Object> map_post = new HashMap<>();
        map_post.put("productId", courseGuideBean.getSpecRouteId());
        map_post.put("productType", productType);
        JsonObject jsonObject = new JsonObject();
        Set<Map.Entry<String, Object>> params = map_post.entrySet();
        for (Map.Entry<String, Object> entry : params) {
            jsonObject.addProperty(entry.getKey(), entry.getValue() + "");
        }
        Gson gson = new Gson();
        String postValue = gson.toJson(jsonObject);
        RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                postValue);
        // The request runs on a new thread and callbacks arrive on the main thread; onSubscribe
        // asks for exactly one item, matching the single response.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertShopping(requestBody).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        // A failed result shows its message and stops; no progress dialog is
                        // dismissed on this branch.
                        if (result == null || !result.isSuccess()) {
                            mActivity.runOnUiThread(() -> Toast.makeText(mActivity, result.getMessage(), Toast.LENGTH_SHORT).show());
                            return;
                        }
                        mActivity.runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            try {
                                // The data object is serialized with fastjson and re-parsed with
                                // org.json just to read orderId; a missing orderId throws
                                // JSONException, which is only printed, and no payment screen
                                // opens.
                                JSONObject jsonObject = new JSONObject(JSON.toJSONString(result.getData()));
                                String orderId = jsonObject.getString("orderId");
                                PaymentOrderActivity.start(mActivity, productType + "", courseGuideBean.getSpecRouteId(), price,
                                        courseGuideBean.getMspecProName(), orderId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors show the throwable's message; nothing else is reset.
                        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, t.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //0yuan单个购买
    private void singleZeroYuanBuy(final AppCompatActivity mActivity, CourseGuideBean courseGuideBean) {
        // The progress dialog shown here is dismissed in both callbacks.
        DialogMaker.showProgressDialog(mActivity, "更新中...");
        // The literal arguments are the same for every free purchase; only the spec route id
        // varies.
        new OrderPresenter().onInsertStoreShopping(courseGuideBean.getSpecRouteId(), "3", "0", "0",
                "0", "0", "5", "20", "", "0", null, new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean data) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(mActivity, "购买成功", Toast.LENGTH_SHORT).show();
                        // Screens listening for this local broadcast action can refresh purchase
                        // state; the listener, if set, is notified afterwards.
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));//刷新课程状态
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(mActivity, result);
                    }
                });
    }

    /**
     * Implemented by callers to react to a completed zero-price purchase.
     */
    public interface OnBuySuccessListener {
        void onSuccess();
    }

}
