/*
 * Shows the forum posts for the course whose id arrives in the "courseId" extra. The list is
 * fetched in onResume, so coming back from PublishArticleActivity reloads it; the edit button
 * opens that screen with the same course id. getCommunity sends one request for page 1 with the
 * largest page size. It parses the reply's communityList with Gson on the UI thread and replaces
 * the ListView adapter. A failure shows the returned message as a toast.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DiscussionAreaLvAdapter;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.EditArticleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛
 */
public class ForumActivity extends Activity {
    private EditArticleButton mEditArticleBtn;
    private ListView mAreaLv;
    private TextView mTitleTv;
    /**
     * The empty default is overwritten in onCreate, so the field becomes null when the extra is
     * missing.
     */
    private String courseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_forum);
        HelpToolsUtil.showFullScreenTitleBar(this);
        courseId = getIntent().getStringExtra("courseId");
        // Registered with ActivityManager here and removed again in onDestroy.
        ActivityManager.addActivity(this);
        initView();
        initListener();
    }

    private void initListener() {
        mEditArticleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForumActivity.this, PublishArticleActivity.class).
                        putExtra("courseId", courseId));
                // The forward slide pair. Back uses the reverse pair in onKeyDown.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

    }

    private void getCommunity() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        // Integer.MAX_VALUE as the page size asks for every post in a single page. communityId is
        // sent empty.
        map.put("pageSize", Integer.MAX_VALUE);
        map.put("communityId", "");
        map.put("courseId", courseId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COMMUNITY, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null reply leaves the current list as it is.
                if (object != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<CommunityBean> datas = new ArrayList<>();
                            JSONObject objects = (JSONObject) object;
                            try {
                                // getJSONArray throws when communityList is absent. The catch then
                                // still sets an adapter with whatever was parsed, possibly an
                                // empty list.
                                JSONArray array = objects.getJSONArray("communityList");
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        CommunityBean communityBean = new Gson().fromJson(array.get(i).toString(), CommunityBean.class);
                                        if (communityBean != null) {
                                            datas.add(communityBean);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A new adapter is built on every load instead of updating the old
                            // one.
                            mAreaLv.setAdapter(new DiscussionAreaLvAdapter(datas, ForumActivity.this));
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure payload is cast straight to String for the message.
                        Toast.makeText(ForumActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void initView() {
        // The title id comes from the com.baijiayun.live.ui R class, not from this app's R.
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("论坛");
        mAreaLv = findViewById(R.id.area_lv);
        mEditArticleBtn = findViewById(R.id.edit_article_btn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCommunity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the reverse slide and returns true, so the default back handling does
        // not run as well.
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
        ActivityManager.removeActivity(this);
    }
}
