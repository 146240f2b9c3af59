/*
 * Lists the PDF handouts found in the app's external Downloads/JiangYi folder and lets the user
 * delete chosen ones. The rows are rebuilt from disk on every resume. A flag toggles edit mode,
 * which shows the delete button and the adapter's check boxes. Checking a row flips its bean's
 * flag. Deleting removes the checked files from disk and their rows from the shared list, then
 * leaves edit mode.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyDownAdapter;
import com.galtelor.onlinecourse.beans.MyDownListBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * "My downloads": the handouts saved under the app's Downloads/JiangYi folder. Edit mode shows a check
 * box on each row; the delete button removes the checked files from the device.
 */
public class MyDownActivity extends BaseActivity {

    /**
     * Shared with the adapter, so it is only changed in place and the adapter is notified
     * afterwards.
     */
    private final List<MyDownListBean> list = new ArrayList<>();
    private MyDownAdapter adapter;
    private TextView tv_edit;
    private TextView tv_delete;
    private View tv_empty;
    private boolean editing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyDownActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的下载");
        tv_edit = findViewById(R.id.tv_edit);
        tv_delete = findViewById(R.id.tv_delete);
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDownAdapter(this, list);
        // A tap flips only that row's check flag and redraws just that row.
        adapter.setOnCheckDownLoadListener(position -> {
            MyDownListBean bean = list.get(position);
            bean.setCheck(!bean.isCheck());
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        tv_edit.setOnClickListener(v -> setEditing(!editing));
        tv_delete.setOnClickListener(v -> deleteChecked());
        // The screen starts outside edit mode, with the delete button hidden.
        setEditing(false);
    }

    /**
     * Scanning on resume keeps the list matched to the files on disk after a download elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private String folder() {
        // The app-specific Downloads directory plus "/JiangYi"; this is the same folder the list
        // is read from.
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi";
    }

    /**
     * Check flags are lost on each reload because the beans are rebuilt from the folder.
     */
    private void load() {
        list.clear();
        list.addAll(IsDownloadedUtil.getDownloadedPDFList(folder()));
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        tv_edit.setText(editing ? "完成" : "编辑");
        tv_delete.setVisibility(editing ? View.VISIBLE : View.GONE);
        adapter.isBianji(editing);
    }

    private void deleteChecked() {
        // The iterator's remove is used so rows can be dropped while walking the list without a
        // ConcurrentModificationException.
        Iterator<MyDownListBean> it = list.iterator();
        while (it.hasNext()) {
            MyDownListBean bean = it.next();
            if (bean.isCheck()) {
                // The result of delete is not checked; the row is removed either way.
                new File(bean.getFileUrl()).delete();
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Leaving edit mode after a delete hides the button and the check boxes again.
        setEditing(false);
    }
}
