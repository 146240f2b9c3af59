/*
 * Connects ChooseGroupActivity to its layout under a given root view. The constructor puts the
 * contact list, the search field and the empty layout into the activity's fields, and routes
 * clicks on the back and confirm views to the activity's onViewClicked through debouncing
 * listeners. unbind undoes this once, clearing those fields and listeners; a second call throws.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.contact.ContactListView;

public class ChooseGroupActivity_ViewBinding implements Unbinder {
  private ChooseGroupActivity target;

  private View backLlView;

  private View idBtnConfirmView;

  public ChooseGroupActivity_ViewBinding(ChooseGroupActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGroupActivity_ViewBinding(final ChooseGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_listView, "field 'contactListView'", ContactListView.class);
    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "method 'onViewClicked'");
    idBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGroupActivity target = this.target;
    // target doubles as the "bound" flag, so unbinding twice fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListView = null;
    target.id_et_search = null;
    target.empty_layout = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
    idBtnConfirmView.setOnClickListener(null);
    idBtnConfirmView = null;
  }
}
