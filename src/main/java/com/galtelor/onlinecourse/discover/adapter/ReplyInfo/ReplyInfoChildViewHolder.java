/*
 * Binds one nested reply row: author name, circular avatar and message text, with an @-mention
 * prefix when the reply answers another member. Each bind replaces the click handlers, so a
 * recycled row reports the bean it currently shows. The adapter calls setListener before
 * setArtist, and setArtist reads the listener right away to decide whether the more area is
 * visible.
 */
package com.galtelor.onlinecourse.discover.adapter.ReplyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfoChildBean;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ReplyInfoChildViewHolder extends ChildViewHolder {
    private TextView name, message;
    private ImageView head;
    private RelativeLayout body_ll;
    private LinearLayout more_ll;
    private LinearLayout down_ll;
    private RelativeLayout LL1;
    private LinearLayout LL2;
    private TextView status_tv;
    private TextView time_tv;
    private ImageView arrow_img;
    private ReplyInfoAdapter.onClickListener listener;

    public void setListener(ReplyInfoAdapter.onClickListener listener) {
        this.listener = listener;
    }

    ReplyInfoChildViewHolder(View v) {
        super(v);
        name = v.findViewById(R.id.name);
        message = v.findViewById(R.id.message);
        head = v.findViewById(R.id.head);
        body_ll = v.findViewById(R.id.body_ll);
        more_ll = v.findViewById(R.id.more_ll);

    }

    void setArtist(ReplyInfoChildBean replyInfoChildBean,  int flatPosition) {
        // INVISIBLE rather than GONE keeps the area's space, so the row layout does not shift
        // whether or not the callback allows the more action.
        more_ll.setVisibility((listener != null && listener.showLL2()) ? View.VISIBLE : View.INVISIBLE);
        more_ll.setOnClickListener(v -> {
            if (listener != null)
                listener.moreChild(replyInfoChildBean);
        });
        name.setText(replyInfoChildBean.getMemberName());
        String messageText = replyInfoChildBean.getReplyContent();

        // Without a parent member name the raw content is shown; with one, e.g. parent name X and
        // content hi, the text becomes the fixed reply prefix followed by @X:hi.
        if (!StringUtil.isEmpty(replyInfoChildBean.getFatherMemberName())) {
            String atName = "@" + replyInfoChildBean.getFatherMemberName();
            messageText = "回复" + atName + ":" + replyInfoChildBean.getReplyContent();
        }
        message.setText(messageText);
        // Loads the avatar cropped to a circle and shows the default user icon while loading and
        // when loading fails; the application context ties the request to the app rather than to a
        // screen's lifecycle.
        Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(replyInfoChildBean.getImageUrl()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                error(R.drawable.icon_no_user).
                placeholder(R.drawable.icon_no_user).into(head);

        // The lambda captures this call's bean, so a tap reports the reply now bound and not one
        // from an earlier use of the recycled view.
        body_ll.setOnClickListener(v -> {
            if (listener != null)
                listener.clickChild(replyInfoChildBean);
        });
    }

    private String getGapTime(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return f.format(ms);
    }
}
