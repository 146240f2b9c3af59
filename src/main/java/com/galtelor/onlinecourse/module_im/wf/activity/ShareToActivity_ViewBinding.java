/*
 * Wires a ShareToActivity to its layout. The constructor first looks up five views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to three more
 * views, all of which forward to the activity's onViewClicked. Those three clickable views are
 * kept in this object's own fields so that unbind can detach their listeners later. Binding must
 * happen after the activity's content view is set, and unbind works only once.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.contact.ContactListView;

public class ShareToActivity_ViewBinding implements Unbinder {
  private ShareToActivity target;

  private View idLayoutGroup;

  private View idBtnSend;

  private View backLl;

  public ShareToActivity_ViewBinding(ShareToActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareToActivity_ViewBinding(final ShareToActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.contact_listView = Utils.findRequiredViewAsType(source, R.id.contact_listView, "field 'contact_listView'", ContactListView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    target.id_layout_bottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'id_layout_bottom'", ConstraintLayout.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    // All three clickable views share one handler, so onViewClicked has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.id_layout_group, "method 'onViewClicked'");
    idLayoutGroup = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on send does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_send, "method 'onViewClicked'");
    idBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already nulled.
    ShareToActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object lives on.
    target.contact_listView = null;
    target.empty_layout = null;
    target.id_layout_bottom = null;
    target.id_recycler_view = null;
    target.id_et_search = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    idLayoutGroup.setOnClickListener(null);
    idLayoutGroup = null;
    idBtnSend.setOnClickListener(null);
    idBtnSend = null;
    backLl.setOnClickListener(null);
    backLl = null;
  }
}
