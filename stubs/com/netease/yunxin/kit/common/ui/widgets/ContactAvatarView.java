// Stand-in for NetEase XKit's avatar (com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView):
// the picture at the avatar address, or else the name's last two characters on the given colour.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ContactAvatarView extends FrameLayout {
    private final ImageView image;
    private final TextView nameText;
    private final GradientDrawable background = new GradientDrawable();

    public ContactAvatarView(Context context) {
        this(context, null);
    }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameText = new TextView(context);
        nameText.setGravity(Gravity.CENTER);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setBackground(background);
        addView(nameText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(String avatarUrl, String name, int color) {
        background.setColor(color);
        String text = name == null ? "" : name;
        nameText.setText(text.length() > 2 ? text.substring(text.length() - 2) : text);
        if (TextUtils.isEmpty(avatarUrl)) {
            image.setImageDrawable(null);
            image.setVisibility(GONE);
        } else {
            image.setVisibility(VISIBLE);
            Glide.with(this).load(avatarUrl).into(image);
        }
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
    }
}
