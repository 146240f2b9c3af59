/*
 * Binds the base list screen layout, a LinearLayout root holding a BackTitleBar, a ContactListView
 * and a tips TextView. inflate always ends in bind, which looks up the three views in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;

public final class BaseListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListView;

  @NonNull
  public final BackTitleBar title;

  @NonNull
  public final TextView tvTips;

  private BaseListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListView, @NonNull BackTitleBar title,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters come only from the layout itself and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the attach happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Setting id before each lookup keeps the missing id available after the break. For example,
      // a tree lacking both contact_listView and tv_Tips reports contact_listView.
      id = R.id.contact_listView;
      ContactListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.title;
      BackTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_Tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // passed.
      return new BaseListActivityLayoutBinding((LinearLayout) rootView, contactListView, title,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
