/*
 * Shows the discussions for one group and type. start() launches the screen with the group id and
 * type as intent extras. onCreate sets up a full-screen window and the list, then
 * getExamDetailById fetches every discussion in one request and fills the adapter on the main
 * thread. Tapping a row opens ExamDetailActivity for that row's catalog and subject, passing along
 * the same type and group id. A successful but empty or missing result shows the empty-state view
 * instead of rows.
 */
package com.galtelor.onlinecourse.question.discussmode;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.yunxin.kit.locationkit.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.discussmode.adapter.DiscussListAdapter;
import com.galtelor.onlinecourse.question.discussmode.model.DiscussListBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.GetDzDiscussionListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 讨论列表
 */
public class DiscussListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout empty_ll;
    private RecyclerView discuss_list_rec;
    private DiscussListAdapter disAdapter;

    /**
     * Read from the launch intent in onCreate and used both for the request and when a row is
     * tapped.
     */
    private String groupId;
    private String type;

    /**
     * When the given id contains the IM_HEAD prefix, its first pre.length() characters are dropped
     * so the extra holds the bare id; other ids pass through unchanged, and a null groupId throws
     * at contains.
     */
    public static void start(Context context, String groupId, String type) {
        Intent intent = new Intent();
        intent.setClass(context, DiscussListActivity.class);
        String pre = NetFunctionIdUtil.IM_HEAD;
        groupId = groupId.contains(pre) ? groupId.substring(pre.length()) : groupId;
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, which is why this comes first;
        // requesting them afterwards throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // From API 23 the status bar gets dark icons and the layout is drawn underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        // These fields must be set before the row listener and the request below, which both use
        // them.
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");

        empty_ll = findViewById(R.id.empty_ll);
        discuss_list_rec = findViewById(com.galtelor.onlinecourse.R.id.discuss_list_rec);
        discuss_list_rec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        disAdapter = new DiscussListAdapter(mContext);
        disAdapter.setListener(new DiscussListAdapter.clickListener() {
            @Override
            public void onClick(DiscussListBean bean) {
                ExamDetailActivity.startForDiscuss(mContext, bean.getCateLog1(), bean.getSubjectId(),type,groupId);
            }
        });
        discuss_list_rec.setAdapter(disAdapter);
        getExamDetailById(groupId,type);
    }

    private void getExamDetailById(String groupId,String type){
        // Page 1 with a page size of 99999 asks for the whole list in one page, and no further
        // pages are ever requested. The call runs on a new thread and its result is delivered on
        // the main thread so the views can be touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetDzDiscussionList(
                groupId,type,1,99999
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetDzDiscussionListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, the single HTTP response; without a request
                        // call onNext would never be delivered.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetDzDiscussionListBean> result) {
                        // The progress dialog is dismissed before the result is checked, so it
                        // closes on success and failure alike.
                        DialogMaker.dismissProgressDialog();
                        // On an unsuccessful result nothing is changed, so the list stays as it
                        // was and the empty view keeps its current visibility.
                        if(result.isSuccess()){
                            List<DiscussListBean> beanList = result.getData().getDiscussionList();
                            // A null list and a list of size 0 are treated alike: the empty view
                            // is shown and the adapter is left untouched.
                            if(beanList!=null&&beanList.size()>0){
                                disAdapter.setData(beanList);
                                empty_ll.setVisibility(View.GONE);
                            }else {
                                empty_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_discuss_list;
    }

    @Override
    public void onClick(View v) {
       
    }
}
