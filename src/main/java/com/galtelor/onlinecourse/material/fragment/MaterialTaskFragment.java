/*
 * Lists a material's tasks in a vertical RecyclerView. onCreateView inflates the layout, and
 * initView finds the list there. The list given to the constructor is bound when loadData runs,
 * and setData can later replace it with a fresh adapter. A listener set through setTaskListener
 * before either bind is passed on to that adapter.
 */
package com.galtelor.onlinecourse.material.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.material.adapter.TaskListAdapter;
import com.galtelor.onlinecourse.material.bean.TaskListBean;

import java.util.List;

public class MaterialTaskFragment extends BaseFragment {
    private RecyclerView item_recview;
    private TaskListAdapter adapter;
    private List<TaskListBean> taskList;
    TaskListAdapter.TaskListener taskListener;
    private Context mContext;

    /**
     * Takes effect only for adapters built after this call; an adapter already attached keeps its
     * old listener.
     */
    public void setTaskListener(TaskListAdapter.TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public MaterialTaskFragment() {
    }

    public MaterialTaskFragment(Context mContext, List<TaskListBean> taskListBeans) {
        this.taskList = taskListBeans;
        this.mContext = mContext;
    }

    public MaterialTaskFragment(String materialId, Context context) {
        this.materialId = materialId;
        this.mContext = context;
    }

    private String materialId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view has to exist before initView runs, since initView looks up item_recview inside
        // it.
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    private void initData() {
        // A null or empty list leaves the RecyclerView without an adapter.
        if (taskList != null && taskList.size() > 0) {
            adapter = new TaskListAdapter(mContext);
            adapter.setData(taskList);
            if (taskListener != null) {
                adapter.setTaskListener(taskListener);
            }
            item_recview.setAdapter(adapter);
        }
    }

    /**
     * Needs onCreateView to have run, because it uses item_recview. Null or empty input keeps the
     * current adapter.
     */
    public void setData(List<TaskListBean> taskListBeans) {
        if (taskListBeans != null && taskListBeans.size() > 0) {
            adapter = new TaskListAdapter(mContext);
            adapter.setData(taskListBeans);
            if (taskListener != null) {
                adapter.setTaskListener(taskListener);
            }
            item_recview.setAdapter(adapter);
        }
    }

    private void initView() {
        item_recview = view.findViewById(R.id.item_recview);
        // Tasks are stacked top to bottom, in the order of the list.
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }
}
