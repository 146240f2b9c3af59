/*
 * Lists the PDFs already downloaded for one course, identified by the courseId and courseName
 * intent extras. When there are none, an empty-state layout is shown instead. The list is read
 * once in onCreate from IsDownloadedUtil and is not reloaded, so files downloaded while the screen
 * is open appear only after it is created again.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ShowPdfAdapter;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.util.List;

public class ShowPdfActivity extends BaseActivity {
    private RecyclerView showPdfRv;
    private ShowPdfAdapter adapter;
    private RelativeLayout RL_noCacheCourse;
    private List<pdfBean> pdfBeanList;
    private String courseId;
    private String courseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//更改状态栏字体颜色
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the version check.
            // LAYOUT_FULLSCREEN lets the content draw under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        // Runs before the views are bound; it only fills pdfBeanList, which the adapter receives a
        // few steps later.
        initData();
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);
        showPdfRv = (RecyclerView) findViewById(R.id.rv_download);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        showPdfRv.setLayoutManager(layout);
        adapter = new ShowPdfAdapter(this);
        adapter.setData(pdfBeanList);
        showPdfRv.setAdapter(adapter);
        // A non-empty list shows the RecyclerView; an empty list hides it and shows
        // RL_noCacheCourse instead.
        if (pdfBeanList.size() > 0) {
            RL_noCacheCourse.setVisibility(View.GONE);
            showPdfRv.setVisibility(View.VISIBLE);
        } else {
            RL_noCacheCourse.setVisibility(View.VISIBLE);
            showPdfRv.setVisibility(View.GONE);
        }
    }

    private void initData() {
        pdfBeanList = IsDownloadedUtil.getDownloadedPDFList(courseName, courseId);
    }
}
