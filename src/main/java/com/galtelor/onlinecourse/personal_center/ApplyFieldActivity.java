/*
 * Provides a screen where the user picks a single field label to finish an application whose other
 * details arrive as JSON. onCreate reads that JSON, sets up the list, requests the label groups
 * and binds the submit button. The label request runs asynchronously, and its result fills the
 * adapter on the UI thread. Tapping a label stores its id in labelId and marks only that label as
 * checked. Submitting sends the stored application fields, the label id and a file, then opens the
 * success screen or shows the error text.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CommitSuccessActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.ApplyFieldAdapter;
import com.galtelor.onlinecourse.personal_center.bean.ApplyVBean;
import com.galtelor.onlinecourse.personal_center.bean.VLabelBean;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyFieldActivity extends BaseActivity {

    private ApplyFieldAdapter adapter;
    private RecyclerView recyclerView;
    private TextView button;
    /**
     * Parsed from the "Data" extra in initData. upLoadData reads its fields, so that extra must
     * hold JSON that Gson can map to ApplyVBean.
     */
    ApplyVBean applyVBean;
    private String labelId = "";
    private String data = "";


    /**
     * Use this rather than a bare Intent so the JSON lands under the "Data" key that onCreate
     * reads.
     */
    public static void start(Context context,String data){
        Intent intent = new Intent();
        intent.setClass(context, ApplyFieldActivity.class);
        intent.putExtra("Data",data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // From API 23 the layout extends under the status bar, and the light-status-bar flag,
        // which needs API 23, switches the status bar icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_apply_field);
        ActivityManager.addActivity(this);
        HelpToolsUtil.showFullScreenTitleBar(this);
        data = getIntent().getStringExtra("Data");
        // Order matters here. initView creates the adapter that the label response fills, and data
        // must be read before initData parses it.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        button = findViewById(R.id.button);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        adapter = new ApplyFieldAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // getData only starts the request, so applyVBean is parsed before any label result
        // arrives.
        getData();
        Gson gson = new Gson();
        applyVBean = gson.fromJson(data,ApplyVBean.class);
    }

    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("powerType", "1");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_V_LABEL, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // The network callback switches to the UI thread before touching the adapter. The
                // response text is parsed as a JSON object whose "vLabel" array becomes the list
                // of label groups. An empty or absent list leaves the adapter untouched, and no
                // click listener is set.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
                        List<VLabelBean> vLabelBeans = gson.fromJson(jsonObject.get("vLabel"), new TypeToken<List<VLabelBean>>() {
                        }.getType());
                        if(vLabelBeans != null && vLabelBeans.size() > 0){
                            adapter.setData(vLabelBeans);

                            adapter.setClickListener(new ApplyFieldAdapter.ClickListener() {
                                @Override
                                public void Click(VLabelBean.VLabelInfo labelInfo) {
                                    labelId = labelInfo.getLabelId();
                                    for(VLabelBean vLabelBean : vLabelBeans){
                                        for(VLabelBean.VLabelInfo labelInfo1 : vLabelBean.getVLabelInfos()){
                                            if(labelInfo.getLabelId().equals(labelInfo1.getLabelId())){
                                                labelInfo1.setCheck(true);
                                            }else{
                                                labelInfo1.setCheck(false);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object o) {

            }
        });
    }

    private void initClick() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // labelId stays "" until a label is tapped, so this shows a prompt instead of
                // sending an empty label.
                if(labelId.equals("")){
                    ToastHelper.showToast(mContext, "请选择领域");
                }else{
                    upLoadData();
                }
            }
        });
    }

    private void upLoadData(){
        Map<String, Object> map = new HashMap<>();
        map.put("realName", applyVBean.getRealName());
        map.put("phoneNum", applyVBean.getPhoneNum());
        map.put("education", applyVBean.getEducation());
        map.put("advantage", applyVBean.getAdvantage());
        map.put("vType", "1");
        map.put("labelId", labelId);
        // fileRequest sends the map together with the file held in applyVBean, and the result
        // callbacks switch to the UI thread before navigating or showing a toast.
        NetRequestHelper.fileRequest(map, NetFunctionIdUtil.INSERT_CHECK_V_INFO, applyVBean.getFile(), new IRequestListener() {
            @Override
            public void onSuccess(Object json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommitSuccessActivity.start(mContext);
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, the returned object's text is shown as the toast message.
                        ToastHelper.showToast(mContext, o.toString());
                    }
                });
            }
        });
    }
}
