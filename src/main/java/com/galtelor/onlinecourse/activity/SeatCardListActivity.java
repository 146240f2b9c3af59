/*
 * Shows a searchable list of seat cards loaded from the server and sends a chosen card to the
 * payment screen. Every edit of the search text, and every resume, posts the current text as the
 * card-name filter. The response's dataList is parsed on the UI thread. The first result creates
 * the list adapter, and later results replace its data. When the launching intent carries a
 * seatId, the list then scrolls to the first card with that id.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.SeatCardLvAdapter;
import com.galtelor.onlinecourse.beans.SeatCardInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatCardListActivity extends Activity{
    private EditText mSearchEt;
    private ListView mSeatCardLv;
    /**
     * Created by the first refresh and reused after that, so later responses go through setData
     * instead of a new adapter.
     */
    private SeatCardLvAdapter seatCardLvAdapter = null;
    /**
     * Id of the card to scroll to. getStringExtra returns null when the extra is absent, and
     * scrollList handles null the same way as an empty id.
     */
    private String seatId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_seat_card_list);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        seatId = getIntent().getStringExtra("seatId");
        initView();
        initListener();
    }

    private void initListener() {
        // A touch makes the field focusable, requests focus and forces the soft keyboard visible.
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        mSearchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return false;
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once per edit, so typing "abc" sends three requests, with "a", "ab" and
                // "abc".
                getSeatCard(s.toString());
            }
        });
    }

    /**
     * Fills the payment screen's extras from one card. The card price goes into both totalPrice
     * and remindPrice, the card id goes in as courseId, and productType is fixed to "2".
     */
    public void insertShopping(SeatCardInfoBean seatCardInfobean){
        Intent intent = new Intent(this, PaymentOrderActivity.class);
        intent.putExtra("orderName", seatCardInfobean.getCardName());
        intent.putExtra("totalPrice", seatCardInfobean.getPrice());
        intent.putExtra("remindPrice", seatCardInfobean.getPrice());
        intent.putExtra("courseId", seatCardInfobean.getCardId());
        intent.putExtra("productType", "2");
        startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, when the text is empty, so the initial load is unfiltered;
        // later resumes keep whatever filter is typed.
        getSeatCard(mSearchEt.getText().toString());
    }

    /**
     * Sends the name filter with an empty cardId. Both callbacks switch to the UI thread before
     * they touch the list or show a Toast.
     */
    private void getSeatCard(String seatCardName) {
        Map<String, Object> mPostParams = new HashMap<>();
        mPostParams.put("cardName", seatCardName);
        mPostParams.put("cardId", "");
        NetRequestHelper.request(mPostParams, NetFunctionIdUtil.GET_SEAT_CARD_TYPE_ALL, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                SeatCardListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<SeatCardInfoBean> seatCardInfoBeanList = new ArrayList<>();
                        JSONObject jsonObject = (JSONObject) response;
                        try {
                            // getJSONArray throws JSONException when dataList is missing. The
                            // catch then leaves the list empty, and the refresh below still runs
                            // and clears the shown cards.
                            JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                            if(jsonArray != null && jsonArray.length() > 0){
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array element is turned back into a JSON string and
                                    // parsed into a bean. Null results are skipped.
                                    SeatCardInfoBean seatCardInfoBean = new Gson().fromJson(jsonArray.get(i).toString(), SeatCardInfoBean.class);
                                    if(seatCardInfoBean != null){
                                        seatCardInfoBeanList.add(seatCardInfoBean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sits outside the try block, so the list refreshes even after a parse
                        // error.
                        refreshSeatCardList(seatCardInfoBeanList);
                    }
                });
            }

            @Override
            public void onFailed(Object msg) {
                SeatCardListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SeatCardListActivity.this, (String)msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void refreshSeatCardList(List<SeatCardInfoBean> seatCardInfoBeanList) {
        if(seatCardLvAdapter == null){
            seatCardLvAdapter = new SeatCardLvAdapter(seatCardInfoBeanList, this);
            mSeatCardLv.setAdapter(seatCardLvAdapter);
        }else {
            seatCardLvAdapter.setData(seatCardInfoBeanList);
        }
        scrollList(seatCardInfoBeanList);
    }

    /**
     * Selects the first index whose card id equals seatId. For example, seatId "7" with ids
     * ["3","7","7"] selects position 1. If nothing matches, the scroll position stays unchanged.
     */
    private void scrollList(List<SeatCardInfoBean> seatCardInfoBeanList) {
        if(seatId == null || seatId.length() <= 0){
            return;
        }
        for(int i = 0; i < seatCardInfoBeanList.size(); i++){
            if(seatCardInfoBeanList.get(i).getCardId().equals(seatId)){
                mSeatCardLv.setSelection(i);
                return;
            }
        }
    }

    private void initView() {
        mSeatCardLv = (ListView) findViewById(R.id.seat_card_lv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen with a left-to-right slide and consumes the key. Other keys
        // keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the ActivityManager.addActivity call made in onCreate.
        ActivityManager.removeActivity(this);
    }
}
