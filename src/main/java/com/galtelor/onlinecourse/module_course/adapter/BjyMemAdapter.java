/*
 * Shows a list of chat members, each row with a name and a circular avatar, and shows the teacher
 * strip on the first row only. Callers push rows through addData or setData, and both redraw the
 * whole list. Binding reads the row at the bound position from dataList. Views are inflated and
 * images loaded through the Context held weakly in reference, so the adapter does not by itself
 * keep that Context alive.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BjyMemAdapter extends RecyclerView.Adapter<BjyMemAdapter.BaseHolder> {
    /**
     * Held weakly so this adapter alone does not stop the Context from being collected; every
     * inflate and Glide call goes through get().
     */
    protected WeakReference<Context> reference;
    private List<chatMsgBean> dataList = new ArrayList<>();

    public BjyMemAdapter(Context context) {
        reference = new WeakReference<Context>(context);
    }


    /**
     * Appends one member and redraws every row rather than only the new one; the else branch
     * covers a list that has been set to null.
     */
    public void addData(chatMsgBean bean) {
        if (dataList != null) {
            dataList.add(bean);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.add(bean);
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the contents in place, so the caller's list is copied rather than kept; list must
     * not be null, since ArrayList.addAll throws on null.
     */
    public void setData(List<chatMsgBean> list) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(reference.get()).inflate(R.layout.byj_chat_men_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // onCreateViewHolder only ever builds ViewHolder, so this check only matters if another
        // BaseHolder subclass is added.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    class ViewHolder extends BaseHolder {
        private TextView member_name_txt;
        private ImageView icon_img_new;
        private LinearLayout teacher_ll;
        private chatMsgBean msg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            member_name_txt = itemView.findViewById(R.id.member_name_txt);
            icon_img_new = itemView.findViewById(R.id.icon_img_new);
            teacher_ll = itemView.findViewById(R.id.teacher_ll);
        }

        /**
         * Every view is set from the row on each bind, including teacher_ll, so a recycled row
         * never keeps the strip from the row it showed before.
         */
        public void init(chatMsgBean msg, int position) {
            this.msg = msg;

            member_name_txt.setText(msg.getName());
            // The bitmap is cropped to a circle; icon_no_user shows while the image loads and
            // stays if the load fails.
            Glide.with(reference.get())
                    .asBitmap()
                    .load(msg.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(icon_img_new);


            // Position 0 is taken as the teacher: with rows A, B, C only A shows the strip, and
            // after setData puts B first, B shows it.
            if (position == 0) {
                teacher_ll.setVisibility(View.VISIBLE);
            } else {
                teacher_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one member's data; the two-argument constructor leaves msg null.
     */
    public static class chatMsgBean {
        String name;
        String msg;
        String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public chatMsgBean() {
        }

        public chatMsgBean(String name, String msg, String avatar) {
            this.name = name;
            this.msg = msg;
            this.avatar = avatar;
        }

        public chatMsgBean(String name, String avatar) {
            this.name = name;
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
