/*
 * Wraps the team_setting_user_item layout, whose root view is itself the avatar. No child lookup
 * happens: bind casts the root to ContactAvatarView and uses it as both the root and cavUserIcon,
 * so any other root type fails the cast.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamSettingUserItemBinding implements ViewBinding {
  @NonNull private final ContactAvatarView rootView;

  /**
   * The same object as rootView, exposed under the name the adapters use.
   */
  @NonNull public final ContactAvatarView cavUserIcon;

  private TeamSettingUserItemBinding(
      @NonNull ContactAvatarView rootView, @NonNull ContactAvatarView cavUserIcon) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
  }

  @Override
  @NonNull
  public ContactAvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingUserItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching is done by hand afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.team_setting_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingUserItemBinding bind(@NonNull View rootView) {
    // Fails early on a null root, so the cast below always has a view to work on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ContactAvatarView cavUserIcon = (ContactAvatarView) rootView;

    return new TeamSettingUserItemBinding(
        (ContactAvatarView) rootView, cavUserIcon);
  }
}
