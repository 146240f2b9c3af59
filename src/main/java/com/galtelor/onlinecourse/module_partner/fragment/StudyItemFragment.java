/*
 * Shows the exam papers for one tab. The host supplies a StudyTabDTO through setTabDTO, then init
 * creates the adapter and requests papers for the tab's category id and member id through
 * PartnerPresenter. Results fill the adapter, and an empty result, a failure or a missing tab
 * shows the empty layout.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.adapter.StudyListAdapter;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.module_partner.bean.StudyTabDTO;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭子 - 学习通用类
 */
public class StudyItemFragment extends PartnerBaseFragment {


    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    private  StudyListAdapter listAdapter;
    private PartnerPresenter partnerPresenter=new PartnerPresenter();

    /**
     * Read only once, in initData during init, so it must be set before init runs. Setting it
     * afterwards does not reload the list.
     */
    private StudyTabDTO tabDTO;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_study_item;
    }

    @Override
    public void init() {
        listAdapter = new StudyListAdapter( getContext());
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }
    /**
     * 设置为空布局
     */
    private void setEmptyView() {
        // The adapter is cleared as well, so rows from an earlier load do not remain behind the
        // empty layout.
        empty_layout.setVisibility(View.VISIBLE);
        listAdapter.setData(new ArrayList<>());
    }
    /**
     * If tabDTO is not set by then, the empty layout is shown.
     */
    private void initData(){
        if (tabDTO == null) {
            setEmptyView();
            return;
        }
        partnerPresenter.getExamPaperList(tabDTO.getCategoryId(), tabDTO.getMemberId(), new DataRequestCallBack<List<ExamPaperEntity>>() {
            @Override
            public void onSuccessful(List<ExamPaperEntity> list) {

                // A non-empty result hides the empty layout, which an earlier setEmptyView call
                // may have shown.
                if (list != null && list.size() > 0) {
                    //展示数据
                    listAdapter.setData(list);
                    empty_layout.setVisibility(View.GONE);
                } else {
                    setEmptyView();
                }
            }

            @Override
            public void onFailed(String message) {
                setEmptyView();
            }
        });
    }

    public void setTabDTO(StudyTabDTO tabDTO) {
        this.tabDTO = tabDTO;
    }

    public StudyTabDTO getTabDTO() {
        return tabDTO;
    }

}
