/*
 * Shows the user's invitation code, how many invited friends have earned VIP days, and the list of
 * invitation records. onCreate sets up the views and the list adapter in initView before initData
 * sends one request. The reply fills the views on the UI thread.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.ui.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.adapter.GiftRecordListAdapter;
import com.galtelor.onlinecourse.vip.model.GiftRecordBean;

import java.util.HashMap;

public class GiftRecordActivity extends BaseActivity {

    private TextView my_invite_code;
    private TextView invite_tv;
    private TextView invite_tv1;
    private RecyclerView rv_record_list;
    private GiftRecordListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GiftRecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_record);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR exists only from API 23, hence the version check; it draws dark
            // status-bar icons over content laid out behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initData();
    }


    private void initData() {
        // Sends an empty parameter map; onFailed does nothing, so a failed request changes no
        // view.
        NetRequestHelper.request(new HashMap<>(), NetFunctionIdUtil.GET_GIFT_RECORD, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject jsonObject =  gson.fromJson(response.toString(),JsonObject.class);
                        // JsonElement.toString returns JSON text, so type equals "0" only when the
                        // server sends the number 0, not the quoted string.
                        String type =  jsonObject.get("type").toString();
                        String invitationCode =  jsonObject.get("invitationCode").toString();
                        // A JSON string's text keeps its surrounding quotes, which are stripped
                        // here, e.g. the quoted AB12 becomes AB12.
                        invitationCode = invitationCode.replaceAll("\"","");

                        // A type 0 reply with a code shows only that code and zero counts, then
                        // returns without touching the list. Any other reply, including one whose
                        // code is blank after stripping, is mapped whole onto GiftRecordBean.
                        if ("0".equals(type) && invitationCode.length() > 0){
                            my_invite_code.setText("我的邀请码:" + invitationCode);
                            invite_tv.setText(Html.fromHtml("已成功邀请<font color=\"#FB9028\">"+0+"</font>名好友，共获得<font color=\"#FB9028\">"+0+"</font>天VIP特权"));
                            invite_tv1.setText(Html.fromHtml("还有<font color=\"#FB9028\">"+0+"</font>位好友未生效，赶快@Ta登录App吧"));
                            return;
                        }
                        GiftRecordBean bean = gson.fromJson(jsonObject.toString(),GiftRecordBean.class);

                        if (bean != null) {
                            // Html.fromHtml renders the font tags so the counts stand out in the
                            // given colour within the sentence.
                            invite_tv.setText(Html.fromHtml("已成功邀请<font color=\"#FB9028\">"+bean.getHeadcount()+"</font>名好友，共获得<font color=\"#FB9028\">"+bean.getDays()+"</font>天VIP特权"));
                            invite_tv1.setText(Html.fromHtml("还有<font color=\"#FB9028\">"+bean.getInvalidNum()+"</font>位好友未生效，赶快@Ta登录App吧"));
                            my_invite_code.setText("我的邀请码:" + bean.getInvitationCode());
                            // Only this branch fills the record list.
                            adapter.setData(bean.getDataList());
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object response) {

            }
        });

    }


    private void initView() {
        my_invite_code = findViewById(R.id.my_invite_code);
        invite_tv = findViewById(R.id.invite_tv);
        invite_tv1 = findViewById(R.id.invite_tv1);
        rv_record_list = findViewById(R.id.rv_record_list);
        // Records are shown as a vertical, top-to-bottom list whose items come from the adapter's
        // setData call in initData.
        rv_record_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GiftRecordListAdapter(this);
        rv_record_list.setAdapter(adapter);
    }


}
