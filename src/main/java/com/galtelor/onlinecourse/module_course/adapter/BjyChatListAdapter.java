/*
 * Shows chat messages as rows, each with a sender name and message text. addData appends one
 * message and setData replaces all of them, and both redraw the whole list. The Context is held
 * only through a WeakReference and is read each time a row view is inflated.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BjyChatListAdapter extends RecyclerView.Adapter<BjyChatListAdapter.BaseHolder> {

    /**
     * reference.get() is read at every row creation, not stored in a strong field.
     */
    protected WeakReference<Context> reference;
    private List<chatMsgBean> dataList = new ArrayList<>();

    public BjyChatListAdapter(Context context) {
        reference = new WeakReference<>(context);
    }

    public void addData(chatMsgBean chatMsgBean) {
        if (dataList != null) {
            dataList.add(chatMsgBean);
            // Appending a single message still notifies the whole data set.
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.add(chatMsgBean);
            notifyDataSetChanged();
        }
    }

    /**
     * chatMsgBeans must not be null, because addAll throws NullPointerException on a null
     * collection.
     */
    public void setData(List<chatMsgBean> chatMsgBeans) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(chatMsgBeans);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(chatMsgBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(reference.get()).inflate(R.layout.byj_chat_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // onCreateViewHolder always returns a ViewHolder, so this check passes for every row.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The holder type named in the adapter's generic signature. ViewHolder extends it with the two
     * text views.
     */
    class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends BaseHolder {
        private TextView member_name_txt;
        private TextView member_msg;
        private chatMsgBean msg;

        public ViewHolder(View itemView) {
            super(itemView);
            member_name_txt = itemView.findViewById(R.id.member_name_txt);
            member_msg = itemView.findViewById(R.id.member_msg);
        }

        /**
         * Copies the message's name and text into the row's two views.
         */
        public void init(chatMsgBean msg) {
            this.msg = msg;
            member_name_txt.setText(msg.getName());
            member_msg.setText(msg.getMsg());
        }
    }

    /**
     * Message holder. avatar is set only by the three-argument constructor and has no getter, so
     * rows show only name and msg.
     */
    public static class chatMsgBean {
        String name;
        String msg;
        String avatar;

        public chatMsgBean(String name, String msg, String avatar) {
            this.name = name;
            this.msg = msg;
            this.avatar = avatar;
        }

        /**
         * Leaves every field null until the setters fill them.
         */
        public chatMsgBean() {

        }

        public chatMsgBean(String name, String msg) {
            this.name = name;
            this.msg = msg;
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
