/*
 * Builds its view in code: a TabLayout over a ViewPager whose two pages are new fragments created
 * on each onCreateView and held by the child fragment manager. The catalog ids live only in fields
 * set by the two-argument constructor. A fragment created through the no-argument constructor
 * passes empty strings to both pages.
 */
package com.galtelor.onlinecourse.wrong_question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The mistakes of one catalog tab of WrongQuestionActivity: a special-practice page (mistakes by
 * knowledge point) and a model-practice page, each sent the catalog's two ids.
 */
public class WrongQuestionFragment extends Fragment {
    private String catelogId = "";
    private String catelogId1 = "";

    /**
     * The system recreates fragments through this no-argument constructor; it leaves both ids as
     * empty strings.
     */
    public WrongQuestionFragment() {
    }

    public WrongQuestionFragment(String catelogId, String catelogId1) {
        this.catelogId = catelogId;
        this.catelogId1 = catelogId1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(getContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager pager = new ViewPager(getContext());
        // The code-built pager has no id of its own; a generated id gives it a unique one that
        // does not clash with other views.
        pager.setId(View.generateViewId());
        // A height of 0 with weight 1 makes the pager fill whatever space the tabs leave.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        List<Fragment> pages = new ArrayList<>();
        pages.add(new SpecialPracticeFragment(catelogId, catelogId1));
        pages.add(new ModelPracticeFragment(catelogId, catelogId1));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        DynamicFragmentAdapter<Fragment> adapter = new DynamicFragmentAdapter<>(getChildFragmentManager());
        adapter.setmFragments(pages);
        pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the labels are set afterwards.
        // Tabs 0 and 1 exist only because two pages were added, and reordering the pages means
        // reordering these labels.
        tabLayout.setupWithViewPager(pager);
        tabLayout.getTabAt(0).setText(R.string.wrong_special_practice);
        tabLayout.getTabAt(1).setText(R.string.wrong_model_practice);
        return root;
    }
}
