/*
 * Hosts a team chat screen: it resolves the team from the launching intent (directly or by an SDK
 * query), then refreshView installs a global chat UI config, starts a course-info request and adds
 * the chat fragment. The bottom partner bar, the trimmed pop and input menus, and the course tip
 * banner are all configured here. The course request's callbacks toggle the fragment's "more"
 * panel and the tip banner in opposite ways, so at most one of them is shown. refreshView needs
 * teamInfo set and runs only once initChat has resolved the team.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.uio.ChatKitClient;
import com.netease.yunxin.kit.chatkit.uio.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.uio.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.uio.builder.TeamChatFragmentBuilder;
import com.netease.yunxin.kit.chatkit.uio.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.uio.page.fragment.ChatTeamFragment;
import com.netease.yunxin.kit.chatkit.uio.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.uio.view.popmenu.ChatPopMenuAction;
import com.netease.yunxin.kit.chatkit.uio.view.popmenu.IChatPopMenu;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_im.bean.ChatTipInfo;
import com.galtelor.onlinecourse.module_im.view.IMBottomPartnerView;
import com.galtelor.onlinecourse.module_partner.activity.ShareStudyActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.discussmode.DiscussListActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.wrong_question.WrongQuestionActivity;

import java.util.LinkedHashMap;
import java.util.List;

public class ChatTeamActivity extends ChatBaseActivity {

  private static final String TAG = "ChatGroupActivity";
  ChatTeamFragment chatFragment;

  @BindView(R.id.course_tip_ll)
  RelativeLayout course_tip_ll;
  @BindView(R.id.course_tip_num)
  TextView course_tip_num;

  Team teamInfo;
  String teamId;

  /**
   * Filled by a successful getTeamInfo response and read later by the tip banner's click listener
   * for the course id and type.
   */
  ChatTipInfo courseCount;

  @Override
  public void initChat() {
    teamInfo = (Team) getIntent().getSerializableExtra("chat_account");
    teamId = getIntent().getStringExtra("chat_account_id");
    // The page can start from a Team object, an id, or both; only when both are missing is there
    // nothing to load, so the activity closes.
    if (teamInfo == null && TextUtils.isEmpty(teamId)) {
      ALog.e("ChatKit-UI", TAG, "team info is null && team id is null" + teamId);
      finish();
      return;
    }
    // With no id extra, the passed Team is used as-is and supplies teamId; with an id, the team is
    // fetched first and the view is built only on success, while both failure paths show the code
    // or message and close the page.
    if (TextUtils.isEmpty(teamId)) {
      teamId = teamInfo.getId();
      refreshView();
    } else {
      NIMClient.getService(TeamService.class)
          .queryTeam(teamId)
          .setCallback(
              new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                  teamInfo = param;
                  refreshView();
                }

                @Override
                public void onFailed(int code) {
                  ToastHelper.showToastCenterLong(ChatTeamActivity.this,"获取群详情错误,code:"+code);
                  finish();
                }

                @Override
                public void onException(Throwable exception) {
                  ToastHelper.showToastCenterLong(ChatTeamActivity.this,"获取群详情错误,exception:"+exception.getMessage());
                  finish();
                }
              });
    }
  }

  /**
   * Requires teamInfo to be non-null; it is called either right after reading the intent or from
   * the queryTeam success callback.
   */
  private void refreshView() {

    ChatUIConfig chatUIConfig = new ChatUIConfig();
    // Only teams whose extension equals "1" get the partner bar with three actions; every other
    // team has the bottom layout emptied instead.
    if(teamInfo.getExtension()!=null && "1".equals(teamInfo.getExtension())){
      chatUIConfig.chatViewCustom = (view -> {
        FrameLayout chatBodyBottomLayout = view.getChatBodyBottomLayout();
        IMBottomPartnerView imBottomPartnerView = new IMBottomPartnerView(this);
        chatBodyBottomLayout.addView(imBottomPartnerView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        imBottomPartnerView.setOnItemClick(index -> {
          switch (index){
            case 1://错题流
              WrongQuestionActivity.start(this);
              break;
            case 2://分享学习

              // The dialog stays up until onResult finishes, and it is dismissed there whatever
              // the result code.
              DialogMaker.showProgressDialog(this,"正在加载");
              StringBuilder builder = new StringBuilder();
              // The current user's IM account is the IM_HEAD prefix followed by the cached member
              // id, and it is used below to leave the user out of the share list.
              String accIdSelf = NetFunctionIdUtil.IM_HEAD + ACacheDataUtil.getInstance().getMemberId();

              // Falls back to teamInfo's id when teamId is null.
              NIMClient.getService(TeamService.class).queryMemberList(teamId!=null?teamId:teamInfo.getId())
                  .setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {

                      if (result != null && result.size() > 0) {
                        // Despite its name, hasSelf turns true once the first account is appended,
                        // so a comma goes before every account but the first; for members a, self
                        // and b the result is "a,b".
                        boolean hasSelf = false;
                        for (int i = 0 ; i < result.size(); i++) {
                          String accId = result.get(i).getAccount();
                          // A member is skipped when its account appears anywhere inside the
                          // user's own account string.
                          if(!accIdSelf.contains(accId)){//自己不加入选择
                            if (hasSelf) {
                              builder.append(",");
                            } else {
                              hasSelf = true;
                            }
                            builder.append(accId);
                          }
                        }
                        // When no other member remains, no page opens and only the dialog is
                        // dismissed.
                        if(!TextUtils.isEmpty(builder.toString())){
                          Intent intent = new Intent(ChatTeamActivity.this, ShareStudyActivity.class);
                          intent.putExtra("KEY_MEMBER_ID_IM",builder.toString());
                          startActivity(intent);
                        }
                      }
                      DialogMaker.dismissProgressDialog();
                    }
                  });


              break;
            case 3://讨论组
              DiscussListActivity.start(this,teamInfo.getId(),"2");
              break;
            default:
              break;
          }
        });
      });
    }else{
      chatUIConfig.chatViewCustom = (view -> {
        FrameLayout chatBodyBottomLayout = view.getChatBodyBottomLayout();
        chatBodyBottomLayout.removeAllViews();
      });
    }
    MessageProperties messageProperties = new MessageProperties();
    chatUIConfig.messageProperties = messageProperties;
    chatUIConfig.chatPopMenu =
        new IChatPopMenu() {
          @Override
          public List<ChatPopMenuAction> customizePopMenu(
              List<ChatPopMenuAction> menuItems, ChatMessageBean data) {
            if (menuItems != null) {
              // Scans from the end, removes only the last pin entry found and returns straight
              // away; a null list is passed back unchanged.
              for (int i = menuItems.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(menuItems.get(i).getAction(), "POP_ACTION_PIN")) {
                  menuItems.remove(i);
                  return menuItems;
                }
              }
              return menuItems;
            }
            return menuItems;
          }
        };
    chatUIConfig.chatInputMenu =
        new IChatInputMenu() {
          @Override
          public List<ActionItem> customizeInputMore(List<ActionItem> more) {
            // 屏蔽掉视频聊天按钮
            for (int i = 0; i < more.size(); i++) {
              // Only the first video-call entry is removed; the break stops the loop before the
              // index shift after remove can matter. The trimmed list is then handed to the
              // interface's default customization.
              if (TextUtils.equals(more.get(i).getAction(), "ACTION_TYPE_VIDEO_CALL")) {
                more.remove(i);
                break;
              }
            }
            return IChatInputMenu.super.customizeInputMore(more);
          }
        };
    // The config is installed on ChatKitClient before the fragment below is built.
    ChatKitClient.setChatUIConfig(chatUIConfig);

    // The request starts before chatFragment is assigned, yet both of its callbacks call
    // refreshConfig, which dereferences chatFragment, so they must not run before the assignment
    // below.
    getTeamInfo(teamId);



    chatFragment = new TeamChatFragmentBuilder().build();
    Bundle bundle = new Bundle();

    // The fragment gets the same keys the activity read, with teamId filled in, plus the optional
    // message to position on.
    bundle.putSerializable("chat_account", teamInfo);
    bundle.putSerializable("chat_account_id", teamId);
    IMMessage message = (IMMessage) getIntent().getSerializableExtra("chat_message");
    if (message != null) {
      bundle.putSerializable("chat_message", message);
    }
    chatFragment.setArguments(bundle);
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.container, chatFragment)
        .commitAllowingStateLoss();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    ALog.e("ChatKit-UI", TAG, "onNewIntent");
    // Relies on chatFragment, which refreshView assigns.
    chatFragment.onNewIntent(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.chat_activity;
  }

  /**
   * Posts the team id as groupChatId to the course-by-team endpoint; success shows the course tip
   * and hides the "more" panel, while failure does the reverse.
   */
  private void getTeamInfo(String teamId){
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("groupChatId", teamId);
    NetRequestHelper.BaseJsonPostNewNg(map, NetFunctionIdUtil.GET_COURSE_BY_TEAMID, new IRequestListener() {
      @Override
      public void onSuccess(Object o) {
        Gson gson = new Gson();
        // The response is parsed twice: its text into a JsonObject, then that tree into
        // ChatTipInfo.
        JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
        courseCount = gson.fromJson(jsonObject, ChatTipInfo.class);

        // Network callbacks may arrive off the main thread, so all view changes are posted to it.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refreshConfig(false);
            course_tip_ll.setVisibility(View.VISIBLE);
            // A member total of 12 is shown as "12人在学习".
            course_tip_num.setText(courseCount.getMemberTotal()+"人在学习");
            course_tip_ll.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CourseDetailV3Activity.start(ChatTeamActivity.this,courseCount.getCourseId(),courseCount.getCourseType(),"");
              }
            });
          }
        });

      }

      @Override
      public void onFailed(Object o) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refreshConfig(true);
            course_tip_ll.setVisibility(View.GONE);
          }
        });
      }
    });
  }

  /**
   * Passes the flag straight to the fragment's "more" panel, so chatFragment must already exist.
   */
  private void refreshConfig(boolean showMore){
    chatFragment.setShowMoreView(showMore);
  }

}
