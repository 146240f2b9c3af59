/*
 * Wraps the FrameLayout root of the list item container layout with no child fields. bind only
 * checks the root for null and casts it, so it never looks anything up by id.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.contactkit.ui.R;

public final class ContactListItemContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContactListItemContainerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; addView does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.contact_list_item_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemContainerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView, even though
    // the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ContactListItemContainerLayoutBinding((FrameLayout) rootView);
  }
}
