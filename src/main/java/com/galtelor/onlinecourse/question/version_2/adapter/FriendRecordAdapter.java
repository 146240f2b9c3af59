/*
 * Lists friends' records for a question, one row per FriendListDTO, showing the name, the use time
 * and a round avatar. setData fills the adapter's own copy of the list, and RecyclerView then
 * creates holders from item_friend_question_record and binds each row through ViewHolder.init. The
 * listener, the state map and CheckId are stored and exposed through their setter and getters, but
 * the binding code does not read them.
 */
package com.galtelor.onlinecourse.question.version_2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendRecordAdapter extends RecyclerView.Adapter<FriendRecordAdapter.ViewHolder> {
    private List<SubjectCollInfoBean.FriendListDTO> dataList = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    private String CheckId = "";

    public FriendRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(FriendRecordAdapter.onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the old rows stay; otherwise the rows are replaced by a copy, so
     * later edits to the caller's list do not show until setData is called again.
     */
    public void setData(List<SubjectCollInfoBean.FriendListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_question_record, parent, false);
        return new FriendRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendRecordAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView friend_head;
        TextView friend_name_txt;
        TextView friend_time_txt;
        /**
         * The item last bound to this holder; init overwrites it on each bind because holders are
         * reused for other rows.
         */
        SubjectCollInfoBean.FriendListDTO bean;

        /**
         * The child views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(@NonNull View view) {
            super(view);

            friend_head = view.findViewById(R.id.friend_head);
            friend_name_txt = view.findViewById(R.id.friend_name_txt);
            friend_time_txt = view.findViewById(R.id.friend_time_txt);

        }

        public void init(SubjectCollInfoBean.FriendListDTO bean) {
            this.bean = bean;
            friend_name_txt.setText(bean.getMemberName());
            // The use time is shown with the "秒" suffix appended; a value of 12 displays as "12秒".
            friend_time_txt.setText(bean.getUseTime() + "秒");

            // The image is cropped to a circle, and the same default head drawable is used while
            // loading and when the load fails. Glide replaces the request on a recycled holder's
            // view, so an old avatar does not land on a new row.
            Glide.with(mContext).load(bean.getImageUrl()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img)
                    .into(friend_head);
        }

    }

    public interface onClickListener {
        void onClick(String id);
    }

    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }

    public String getCheckId() {
        return CheckId;
    }
}
