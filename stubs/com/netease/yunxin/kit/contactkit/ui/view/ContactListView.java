// Stand-in for NetEase XKit's contact list view (com.netease.yunxin.kit.contactkit.ui.view.ContactListView):
// shows the kit's contact_list_view layout (list, index bar, empty view).
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.netease.yunxin.kit.contactkit.ui.databinding.ContactListViewBinding;

public class ContactListView extends FrameLayout {
    private final ContactListViewBinding binding;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ContactListViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
