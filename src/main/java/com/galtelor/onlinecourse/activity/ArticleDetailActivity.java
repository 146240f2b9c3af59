/*
 * Shows one community post passed in through the launching intent and lets the user like or unlike
 * it and post a comment. The post held in communityBean is the state every method shares. initData
 * paints every view from it. Both the like toggle and a successful comment end by calling
 * refreshArticleDetail, which fetches the post again, replaces communityBean with the first entry
 * returned and repaints through initData. Every network callback that touches views or the
 * progress dialog posts its work with runOnUiThread.
 */
package com.galtelor.onlinecourse.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ArticleDetailGridViewAdapter;
import com.galtelor.onlinecourse.adapter.CommentLvAdapter;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.view.BaseSelectPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailActivity extends Activity {

    /**
     * A new popup is built on every tap of the comment bar, and the send handlers dismiss
     * whichever instance is current at that moment.
     */
    private BaseSelectPopupWindow popWiw;
    private TextView mTitleTv;
    private TextView mArticleTitleTv;
    private ImageView mIconImg;
    private TextView mNameTv;
    private TextView mContentTv;
    private ListView mCommentLv;
    private GridView mPicGv;
    private LinearLayout mCommentLl;
    private TextView mCommentNumTv;
    private LinearLayout mPraiseLl;
    private TextView mPraiseNumTv;
    private ImageView mPraiseImg;
    private TextView mCommentNumTipTv;
    /**
     * Starts as the object passed under the "communityBean" extra and is replaced after each
     * refresh that returns at least one post; if the extra is absent it stays null and initData
     * paints nothing.
     */
    private CommunityBean communityBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_article_detail);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered with the app-wide activity list here and removed again in onDestroy, so the
        // two calls must stay paired.
        ActivityManager.addActivity(this);
        communityBean = (CommunityBean) getIntent().getSerializableExtra("communityBean");
        // initView must run before initData, because initData writes into the views that initView
        // looks up; listeners are attached last, once communityBean is already set.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mCommentLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popWiw();
            }
        });
        mPraiseLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DialogMaker.showProgressDialog(ArticleDetailActivity.this,
                        "提交中...");
                Map<String, Object> map = new HashMap<>();
                map.put("communityId",communityBean.getCommunityId());
                // Like toggle: if the post is already liked (approveFlag "1"), isApprove is sent
                // as "-1"; otherwise it is sent as "1". A null flag counts as not liked, so a tap
                // on a null flag sends "1".
                String approveFlag = communityBean.getApproveFlag();
                String isApprove = "1";
                if(approveFlag != null && approveFlag.equals("1")){
                    isApprove = "-1";
                }
                map.put("isApprove",isApprove);
                NetRequestHelper.request(map, NetFunctionIdUtil.APPROVE_COMMUNITY, new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogMaker.dismissProgressDialog();
                                // approveFlag here is the value captured when the tap happened, so
                                // the toast describes the action that was sent, not the refreshed
                                // state.
                                if(approveFlag != null && approveFlag.equals("1")){
                                    Toast.makeText(ArticleDetailActivity.this,"取消赞成功",Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(ArticleDetailActivity.this,"点赞成功",Toast.LENGTH_SHORT).show();
                                }
                                // The count, icon and colour are not adjusted locally; they come
                                // from the refreshed post that initData repaints.
                                refreshArticleDetail();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {
                        ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogMaker.dismissProgressDialog();
                                // The failure payload is cast to String for the toast, so this
                                // path relies on the request helper passing a message text.
                                Toast.makeText(ArticleDetailActivity.this,(String)object,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    //弹出评论输入框
    private void popWiw() {
        // Because the popup is recreated each time, the listeners below bind to this instance's
        // own send button and edit field.
        popWiw = new BaseSelectPopupWindow(this, R.layout.edit_data);
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiw.setFocusable(true);
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiw.setShowTitle(false);

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it comes up for the popup's edit field.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final TextView send = popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edt_content);
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled for any non-empty text, including text that is only spaces; both
                // send paths below trim the text and ignore blank input.
                if (TextUtils.isEmpty(edt.getText())) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME send action and a hardware Enter key; event is null for a
                // plain IME action, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        String content = edt.getText().toString().trim();
                        popWiw.dismiss();
                        insertCommunityReply(content);
                    }
                    // The action is consumed even when the trimmed text is blank, so nothing is
                    // sent and the popup stays open.
                    return true;
                }
                return false;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the editor path: trim, skip if blank, otherwise close the popup
                // before sending so it is gone while the request runs.
                if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                    String content = edt.getText().toString().trim();
                    popWiw.dismiss();
                    insertCommunityReply(content);
                }
            }
        });
        popWiw.setTitle("评论");
        showPopWiw();
    }
    //评论功能
    private void insertCommunityReply(String replyContent) {
        // Both callers in this class already drop blank text; this guard covers a null or empty
        // argument.
        if(replyContent == null || replyContent.length() == 0){
            Toast.makeText(ArticleDetailActivity.this,"内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        DialogMaker.showProgressDialog(ArticleDetailActivity.this,
                "提交中...");
        Map<String, Object> map = new HashMap<>();
        map.put("communityId",communityBean.getCommunityId());
        map.put("replyContent", replyContent);
        // replyId is always sent as an empty string from this screen.
        map.put("replyId","");
        NetRequestHelper.request(map, NetFunctionIdUtil.INSERT_COMMUNITY_REPLAY, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(ArticleDetailActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                        refreshArticleDetail();
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(ArticleDetailActivity.this,(String)object,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    //刷新页面
    private void refreshArticleDetail() {
        Map<String, Object> map = new HashMap<>();
        // Page 1 with pageSize Integer.MAX_VALUE asks for every matching post in one page,
        // filtered by this post's communityId and courseId.
        map.put("page", "1");
        map.put("pageSize", Integer.MAX_VALUE);
        map.put("communityId", communityBean.getCommunityId());
        map.put("courseId", communityBean.getCourseId());
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COMMUNITY, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null result is dropped, and onFailed below is empty, so a failed refresh
                // leaves the current view as it was.
                if(object != null){
                    ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<CommunityBean> communityBeanList = new ArrayList<CommunityBean>();
                            JSONObject jsonObject = (JSONObject)object;
                            try {
                                JSONArray communityLists = jsonObject.getJSONArray("communityList");
                                if(communityLists != null && communityLists.length()>0){
                                    for(int i =0;i<communityLists.length();i++){
                                        // Each array element is turned back into JSON text by
                                        // string concatenation and parsed with Gson; entries that
                                        // parse to null are skipped.
                                        CommunityBean shareTalk = new Gson().fromJson(communityLists.get(i)+ "", CommunityBean.class);
                                        if(shareTalk!=null){
                                            communityBeanList.add(shareTalk);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // If "communityList" is missing, getJSONArray throws, the list
                                // stays empty and the old post is kept.
                                e.printStackTrace();
                            }
                            // Only the first returned post is used. If none parsed, communityBean
                            // is unchanged and initData just repaints the same data.
                            if(communityBeanList.size()>0){
                                communityBean = communityBeanList.get(0);
                            }
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }
    private void showPopWiw() {
        // Anchored to the root view with id container, bottom and horizontally centred, with no
        // offset.
        popWiw.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // With a null post every view keeps what the layout set.
        if(communityBean != null){
            mArticleTitleTv.setText(communityBean.getTitle());
            mContentTv.setText(communityBean.getContentInfo());
            mNameTv.setText(communityBean.getMemberName());
            ImageLoaderUtil.getInstance().loadCircleImageUrl(this,communityBean.getImageUrl(),R.drawable.icon_no_user, mIconImg);
            // A null reply list counts as 0, so 3 replies put 3 into this tip and "3" into the
            // comment counter below.
            mCommentNumTipTv.setText("查看全部"+(communityBean.getReplyInfoList() == null ? 0 :communityBean.getReplyInfoList().size())+"个回答");
            // A new adapter is set on every repaint, so after a refresh the comment list fully
            // reflects the refreshed post.
            mCommentLv.setAdapter(new CommentLvAdapter(communityBean.getReplyInfoList(),this));
            List<CommunityBean.FileInfoBean> fileInfoList = communityBean.getFileInfoList();
            // The picture grid is shown only when there is at least one file; a null or empty list
            // hides it with GONE so it takes no space.
            if(fileInfoList != null && fileInfoList.size()!=0){
                mPicGv.setVisibility(View.VISIBLE);
                mPicGv.setAdapter(new ArticleDetailGridViewAdapter(fileInfoList,this));
            }else{
                mPicGv.setVisibility(View.GONE);
            }
            mCommentNumTv.setText((communityBean.getReplyInfoList() == null ? 0 :communityBean.getReplyInfoList().size())+"");
            mPraiseNumTv.setText((communityBean.getApproveInfoList() != null ? communityBean.getApproveInfoList().size() : 0)+"");
            String approveFlag = communityBean.getApproveFlag();
            // approveFlag "1" selects the checked icon and the tc_5599FE count colour; any other
            // value, null included, selects the plain icon and tc_999999.
            if(approveFlag != null && approveFlag.equals("1")){
                mPraiseImg.setBackgroundResource(R.drawable.icon_article_praise_checked);
            }else{
                mPraiseImg.setBackgroundResource(R.drawable.icon_article_praise);
            }
            mPraiseNumTv.setTextColor(approveFlag != null && approveFlag.equals("1") ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_999999));
        }
    }

    private void initView() {
        // The title view id is taken from a different R class than the other ids in this layout.
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("文章详情");
        mArticleTitleTv = findViewById(R.id.article_title_tv);
        mNameTv = findViewById(R.id.name_tv);
        // Fake bold is applied through the text paint, not through a typeface.
        mArticleTitleTv.getPaint().setFakeBoldText(true);
        mNameTv.getPaint().setFakeBoldText(true);
        mIconImg = findViewById(R.id.icon_img);
        mContentTv = findViewById(R.id.type2_content_tv);
        mCommentLv = findViewById(R.id.comment_lv);
        mPicGv = findViewById(R.id.pic_gv);
        mCommentLl = findViewById(R.id.comment_ll);
        mCommentNumTv = findViewById(R.id.comment_num_tv);
        mPraiseNumTv = findViewById(R.id.praise_num_tv);
        mCommentNumTipTv = findViewById(R.id.comment_num_tip_tv);
        mPraiseLl = findViewById(R.id.praise_ll);
        mPraiseImg = findViewById(R.id.praise_img);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
