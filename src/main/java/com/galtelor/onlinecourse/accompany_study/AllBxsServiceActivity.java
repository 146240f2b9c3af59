/*
 * Shows a titled, vertical list of the service records held by one MaterialOrderBean. Callers open
 * it through start(), which puts the bean in the Intent; onCreate reads it back and initView hands
 * its record list to AllBxsServiceAdapter, one row per record.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialOrderBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class AllBxsServiceActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private AllBxsServiceAdapter adapter;
    private MaterialOrderBean materialOrderBean;
    private List<MaterialOrderBean.bxsListBean> bxsList = new ArrayList<>();
    private TextView  title_tv;

    /**
     * The extra key must match the one onCreate reads with getSerializableExtra, or the screen
     * opens with a null bean and no rows.
     */
    public static void start(Context context, MaterialOrderBean materialOrderBean) {
        Intent intent = new Intent(context, AllBxsServiceActivity.class);
        intent.putExtra("materialOrderBean", materialOrderBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bxs_comment);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (Android M), so these flags are
        // set just on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }
        // This is null when the screen is started without this extra, which initView checks for.
        materialOrderBean = (MaterialOrderBean) getIntent().getSerializableExtra("materialOrderBean");

        initView();
    }

    private void initView() {
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText("查看服务记录");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        adapter = new AllBxsServiceAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // getBxsList may return null and replace the default empty list; the check below covers
        // both null and empty, and then the adapter keeps its own empty list.
        if(materialOrderBean != null) {
            bxsList = materialOrderBean.getBxsList();

        }
        if(bxsList != null && bxsList.size()>0){
            adapter.setData(bxsList);
        }

    }

}
