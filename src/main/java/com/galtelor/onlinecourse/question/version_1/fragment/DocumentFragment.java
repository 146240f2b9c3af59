/*
 * Shows one question's material: its description text, a list of image items and a list of audio
 * items, split by image type. The material bean is kept across recreation through saved state, and
 * the context is then taken from the host. This class's own mContext field hides the one in
 * BaseQuestionFragment; only this one is set by the constructors and onCreate.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.MaterialImageViewAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DocumentFragment extends BaseQuestionFragment {

    private Context mContext;
    private TextView document_tv;
    private MaterialImageViewAdapter mAdapter;
    private SubjectInfoBean.MaterailInfoBean bean;
    private MaxRecyclerView img_recview, audio_recview;
    private QuestionAudioAdapter qaAdapter;
    private TextView answer_tv, diagnose_tv;


    /**
     * The system recreates the fragment through this constructor; the material then comes back
     * from the saved instance state in onCreate, and the context from the host.
     */
    public DocumentFragment() {
    }

    public DocumentFragment(Context mContext) {
        this.mContext = mContext;
    }


    public DocumentFragment(Context mContext, SubjectInfoBean.MaterailInfoBean bean) {
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores what the argument constructors would have set, since recreation uses the
            // empty one.
            bean = (SubjectInfoBean.MaterailInfoBean) savedInstanceState.getSerializable("bean");
            mContext = getContext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing with putSerializable means the material bean must be Serializable.
        outState.putSerializable("bean", bean);
    }

    @Override
    public void initView() {
        super.initView();
        // Without material, no view is bound and the page stays empty.
        if (bean == null) return;
        document_tv = (TextView) view.findViewById(R.id.document_tv);
        img_recview = (MaxRecyclerView) view.findViewById(R.id.img_recview);
        audio_recview = (MaxRecyclerView) view.findViewById(R.id.audio_recview);
        document_tv.setText(bean.getMaterialDesc());
        mAdapter = new MaterialImageViewAdapter(mContext);
        img_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        img_recview.setNestedScrollingEnabled(false);
        img_recview.setAdapter(mAdapter);
        // The unfiltered list is set first. When the list is non-null, it is replaced below by
        // images only.
        mAdapter.setData(bean.getMaterialImageInfo());
        qaAdapter = new QuestionAudioAdapter(mContext);
        audio_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        audio_recview.setNestedScrollingEnabled(false);
        audio_recview.setAdapter(qaAdapter);
        List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> list = new ArrayList<>();
        List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> list1 = new ArrayList<>();
        if (bean.getMaterialImageInfo() != null) {
            // The loop variable named bean hides the field inside the loop; the header expression
            // still reads the field.
            for (SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean bean : bean.getMaterialImageInfo()) {
                // Type "2" goes to the image adapter, type "5" to the audio adapter, and any other
                // type is dropped.
                if ("2".equals(bean.getImageType())) {
                    list.add(bean);
                } else if ("5".equals(bean.getImageType())) {
                    list1.add(bean);

                }
            }
            mAdapter.setData(list);
            qaAdapter.setData(list1);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.docu_frag_layout;
    }
}
