/*
 * Adds nothing to DynamicFragmentAdapter: the constructor only passes the fragment manager on, so
 * all paging and page replacement is inherited.
 */
package com.galtelor.onlinecourse.question.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The pages of a question's materials (documents, pictures), replaced when the question changes.
 */
public class DocumentFragAdapter<T extends Fragment> extends DynamicFragmentAdapter<T> {

    public DocumentFragAdapter(FragmentManager fm) {
        super(fm);
    }
}
