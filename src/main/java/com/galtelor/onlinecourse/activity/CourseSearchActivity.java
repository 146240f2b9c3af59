/*
 * Provides a search screen. While the box is empty it shows cached suggestion labels and the
 * search history. Each non-empty edit sends the text as keyWords to a vague-search request, and
 * the results fill a list. onCreate looks up the views, then builds the labels, then attaches the
 * listeners. Tapping a label or a history entry writes it into the box, which runs the same search
 * path through the text watcher. Tapping a result prepends its name to a ';'-joined history string
 * in the cache and opens a screen chosen by its type.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.addressbook.lveducation.DemoCache;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.GlobalSearchLvAdapter;
import com.galtelor.onlinecourse.beans.GlobalSearchBean;
import com.galtelor.onlinecourse.im.contact.activity.UserProfileActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.CustomFlowLayoutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseSearchActivity extends Activity {
    /**
     * Flow container for the cached suggestion labels built in initData.
     */
    private CustomFlowLayoutView mFlowView;
    private ListView mSearchResultLv;
    /**
     * Flow container for history entries; hidden when the cached history is missing or empty.
     */
    private CustomFlowLayoutView mSearchRecordView;
    private EditText mSearchEt;
    /**
     * mSearchRecordLl is the idle panel and is visible only while the query is empty;
     * mSearchResultLv takes its place otherwise.
     */
    private LinearLayout mCancelLl,mSearchRecordLl;

    /**
     * Null until setData first runs; it is then created once and reused for every later result
     * list.
     */
    private GlobalSearchLvAdapter globalSearchLvAdapter=null;  //搜索结果adapter
    /**
     * Shared by search, the response callbacks and setData, all of which run on the UI thread.
     */
    private String searchText="";  //检索条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_course_search);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The light-status-bar flag exists only from API 23 (M), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全屏布局并设置状态栏字体黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registered here and removed in onDestroy; the two calls are paired.
        ActivityManager.addActivity(this);
        // initView must run first because initData and initListener use the views it looks up.
        initView();
        initData();
        // The text watcher is attached after setup, so only later user edits and chip taps reach
        // it.
        initListener();
    }

    private void initListener() {
        mCancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including text set by tapping a label, triggers a new request. Older
                // responses are ignored once the query has changed.
                String searchText=s.toString();
                if(searchText==null){
                    searchText="";
                }
                search(searchText);
            }
        });
        mSearchResultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history is one cached string of names, each followed by ';'. A missing value
                // becomes empty, so the concatenation below starts fresh.
                String searchRecord=ACacheDataUtil.getInstance().getStringData("global_search_record");
                if(searchRecord==null){
                    searchRecord="";
                }
                GlobalSearchBean globalSearchBean=globalSearchLvAdapter.getData(position);
                // The tapped name goes to the front with no duplicate check. For example, tapping
                // "java" with history "python;" stores "java;python;", and tapping it again stores
                // "java;java;python;".
                searchRecord=globalSearchBean.getSearchName()+";"+searchRecord;
                // The history chips are rebuilt only by showSearchRecord, which is called from
                // initView, so this entry appears the next time the screen is created.
                ACacheDataUtil.getInstance().saveStringData("global_search_record",searchRecord);

                // Type "1" opens course detail with the id as courseId, "2" opens the seat card
                // list with it as seatId, and "3" opens a user profile. Any other type only
                // records the history.
                if(globalSearchBean.getSearchType().equals("1")){
                    Intent intent = new Intent(CourseSearchActivity.this, CourseDetailV3Activity.class).putExtra("courseId", globalSearchBean.getSearchId());
                    startActivity(intent);
                }else if(globalSearchBean.getSearchType().equals("2")){
                    Intent intent = new Intent(CourseSearchActivity.this, SeatCardListActivity.class)
                            .putExtra("seatId", globalSearchBean.getSearchId());
                    startActivity(intent);
                }else if(globalSearchBean.getSearchType().equals("3")){
                    // The profile is opened with the tapped item's id prefixed by "1998".
                    UserProfileActivity.start(CourseSearchActivity.this, "1998"+globalSearchBean.getSearchId());

                }
            }
        });
    }

    /**
     * 检索
     */
    private void search(final String searchText) {
        // This is stored before the request, so a response can be matched against the latest
        // query and setData highlights with it.
        this.searchText=searchText;
        // An empty query shows the history panel and sends no request; initView uses this to set
        // the idle state.
        if(searchText.length()<=0){
            mSearchRecordLl.setVisibility(View.VISIBLE);
            mSearchResultLv.setVisibility(View.GONE);
        }else{
            mSearchRecordLl.setVisibility(View.GONE);
            mSearchResultLv.setVisibility(View.VISIBLE);
            Map<String, Object> params = new HashMap<>();
            params.put("keyWords", searchText);

            NetRequestHelper.request(params, NetFunctionIdUtil.GET_VAGUE_SEARCH_INFO, new IRequestListener() {

                @Override
                public void onSuccess(final Object response) {
                    // Both callbacks switch to the UI thread before touching views or reading the
                    // shared query field.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!searchText.equals(CourseSearchActivity.this.searchText)){
                                return;
                            }
                            // When the response is null or lacks vagueList, setData still runs
                            // with an empty list. A missing key makes getJSONArray throw
                            // JSONException, which the catch below handles.
                            List<GlobalSearchBean> globalSearchBeanList=new ArrayList<>();
                            if(response!=null){
                                try {
                                    JSONObject jsonObject = (JSONObject) response;
                                    JSONArray  vagueList = jsonObject.getJSONArray("vagueList");

                                    if(vagueList!=null&&vagueList.length()>0){
                                        for(int i=0;i<vagueList.length();i++){
                                            // Each array element is turned back into JSON text and
                                            // mapped by Gson; a null result is skipped rather than
                                            // added.
                                            GlobalSearchBean globalSearchBean = new Gson().fromJson(vagueList.get(i).toString(), GlobalSearchBean.class);
                                            if(globalSearchBean!=null){
                                                globalSearchBeanList.add(globalSearchBean);
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    // On a parse error, beans added before the failing element are
                                    // kept and still passed to setData.
                                    e.printStackTrace();
                                }

                            }
                            setData(globalSearchBeanList);


                        }
                    });
                }

                @Override
                public void onFailed(final Object errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failures are not compared with the current query, so this message
                            // can appear for a query that has already been replaced.
                            Toast.makeText(CourseSearchActivity.this,(String) errorMsg,Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });

        }

    }

    /**
     * 更新界面
     */
    private void setData(List<GlobalSearchBean> globalSearchBeanList) {
        // The first list builds and attaches the adapter. Later calls hand the existing adapter
        // the new list and the current query instead of replacing it.
        if(globalSearchLvAdapter==null){
            globalSearchLvAdapter=new GlobalSearchLvAdapter(globalSearchBeanList,this,searchText);
            mSearchResultLv.setAdapter(globalSearchLvAdapter);
        }else{
            globalSearchLvAdapter.setData(globalSearchBeanList,searchText);
        }
    }


    private void initData() {
        // Suggestion labels come from one cached ';'-separated string; nothing is added when it is
        // missing or empty.
        String studyLabelString=ACacheDataUtil.getInstance().getStringData("global_search_special_course");
        if(studyLabelString!=null&&studyLabelString.length()>0){
            String[] labels = studyLabelString.split(";");
            // One LayoutParams instance, with right and bottom margins, is shared by every label.
            LinearLayout.LayoutParams markParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            markParam.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dis_15), getResources().getDimensionPixelSize(R.dimen.dis_15));
            for(int i=0;i<labels.length;i++){
                // Empty pieces, such as those between two ';' in a row, are skipped.
                if(labels[i]!=null&&labels[i].length()>0){
                    final TextView textView=new TextView(this);
                    textView.setText(labels[i]);
                    textView.setBackgroundResource(R.drawable.fillet_bg_label);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setTextColor(getResources().getColor(R.color.tc_666666));
                    textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_11), getResources().getDimensionPixelSize(R.dimen.dis_8), getResources().getDimensionPixelSize(R.dimen.dis_11), getResources().getDimensionPixelSize(R.dimen.dis_8));
                    textView.setLayoutParams(markParam);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writing the label into the box fires afterTextChanged, which runs
                            // the search.
                            mSearchEt.setText(textView.getText().toString());

                        }
                    });
                    mFlowView.addView(textView);
                }
            }
        }
    }

    /**
     * 显示检索历史
     * @param sel_class_name 置顶到历史记录中的检索词，可为空
     */
    private void showSearchRecord(String sel_class_name) {
        // Reads the same cached history string that result taps prepend to.
        String searchRecord=ACacheDataUtil.getInstance().getStringData("global_search_record");
        if(searchRecord!=null&&searchRecord.length()>0){
            mSearchRecordView.setVisibility(View.VISIBLE);
            // Old chips are removed first so repeated calls do not stack entries.
            mSearchRecordView.removeAllViews();
            // A non-empty name has its "name;" occurrences removed and is then written back at the
            // front. For example, "java;python;" with "python" becomes "java;" and then
            // "python;java;".
            if (sel_class_name != null && sel_class_name.length() > 0) {
                if(searchRecord.contains(""+sel_class_name)){
                    searchRecord=searchRecord.replace(sel_class_name+";","");
                }
                searchRecord=sel_class_name+";"+searchRecord;
                ACacheDataUtil.getInstance().saveStringData("global_search_record",searchRecord);
            }
            LinearLayout.LayoutParams markParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            markParam.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dis_15), getResources().getDimensionPixelSize(R.dimen.dis_15));
            // String.split drops the trailing empty piece left by the final ';'. Unlike initData,
            // the remaining pieces are not filtered for emptiness here.
            final String[] labels = searchRecord.split(";");
            for(int i=0; i<labels.length; i++){
                final TextView textView=new TextView(this);
                textView.setText(labels[i]);
                textView.setBackgroundResource(R.drawable.fillet_bg_label);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(getResources().getColor(R.color.tc_666666));
                textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_11), getResources().getDimensionPixelSize(R.dimen.dis_8), getResources().getDimensionPixelSize(R.dimen.dis_11), getResources().getDimensionPixelSize(R.dimen.dis_8));
                textView.setLayoutParams(markParam);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the suggestion labels, this text change triggers a search
                        // through the watcher.
                        mSearchEt.setText(textView.getText().toString());

                    }
                });
                mSearchRecordView.addView(textView);
            }
        }else{
            mSearchRecordView.setVisibility(View.GONE);
        }
    }


    private void initView() {
        mFlowView = (CustomFlowLayoutView) findViewById(R.id.flow_view);
        mCancelLl = (LinearLayout) findViewById(R.id.cancel_ll);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchRecordLl = (LinearLayout) findViewById(R.id.search_record_ll);
        mSearchResultLv = (ListView) findViewById(R.id.search_result_lv);
        mSearchRecordView = (CustomFlowLayoutView) findViewById(R.id.search_record_view);

        //加载默认界面
        search("");
        // An empty name skips the reordering and only builds the chips. search("") just above has
        // already shown the history panel and hidden the result list.
        showSearchRecord("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
