/*
 * Binds team members as avatar-only items for a team settings list. Each avatar shows the member's
 * picture and a color taken from the account. Tapping it opens the current user's own profile page
 * when the account matches the logged-in one, and a contact page for that account otherwise.
 */
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamSettingUserItemBinding;
import com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils;

/** 群设置成员列表Adapter */
public class TeamSettingMemberAdapter
    extends TeamCommonAdapter<UserInfoWithTeam, TeamSettingUserItemBinding> {

  public TeamSettingMemberAdapter(Context context, Class<TeamSettingUserItemBinding> cls) {
    super(context, cls);
  }

  @Override
  public void onBindViewHolder(
      TeamSettingUserItemBinding binding,
      int position,
      @NonNull UserInfoWithTeam data,
      int itemType) {
    // A null user info takes the fallback branch, which colors the avatar from the team member's
    // account.
    NimUserInfo userInfo = data.getUserInfo();
    // Without user info the avatar is reset and its click listener removed.
    if (userInfo != null) {
      binding.cavUserIcon.setData(
          userInfo.getAvatar(),
          data.getName(),
          ColorUtils.avatarColor(data.getUserInfo().getAccount()));
      // The account is compared when the avatar is tapped, not when it is bound.
      binding.cavUserIcon.setOnClickListener(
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
          });
    } else {
      binding.cavUserIcon.setData(
          null, data.getName(), ColorUtils.avatarColor(data.getTeamInfo().getAccount()));
      // The listener is cleared because recycled items would otherwise keep the previous member's
      // navigation.
      binding.cavUserIcon.setOnClickListener(null);
    }
  }
}
