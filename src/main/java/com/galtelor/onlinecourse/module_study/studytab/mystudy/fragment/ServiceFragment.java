/*
 * Shows a list of course services fetched from the server. onCreateView inflates the layout, fills
 * in a missing context, builds a vertical list with its adapter, and then requests the list with
 * an empty parameter map. On success the "courseServiceList" array is parsed on the callback
 * thread and handed to the adapter on the UI thread. A failed request leaves the list unchanged,
 * and item clicks do nothing.
 */
package com.galtelor.onlinecourse.module_study.studytab.mystudy.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.adapter.StudyServiceAdapter;
import com.galtelor.onlinecourse.activity.mystudy.bean.StudyServiceBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Lists course services. When built with the no-argument form, mContext is taken from the host
 * activity; both the adapter and the UI-thread hop depend on it.
 */
public class ServiceFragment extends Fragment {
    private Context mContext;
    private MaxRecyclerView rv_record;
    private View view;
    private StudyServiceAdapter adapter;

    /**
     * The context given here must be an Activity, because the success callback casts it to
     * Activity to reach the UI thread.
     */
    public ServiceFragment(Context mContext) {
        this.mContext = mContext;
    }

    public ServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_service, container, false);
        if (mContext == null) {
            // This fallback runs before initView, so the adapter and layout manager get a non-null
            // context when the fragment is attached.
            mContext = getActivity();
        }
        initView();
        getCourseServiceList();
        return view;
    }

    private void initView() {
        rv_record = view.findViewById(R.id.rv_record);
        adapter = new StudyServiceAdapter(mContext);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list moves with its surrounding scroll container
        // instead of scrolling by itself.
        rv_record.setNestedScrollingEnabled(false);
        rv_record.setAdapter(adapter);
        adapter.setListener(new StudyServiceAdapter.IClickListener() {
            @Override
            public void onClick(StudyServiceBean courseServiceBean) {
            }
        });

    }


    private void getCourseServiceList() {
        NetRequestHelper.request
                (new HashMap(), NetFunctionIdUtil.GET_COURSE_SERVICE, new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {

                        // Parsing happens off the UI thread. Only the adapter update is posted to
                        // the UI thread.
                        Gson gson = new Gson();
                        JsonObject jsonInfo = gson.fromJson(object.toString(), JsonObject.class);
                        JsonElement tempList = jsonInfo.get("courseServiceList");
                        List<StudyServiceBean> buttonDataList = gson.fromJson(tempList, new TypeToken<List<StudyServiceBean>>() {
                        }.getType());


                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setData(buttonDataList);
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {

                    }
                });

    }

}
