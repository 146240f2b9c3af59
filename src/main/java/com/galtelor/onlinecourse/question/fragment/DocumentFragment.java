/*
 * Shows the material of a material-type question: its description text and a vertical list of its
 * images. The material bean comes from the constructor and is carried across recreation through
 * the saved instance state under "bean". initView stops early when there is no bean, so neither
 * view is bound and nothing is shown.
 */
package com.galtelor.onlinecourse.question.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.fragment.adapter.MaterialImageViewAdapter;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

/**
 * 材料题
 */
public class DocumentFragment extends BaseQuestionFragment {

    /**
     * Kept separately from the inherited mContext; this class reads only its own field.
     */
    private Context mContext;
    private TextView document_tv;

    private MaxRecyclerView img_recview;
    private MaterialImageViewAdapter mAdapter;
    private SubjectInfoBean.MaterailInfoBean bean;
    private TextView answer_tv;//我的答案
    private TextView diagnose_tv;//错题诊断

    /**
     * The system recreates the fragment through this constructor; the material then comes back
     * from the saved instance state in onCreate, and the context from the host.
     */
    public DocumentFragment() {
    }

    public DocumentFragment(Context mContext) {
        this.mContext=mContext;
    }

    public DocumentFragment(Context mContext, SubjectInfoBean.MaterailInfoBean bean) {
        this.mContext=mContext;
        this.bean=bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system rebuilt the fragment through the no-argument
        // constructor, so the bean and context are restored here.
        if (savedInstanceState != null) {
            bean = (SubjectInfoBean.MaterailInfoBean) savedInstanceState.getSerializable("bean");
            // The context passed to the constructor is gone after recreation, so the attached
            // host's context is used instead.
            mContext = getContext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable takes a Serializable, so the bean type has to implement it for this line
        // to compile.
        outState.putSerializable("bean", bean);
    }


    @Override
    public void initView() {
        super.initView();
        // Without material the views are neither looked up nor filled, and the inflated layout
        // stays as it is.
        if(bean==null)return;
        document_tv = view.findViewById(R.id.document_tv);
        img_recview = (MaxRecyclerView)view.findViewById(R.id.img_recview);
        document_tv.setText(bean.getMaterialDesc());
        mAdapter = new MaterialImageViewAdapter(mContext);
        img_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the image list scrolls with its scrolling parent.
        img_recview.setNestedScrollingEnabled(false);
        img_recview.setAdapter(mAdapter);
        // The adapter is attached before its data is set, so the image list renders as soon as
        // setData runs.
        mAdapter.setData(bean.getMaterialImageInfo());
    }

    @Override
    public int getLayout() {
        return R.layout.docu_frag_layout;
    }
}
