/*
 * Binds the contact list layout: an empty-state FrameLayout with its TextView, a RecyclerView for
 * the list, and an IndexBar. Both inflate methods end in bind, which finds the four views in field
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.indexbar.IndexBar;

public final class ContactListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactEmptyTv;

  @NonNull
  public final FrameLayout contactEmptyView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final IndexBar indexBar;

  private ContactListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactEmptyTv, @NonNull FrameLayout contactEmptyView,
      @NonNull RecyclerView contactList, @NonNull IndexBar indexBar) {
    this.rootView = rootView;
    this.contactEmptyTv = contactEmptyTv;
    this.contactEmptyView = contactEmptyView;
    this.contactList = contactList;
    this.indexBar = indexBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the list layout itself; parent only shapes layout
    // parameters, and addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break leaves exactly that id for
      // the message. If contact_empty_tv and index_bar are both absent, only contact_empty_tv is
      // reported.
      id = R.id.contact_empty_tv;
      TextView contactEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyTv == null) {
        break missingId;
      }

      id = R.id.contact_empty_view;
      FrameLayout contactEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyView == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a wrong root type fails with
      // ClassCastException, not the missing-view error.
      return new ContactListViewBinding((ConstraintLayout) rootView, contactEmptyTv,
          contactEmptyView, contactList, indexBar);
    }
    // Resolves the failing id to its resource name and throws Resources.NotFoundException if it
    // has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
