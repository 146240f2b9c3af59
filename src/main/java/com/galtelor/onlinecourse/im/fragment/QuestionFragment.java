/*
 * Inflates the question layout and calls initView and then initData, both of which hold no code,
 * so only the static layout is shown.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;

public class QuestionFragment extends Fragment {

    private Context context;
    private View view;

    public QuestionFragment(){
    }

    /**
     * Constructor that takes a context; the no-argument constructor lets the framework recreate it.
     */
    public QuestionFragment(Context context){
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_question,container,false);
        initView();
        initData();
        return view;
    }

    private void initData() {
    }

    private void initView() {
    }
}
