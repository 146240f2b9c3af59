/*
 * Lists the PDF handouts downloaded for one course, whose name and id come from the launching
 * intent, opens a tapped file in X5TbsFileServicePage, and in edit mode lets the user select and
 * delete files. onCreate registers a receiver for the "pdf_downloaded" action whose callback
 * reloads the list and rebuilds the adapter, and onDestroy unregisters it. pdfBeanList is shared
 * by the adapter, the delete handler and the select-all toggle. isClick (edit mode) is handed to
 * the adapter on each setData call.
 */
package com.galtelor.onlinecourse.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ManagePdfAdapter;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description 文档缓存管理页
 */
public class PDFManageActivity extends BaseActivity {

    private RelativeLayout RL_noCacheCourse;
    private RecyclerView pdf_downloaded;
    private TextView cache_course_num, all_check, delete_tv, cache_manage;
    private LinearLayout ll_manage;
    private ManagePdfAdapter adapter;
    private String courseName, courseId;

    private BroadcastReceiver broadcastReceiver;

    /**
     * Replaced by a new list on each initData call, so the adapter only sees fresh data after
     * initRecyclerView runs again.
     */
    private List<pdfBean> pdfBeanList = new ArrayList<>();
    /**
     * Label text that cache_manage is compared against to tell whether the next tap enters or
     * leaves edit mode.
     */
    private String edit = "编辑";
    private boolean isClick = false;
    /**
     * Flips on every select-all tap to decide whether that tap checks or unchecks all entries.
     */
    private boolean allCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);//全屏显示
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_manage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);//全屏留出titleBar显示
        // Registered once per activity instance; onDestroy unregisters it.
        if (broadcastReceiver == null) {
            initBroadcastReceiver();
        }
        // initView must come first, because initRecyclerView and initListener use delete_tv,
        // RL_noCacheCourse and the other views it looks up.
        initView();
        initData();
        initRecyclerView();
        initListener();
    }

    private void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 更新数据
                         */
                        initData();
                        // Both calls are needed together: initData swaps in a new list object and
                        // initRecyclerView gives it to a new adapter.
                        initRecyclerView();
                    }
                });

            }
        };

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("pdf_downloaded");

        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Runs on first load, on every "pdf_downloaded" broadcast and after each delete, each time
     * creating a new ManagePdfAdapter that gets the current edit-mode flag.
     */
    private void initRecyclerView() {
        pdf_downloaded = (RecyclerView) findViewById(R.id.pdf_downloaded);
        pdf_downloaded.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new ManagePdfAdapter(this, delete_tv);
        adapter.setData(pdfBeanList, isClick);
        adapter.setListener(new CourseHandoutAdapter.onClickListener() {
            @Override
            public <T> void onClick(T bean) {
                // The listener is generic, so only pdfBean items are opened, using their file URL.
                if (bean instanceof pdfBean) {
                    X5TbsFileServicePage.start(PDFManageActivity.this, ((pdfBean) bean).getFileUrl());
                }
            }
        });

        pdf_downloaded.setAdapter(adapter);

        //是否显示无课程页

        if (pdfBeanList.size() > 0) {
            // A non-empty list hides the empty-state layout; an empty list, for example after
            // deleting the last file, shows it instead.
            RL_noCacheCourse.setVisibility(View.GONE);
            pdf_downloaded.setVisibility(View.VISIBLE);
        } else {
            RL_noCacheCourse.setVisibility(View.VISIBLE);
            pdf_downloaded.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterator.remove drops entries while walking the list. A null isChecked counts as
                // unchecked, and each checked entry has its path removed from disk before it
                // leaves the list.
                Iterator it = pdfBeanList.iterator();
                while (it.hasNext()) {
                    pdfBean pdf = (pdfBean) it.next();
                    if (pdf.isChecked() != null && pdf.isChecked()) {
                        FileDeleteUtil.deleteDir(pdf.getFileUrl());
                        it.remove();
                    }
                }
                delete_tv.setText("删除");
                // Rebuilds the adapter so that only the remaining entries are shown.
                initRecyclerView();
            }
        });
        all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 entries, the first tap checks all five and labels the button "删除(5)"; the
                // next tap unchecks them and restores "删除".
                if (!allCheck) {
                    for (Iterator it = pdfBeanList.iterator(); it.hasNext(); ) {
                        pdfBean pdf = (pdfBean) it.next();
                        pdf.setChecked(true);
                    }
                    delete_tv.setText("删除(" + pdfBeanList.size() + ")");
                    allCheck = !allCheck;
                } else {
                    for (Iterator it = pdfBeanList.iterator(); it.hasNext(); ) {
                        pdfBean pdf = (pdfBean) it.next();
                        pdf.setChecked(false);
                    }
                    delete_tv.setText("删除");
                    allCheck = !allCheck;
                }
                // Pushes the same list again so the adapter shows the changed checked flags.
                adapter.setData(pdfBeanList, isClick);
            }
        });
        cache_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the label is "编辑" shows the ll_manage bar and turns edit mode on;
                // any other label hides the bar and turns it off.
                if (edit.equals(cache_manage.getText())) {
                    //编辑
                    cache_manage.setText("取消");
                    ll_manage.setVisibility(View.VISIBLE);
                    isClick = true;
                } else {
                    //取消
                    ll_manage.setVisibility(View.GONE);
                    cache_manage.setText(edit);
                    isClick = false;
                }
                adapter.setData(pdfBeanList, isClick);
            }
        });
    }


    private void initView() {
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);
        cache_course_num = (TextView) findViewById(R.id.cache_course_num);
        cache_manage = (TextView) findViewById(R.id.cache_manage);
        ll_manage = (LinearLayout) findViewById(R.id.ll_manage);
        all_check = (TextView) findViewById(R.id.all_check);
        delete_tv = (TextView) findViewById(R.id.delete_tv);
    }


    /**
     * Reads the course name and id from the intent again on every reload and asks IsDownloadedUtil
     * for that course's downloaded PDFs.
     */
    private void initData() {
        courseName = getIntent().getStringExtra("courseName");
        courseId = getIntent().getStringExtra("courseId");

        pdfBeanList = IsDownloadedUtil.getDownloadedPDFList(courseName, courseId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

}
