/*
 * Bottom dialog with a fixed heading that lists service entries in a vertical list. getContentView
 * builds the layout and creates serviceAdapter, and initData then hands the constructor's list to
 * that adapter, so the adapter must exist before initData runs. The confirm card and the close
 * icon both only dismiss the dialog.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.CourseGuideServiceAdapter;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

import java.util.List;

public class CourseServiceDialog extends BaseBottomDialog {
    /**
     * Stored as given to the constructor and passed on to the adapter by initData; the dialog does
     * nothing else with it.
     */
    List<CourseServiceV1ListBean> dataList;
    private CourseGuideServiceAdapter serviceAdapter;

    public CourseServiceDialog(@NonNull Context context, List<CourseServiceV1ListBean> dataList) {
        super(context);
        this.dataList = dataList;
        initData();
    }

    private void initData() {
        // Throws NullPointerException if serviceAdapter has not yet been created by
        // getContentView.
        serviceAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_course_service, null);
        TextView titleView = view.findViewById(R.id.tv_dialog_title);
        ImageView closeView = view.findViewById(R.id.iv_dialog_close);
        CardView submitView = view.findViewById(R.id.cv_dialog_confirm);
        titleView.setText("专属服务");
        submitView.setOnClickListener(v -> dismiss());
        closeView.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here, not in the constructor, which is why initData relies on
        // getContentView having run first.
        serviceAdapter = new CourseGuideServiceAdapter(context);
        recyclerView.setAdapter(serviceAdapter);
        return view;
    }
}
