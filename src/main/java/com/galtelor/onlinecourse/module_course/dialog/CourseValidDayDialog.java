/*
 * Bottom dialog that reuses the service dialog's layout to show a vertical list of info entries,
 * with the title hidden. getContentView creates listAdapter and initData fills it with the
 * constructor's list, so the view must be built before initData runs. Confirm and close both only
 * dismiss the dialog.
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
import com.galtelor.onlinecourse.course.adapter.DialogInfoListAdapter;
import com.galtelor.onlinecourse.course.bean.DialogInfoEntity;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

import java.util.List;

public class CourseValidDayDialog extends BaseBottomDialog {
    private DialogInfoListAdapter listAdapter;
    private List<DialogInfoEntity> dataList;

    public CourseValidDayDialog(@NonNull Context context, List<DialogInfoEntity> dataList ) {
        super(context);
        this.dataList = dataList;
        initData();
    }

    private void initData() {
        // Depends on listAdapter having been set by getContentView; if it is still null, this
        // throws.
        listAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_course_service, null);
        TextView titleView = view.findViewById(R.id.tv_dialog_title);
        ImageView closeView = view.findViewById(R.id.iv_dialog_close);
        CardView submitView = view.findViewById(R.id.cv_dialog_confirm);
        // GONE also frees the space the title would otherwise take, unlike INVISIBLE.
        titleView.setVisibility(View.GONE);
        submitView.setOnClickListener(v -> dismiss());
        closeView.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created here, so it exists only once the content view has been built.
        listAdapter = new DialogInfoListAdapter(context);
        recyclerView.setAdapter(listAdapter);
        return view;
    }
}
