/*
 * Binds one top-level reply row of the expandable list: author, time, message, avatar and a like
 * counter whose icon and color follow the reply's approve flag. setGenreTitle is the bind entry
 * point the adapter calls right after setListener. It reads the listener at once to decide whether
 * the more area is shown, then installs click handlers that pass the bound ReplyInfo back to that
 * listener.
 */
package com.galtelor.onlinecourse.discover.adapter.ReplyInfo;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.GroupViewHolder;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfo;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class ReplyInfoViewHolder extends GroupViewHolder {
    private TextView name, message, time;
    private ImageView head;
    private LinearLayout body_ll;
    private LinearLayout more_ll;
    private LinearLayout zan_ll;
    private TextView zanpoint;
    private ImageView zan_icon;
    private RelativeLayout LL1;
    private LinearLayout LL2;
    /**
     * Set by the adapter on each bind; when null, each click handler does nothing and the more
     * area is invisible.
     */
    private ReplyInfoAdapter.onClickListener listener;

    public void setListener(ReplyInfoAdapter.onClickListener listener) {
        this.listener = listener;
    }

    ReplyInfoViewHolder(View v) {
        super(v);
        name = v.findViewById(R.id.name);
        time = v.findViewById(R.id.time);
        message = v.findViewById(R.id.message);
        head = v.findViewById(R.id.head);
        body_ll = v.findViewById(R.id.body_ll);
        zan_ll = v.findViewById(R.id.zan_ll);
        zan_icon = v.findViewById(R.id.zan_icon);
        zanpoint = v.findViewById(R.id.zanpoint);
        more_ll = v.findViewById(R.id.more_ll);
    }

    void setGenreTitle(ExpandableGroup genre, int flatPosition) {
        // A group of any other type leaves the row as it was last bound, old click handlers
        // included.
        if (genre instanceof ReplyInfo) {
            final ReplyInfo parent = (ReplyInfo) genre;
            // INVISIBLE keeps the area's space, so the row layout is the same whether or not the
            // more action is allowed.
            more_ll.setVisibility((listener != null && listener.showLL2()) ? View.VISIBLE : View.INVISIBLE);
            more_ll.setOnClickListener(v -> {
                if (listener != null)
                    listener.moreFather(parent);
            });
            name.setText(parent.getMemberName());
            message.setText(parent.getReplyContent());
            time.setText(parent.getCreateTime());
            // A count of zero shows a fixed label instead of a number; for example 0 shows the
            // label and 3 shows 3.
            if (parent.getApproveCount() == 0)
                zanpoint.setText("赞");
            else
                zanpoint.setText(String.valueOf(parent.getApproveCount()));
            // Only the string "1" counts as approved; any other flag, null included, picks the
            // plain icon. The next line applies the same test to the text color, so icon and count
            // color always agree.
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(("1".equals(parent.getApproveFlag())) ? R.drawable.discuss_dianzan_2 : R.drawable.discuss_dianzan).into(zan_icon);
            zanpoint.setTextColor(("1".equals(parent.getApproveFlag())) ? Color.parseColor("#FF5F71") : Color.parseColor("#86889C"));
            // Circular avatar with the default user icon as placeholder and on error; the
            // application context keeps the load independent of a screen's lifecycle.
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(parent.getImageUrl()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    error(R.drawable.icon_no_user).
                    placeholder(R.drawable.icon_no_user).into(head);

            // Handlers are replaced on every bind and capture this call's reply, so taps on a
            // recycled row report the reply it now shows.
            body_ll.setOnClickListener(v -> {
                if (listener != null)
                    listener.clickFather(parent);
            });
            // A like tap changes neither the icon nor the count here; the row shows new values
            // only once it is bound again with updated data.
            zan_ll.setOnClickListener(v -> {
                if(listener!=null)
                    listener.clickZan(parent);

            });
        }
    }

    private void changeApprove(String replyId, boolean isApprove) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("communityId", replyId);
        params.put("approveType", "2");
        params.put("isApprove", isApprove ? "1" : "-1");
        NetRequestHelper.NoticePost(params, NetFunctionIdUtil.CONDITION_APPROVE, new IRequestListener() {
            @Override
            public void onSuccess(Object createObj) {
                JsonObject replyInfoJsonObject = new Gson().fromJson(createObj.toString(), JsonObject.class);
                replyInfoJsonObject.get("isApprove").getAsString();
            }

            @Override
            public void onFailed(Object o) {

            }
        });


    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
    }

    private void animateCollapse() {
    }

    private String getGapTime(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return f.format(ms);
    }
}
