// Stand-in for NetEase XKit's contacts page body (com.netease.yunxin.kit.contactkit.ui.view.ContactLayout):
// shows the kit's contact_view_layout (title, header, contact list, bottom).
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.contactkit.ui.databinding.ContactViewLayoutBinding;

public class ContactLayout extends LinearLayout {
    private final ContactViewLayoutBinding binding;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ContactViewLayoutBinding.inflate(LayoutInflater.from(context), this);
    }
}
