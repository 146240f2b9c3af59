/*
 * Binds team members into list rows and filters them by a search key. Each row shows the member's
 * name, an owner badge and an avatar; tapping the avatar or name opens the current user's own
 * profile page or a contact page for anyone else. addDataList feeds the inherited dataSource and
 * also keeps a full copy in backupTotalData. filter rebuilds dataSource from that copy: an empty
 * key restores every row, and any other key keeps only the matches, ranked by a search score. The
 * copy must be filled through addDataList before filter is used.
 */
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamMemberListItemBinding;
import com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils;
import com.netease.yunxin.kit.teamkit.ui.utils.FilterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 群成员列表Adapter */
public class TeamMemberListAdapter extends TeamCommonAdapter<UserInfoWithTeam, TeamMemberListItemBinding> {

  /**
   * Fixed at construction; the owner badge can only appear when this is an Advanced team.
   */
  private final TeamTypeEnum teamTypeEnum;
  /**
   * Every loaded member, unfiltered; it stays null until the first addDataList call and is the
   * only source filter reads from.
   */
  private List<UserInfoWithTeam> backupTotalData;
  private boolean showGroupIdentify = false;

  public TeamMemberListAdapter(
      Context context, TeamTypeEnum typeEnum, Class<TeamMemberListItemBinding> memberListItemCls) {
    super(context, memberListItemCls);
    this.teamTypeEnum = typeEnum;
  }

  /**
   * Read at bind time, so a change only reaches rows that are bound again afterwards.
   */
  public void setGroupIdentify(boolean showGroupIdentify) {
    this.showGroupIdentify = showGroupIdentify;
  }

  @Override
  public void onBindViewHolder(
      TeamMemberListItemBinding binding, int position, @NonNull UserInfoWithTeam data, int type) {
    binding.tvUserName.setText(data.getName());
    // The badge shows only when showGroupIdentify is false, the member's type is Owner and the
    // team is Advanced; any other combination hides it.
    if (!showGroupIdentify
        && data.getTeamInfo().getType() == TeamMemberType.Owner
        && teamTypeEnum == TeamTypeEnum.Advanced) {
      binding.tvIdentify.setVisibility(View.VISIBLE);
    } else {
      binding.tvIdentify.setVisibility(View.GONE);
    }

    UserInfo userInfo = data.getUserInfo();
    // Without user info the avatar is reset and the click listeners are removed.
    if (userInfo != null) {
      binding
          .cavUserIcon
          .setData(
              userInfo.getAvatar(), data.getName(), ColorUtils.avatarColor(userInfo.getAccount()));
      // One listener serves both the avatar and the name, and it compares against the logged-in
      // account each time it is tapped.
      View.OnClickListener clickListener =
          view -> {
            if (TextUtils.equals(userInfo.getAccount(), IMKitClient.account())) {
              XKitRouter.withKey("imkit://mine/userInfo.page")
                  .withContext(view.getContext())
                  .navigate();
            } else {
              XKitRouter.withKey("imkit://contact/userInfo.page")
                  .withContext(view.getContext())
                  .withParam("contact_accountId", userInfo.getAccount())
                  .navigate();
            }
          };
      binding.cavUserIcon.setOnClickListener(clickListener);
      binding.tvUserName.setOnClickListener(clickListener);
    } else {
      binding
          .cavUserIcon
          .setData(
              null, data.getName(), ColorUtils.avatarColor(data.getTeamInfo().getAccount()));
      // Rows are recycled, so the listeners are cleared to keep a tap from opening the previous
      // member's page.
      binding.cavUserIcon.setOnClickListener(null);
      binding.tvUserName.setOnClickListener(null);
    }
  }

  @Override
  public void addDataList(List<UserInfoWithTeam> data, boolean isClear) {
    // The base adapter is updated first; the copy below is then kept in step with it.
    super.addDataList(data, isClear);
    // filter() always works on this copy. A clearing call replaces it; otherwise the list is appended.
    if (isClear || backupTotalData == null) {
      backupTotalData = new ArrayList<>(data);
    } else {
      backupTotalData.addAll(data);
    }
  }

  public void filter(CharSequence key) {
    if (TextUtils.isEmpty(key)) {
      updateDataAndNotify(backupTotalData);
    } else {
      List<UserInfoWithTeam> filteredList =
          FilterUtils.filter(
              backupTotalData,
              t -> {
                // A name match is checked before an account match; the score is the length of the
                // matched field, so shorter matches sort earlier.
                if (t.getName().contains(key)) {
                  t.setSearchPoint(t.getName().length());
                  return true;
                } else if (t.getTeamInfo().getAccount().contains(key)) {
                  // The offset of 100 ranks account matches after name matches of normal length:
                  // the name "Amy" scores 3, while the account "user01" scores 106.
                  t.setSearchPoint(t.getTeamInfo().getAccount().length() + 100);
                  return true;
                } else return false;
              });
      // The sort is ascending by score, and null entries go to the end.
      Collections.sort(
          filteredList,
          (o1, o2) -> {
            if (o1 == o2) {
              return 0;
            }
            if (o1 == null) {
              return 1;
            }
            if (o2 == null) {
              return -1;
            }
            return o1.getSearchPoint() - o2.getSearchPoint();
          });
      updateDataAndNotify(filteredList);
    }
  }

  /**
   * Replaces the contents of the inherited dataSource in place and redraws the whole list, because
   * any row may have changed.
   */
  private void updateDataAndNotify(List<UserInfoWithTeam> adding) {
    dataSource.clear();
    dataSource.addAll(adding);
    notifyDataSetChanged();
  }
}
