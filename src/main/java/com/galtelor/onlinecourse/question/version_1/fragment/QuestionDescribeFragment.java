/*
 * Shows a point's name and description in two text views. A tip is visible only when the name
 * contains "选择". The values come from the constructor and are kept across recreation through saved
 * state. loadData runs from onCreateView, so the texts are set each time the view is built.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.StringUtils;

/**
 * @desc 考点描述
 */
public class QuestionDescribeFragment extends BaseTabFragment implements View.OnClickListener {

    private TextView point_name_tv, point_describe_tv;
    private String pointMsg, pointDescribeMsg;

    /**
     * The system recreates the fragment through this constructor; the point name and description
     * then come back from the saved instance state in onCreate.
     */
    public QuestionDescribeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pointMsg = savedInstanceState.getString("pointMsg");
            pointDescribeMsg = savedInstanceState.getString("pointDescribeMsg");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the ones read back in onCreate.
        outState.putString("pointMsg", pointMsg);
        outState.putString("pointDescribeMsg", pointDescribeMsg);
    }

    public QuestionDescribeFragment(Context mContext, String pointMsg, String pointDescribeMsg) {
        // mContext is stored for the base class; this class itself never reads it.
        this.mContext = mContext;
        this.pointMsg = pointMsg;
        this.pointDescribeMsg = pointDescribeMsg;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        // initView must come first because loadData writes to the views it finds.
        initView();
        loadData();
        return view;
    }

    private void initView() {
        point_name_tv = (TextView) view.findViewById(R.id.point_name_tv);
        point_describe_tv = (TextView) view.findViewById(R.id.point_describe_tv);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void loadData() {
        super.loadData();
        point_name_tv.setText(pointMsg );
        point_describe_tv.setText(pointDescribeMsg);
        // The empty check guards the contains call, which would throw on a null name; a null or
        // empty name hides the tip.
        if (!StringUtils.isEmpty(pointMsg))
            view.findViewById(R.id.point_tip_tv).setVisibility(pointMsg.contains("选择") ?View.VISIBLE:View.GONE);
        else
            view.findViewById(R.id.point_tip_tv).setVisibility(View.GONE);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only passes the hint to the base class. Unlike the answer card there is no reload here,
        // so the texts change only when the view is rebuilt.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayout() {
        return R.layout.question_describe_layout;
    }

}
