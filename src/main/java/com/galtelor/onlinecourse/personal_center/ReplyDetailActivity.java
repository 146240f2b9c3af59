/*
 * Shows one point entry, passed in as JSON, as the single row of the upper list, and loads the
 * replies for activeId from the server into the lower list. The user can post a reply either to
 * the entry or to a tapped reply, and can toggle a like on a reply. The fields replyType,
 * fatherReplyId and fatherMemberId hold the current reply target. They are set together when a
 * row's reply is tapped, and reset together when the keyboard hides or a post succeeds. onCreate
 * must call initView before initData and initClick, because both use the views and adapters that
 * initView looks up.
 */
package com.galtelor.onlinecourse.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.PersonPointListAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.ReplyDetailAdapter;
import com.galtelor.onlinecourse.personal_center.bean.ReplyDetailBean;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.result.GetPointReplyBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReplyDetailActivity extends BaseActivity {

  private RecyclerView recyclerView;
  private RecyclerView recyclerView_detail;

  private ReplyDetailAdapter adapter;
  private PersonPointListAdapter personPointListAdapter;
  
  /**
   * Read from the launch intent in onCreate, then sent with both the reply-list query and each new
   * post.
   */
  private String activeId = "";
  /**
   * These three fields together form the reply target sent by pushComment; replyClick always sets
   * all three and every reset clears all three, so they never describe two different targets.
   */
  private String replyType = "1";  // 评论类型  1:回复文章 2：回复评论
  private String fatherReplyId = "";  //回复评论的id（回复文章的时候为空）
  private String fatherMemberId = "";  //父级用户id
  private TextView replyCount;

  private LinearLayout mBackLl;
  private EditText mEditText;
  private TextView mSendBtn;

  private MemberPointBean bean;
  /**
   * Replaced by the server list on each successful load; its size is used for the count label and
   * for the refresh range after a like.
   */
  List<ReplyDetailBean> beanList = new ArrayList<>();

  /**
   * The bean argument is a JSON string of a MemberPointBean that initData parses; the extra keys
   * here must match the ones read in onCreate and initData.
   */
  public static void start(Context context, String activeId, String bean) {
    Intent intent = new Intent();
    intent.setClass(context, ReplyDetailActivity.class);
    intent.putExtra("activeId", activeId);
    intent.putExtra("MemberPointBeanStr", bean);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reply_detail);
    ImmersionBar.with(this)
        .statusBarColorTransformEnable(false)
        .keyboardEnable(true)
        .statusBarDarkFont(true, 0.2f)
        .statusBarColorInt(getResources().getColor(R.color.transparent))
        .init();
    // Read before initData runs, because getData sends this id to the server.
    activeId = getIntent().getStringExtra("activeId");
    initView();
    initData();
    initClick();
  }

  private void initClick() {
    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mSendBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String s = mEditText.getText().toString();
        // Blank input sends nothing and leaves the current reply target as it is.
        if (StringUtil.isEmpty(s)) {
          return;
        }
        pushComment(s);
      }
    });
    //监听键盘变化
    SoftKeyBoardListener.setListener(ReplyDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {

      }
      // Any keyboard hide returns the composer to replying to the entry, so a target picked from a
      // row lasts only while the keyboard stays open.
      @Override
      public void keyBoardHide(int height) {
        mEditText.setHint("发表评论");
        fatherReplyId = "";  //回复评论的id
        fatherMemberId = "";
        replyType = "1"; // 默认发表评论，键盘收起是都设置为发表评论状态
      }
    });
  }

  private void initView() {
    recyclerView_detail = findViewById(R.id.recyclerView_detail);
    recyclerView_detail.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    personPointListAdapter = new PersonPointListAdapter(mContext,true);
    recyclerView_detail.setAdapter(personPointListAdapter);
    
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    adapter = new ReplyDetailAdapter(mContext);
    adapter.setClickListener(new ReplyDetailAdapter.ClickListener() {
      @Override
      public void replyClick(ReplyDetailBean bean,boolean isAllReplyList) {
        replyType = "2";  //回复评论
        // In the full reply list the new reply attaches to the tapped reply's parent and names the
        // tapped member. Otherwise the tapped reply becomes the parent and no member is sent.
        if (isAllReplyList){
          fatherReplyId = bean.getFatherReplyId();
          fatherMemberId = bean.getMemberId();
        }else {
          fatherReplyId = bean.getReplyId();
          fatherMemberId = "";
        }
        // For a member named "Ann" the hint becomes "@Ann:", which shows who the reply will
        // address.
        String str = "@" + bean.getMemberName() + ":";
        mEditText.setHint(str);
        showInput();
      }

      @Override
      public void supportClick(ReplyDetailBean bean) {
        commentApprove(bean);
      }
    });
    recyclerView.setAdapter(adapter);
    // With change animations off, the full-range refresh after a like rebinds rows in place
    // instead of cross-fading them.
    SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
    defaultItemAnimator.setSupportsChangeAnimations(false);
    replyCount = findViewById(R.id.replyCount);
    mEditText = findViewById(R.id.edit_text);
    mSendBtn = findViewById(R.id.send_btn);
  }

  private void initData() {
    getData();
    //初始化默认数据
    String memberPointBeanStr = getIntent().getStringExtra("MemberPointBeanStr");
    // The header list always holds exactly one item: the entry parsed from the intent extra.
    bean = new Gson().fromJson(memberPointBeanStr, MemberPointBean.class);
    List<MemberPointBean> itemArrayList = new ArrayList<>();
    itemArrayList.add(bean);
    personPointListAdapter.setData(itemArrayList);
  }
  /**
   * Asks for page 1 with a page size of 999, so a single call returns the whole reply list.
   */
  private void getData(){
    APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
            .onGetPointReply(activeId,1,999)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<GetPointReplyBean>>() {
              @Override
              public void onSubscribe(Subscription s) {
                // Requests one item, because each call yields one server response.
                s.request(1);
              }
              @Override
              public void onNext(BaseHttpResult<GetPointReplyBean> result) {
                if (result.isSuccess()) {
                  beanList = result.getData().getReplyList();
                  // A null or empty list only sets the label to zero and does not call
                  // adapter.setData.
                  if (beanList != null && beanList.size()>0){
                    adapter.setData(beanList);
                    replyCount.setText(beanList.size()+"条评论");
                  }else {
                    replyCount.setText("0条评论");
                  }
                }
              }
              @Override
              public void onComplete() {
              }
              @Override
              public void onError(Throwable t) {
              }
            });
  }
  
  public void showInput(){
    mEditText.requestFocus();
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(mEditText,InputMethodManager.SHOW_IMPLICIT);
  }

  private void cleanEdittext(){
    ((Activity) mContext).runOnUiThread(() -> mEditText.setText(""));
  }

  public void hideSoftKeyboard() {
    View view = ((Activity) mContext).getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
  
  //发表评论
  private void pushComment(String comment){
    APIManager
        .getInstance()
        .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
        .onInsertPointReply(activeId,fatherReplyId,fatherMemberId,comment,replyType)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult>() {
              @Override
              public void onSubscribe(Subscription s) {
                s.request(1);
              }
              @Override
              public void onNext(BaseHttpResult result) {
                if (result.isSuccess()) {
                  ToastHelper.showToast(ReplyDetailActivity.this.mContext,"评论成功");
                  cleanEdittext();
                  hideSoftKeyboard();
                  fatherReplyId = "";
                  fatherMemberId = "";
                  replyType = "1";
                  // Because the target was reset first, later posts reply to the entry; initData
                  // reloads the replies and rebuilds the header row.
                  initData();
                } else {
                  ToastHelper.showToast(ReplyDetailActivity.this.mContext,result.getMessage().toString());
                }
              }
              @Override
              public void onComplete() {

              }
              @Override
              public void onError(Throwable t) {
              }
            });
  }

  private void commentApprove(ReplyDetailBean bean){
    APIManager
        .getInstance()
        .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
        .onInsertPointApprove(bean.getReplyId(),"2")  //点赞类型 2:帖子回复
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult>() {
          @Override
          public void onSubscribe(Subscription s) {
            s.request(1);
          }
          @Override
          public void onNext(BaseHttpResult result) {
            if (result.isSuccess()) {
              // Toggles the like locally after the server accepts the call. Any value other than
              // "0" counts as liked, so a like on "0" with count "4" gives "1" and "5", and a
              // second tap gives "0" and "4".
              if (bean.getIsLike().equals("0")){
                bean.setIsLike("1");
                ToastHelper.showToast(ReplyDetailActivity.this.mContext,"点赞成功");
                bean.setAppRoveCount(addOne(bean.getAppRoveCount()));
              }else {
                bean.setIsLike("0");
                ToastHelper.showToast(ReplyDetailActivity.this.mContext,"取消点赞");
                bean.setAppRoveCount(subOne(bean.getAppRoveCount()));
              }
              // Only the tapped bean is known here, not its position, so every row in the current
              // list is rebound.
              adapter.notifyItemRangeChanged(0,beanList.size());
            } else {
              ToastHelper.showToast(ReplyDetailActivity.this.mContext,result.getMessage().toString());
            }
          }
          @Override
          public void onComplete() {

          }
          @Override
          public void onError(Throwable t) {
          }
        });
  }

  /**
   * Turns "7" into "8"; a null or non-numeric count makes parseInt throw, and the count is then
   * returned unchanged.
   */
  private String addOne(String count){
    try {
      int i = Integer.parseInt(count);
      count = (i+1)+"";
    } catch (Exception ignored) {

    }
    return count;
  }

  /**
   * Turns "7" into "6"; like addOne, input that cannot be parsed comes back unchanged, and nothing
   * stops the result from going below zero.
   */
  private String subOne(String count){
    try {
      int i = Integer.parseInt(count);
      count = (i-1)+"";
    } catch (Exception ignored) {

    }
    return count;
  }
}
