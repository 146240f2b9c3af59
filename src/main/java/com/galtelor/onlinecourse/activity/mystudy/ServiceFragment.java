/*
 * Shows the course service list: onCreateView builds a RecyclerView with a StudyServiceAdapter and
 * fetches the list at once. The request carries no parameters. The "courseServiceList" array of
 * the reply is parsed into StudyServiceBean objects with Gson and handed to the adapter on the
 * host activity's UI thread. Row clicks are received but do nothing, and a failed request changes
 * nothing on screen.
 */
package com.galtelor.onlinecourse.activity.mystudy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.mystudy.adapter.StudyServiceAdapter;
import com.galtelor.onlinecourse.activity.mystudy.bean.StudyServiceBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends Fragment {
    private MaxRecyclerView rv_record;
    private View view;
    private Context mContext;
    private StudyServiceAdapter adapter;

    public ServiceFragment() {
    }

    public ServiceFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context passed to the constructor and otherwise uses the attaching activity;
        // onAttach runs before onCreateView, so initView has a context.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_service, container, false);
        initView();
        // The request starts each time the view is created, so coming back to this page after its
        // view was destroyed fetches the list again.
        getCourseServiceList();
        return view;
    }

    private void initView() {
        rv_record = (MaxRecyclerView) view.findViewById(R.id.rv_record);
        adapter = new StudyServiceAdapter(mContext);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_record.setNestedScrollingEnabled(false);
        rv_record.setAdapter(adapter);
        adapter.setListener(new StudyServiceAdapter.IClickListener() {
            @Override
            public void onClick(StudyServiceBean data) {
            }
        });
    }

    private void getCourseServiceList() {
        Map<String, Object> reqMap = new HashMap<>();
        NetRequestHelper.request(reqMap, NetFunctionIdUtil.GET_COURSE_SERVICE, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {

                Gson gson = new Gson();
                JsonObject data = gson.fromJson(result.toString(), JsonObject.class);
                // Gson reads the "courseServiceList" element directly from the parsed JsonObject,
                // and the TypeToken keeps List<StudyServiceBean> as the target type.
                List<StudyServiceBean> buttonDataList = gson.fromJson(data.get("courseServiceList"), new TypeToken<List<StudyServiceBean>>() {
                }.getType());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(buttonDataList);
                    }
                });

            }

            @Override
            public void onFailed(Object result) {

            }
        });
    }
}
