/*
 * An adapter for the list of followed members. Each row shows a circular avatar, the member's name
 * and an unfollow button. The button posts a FOLLOW_OR_PASS request with the member's followId and
 * isFollow "-1". On success, work runs on the UI thread: the row is removed, a toast is shown, a
 * "PassFollow" broadcast is sent, and the empty-state text appears once the list is empty. Tapping
 * the row itself opens the member's personal page through MemberType. The context must be an
 * Activity, because the success handler casts it to one.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.bean.FollowListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.MemberType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {

    private List<FollowListBean> dataList = new ArrayList<>();
    private Context mContext;
    private TextView noContent;
    private LayoutInflater mLayoutInflater;

    /**
     * The adapter itself shows the noData view only after an unfollow removes the last row.
     * setData, addData and clearData never touch it.
     */
    public FollowListAdapter(Context context, TextView noData) {
        noContent = noData;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_follow_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list empties the adapter by swapping in a fresh list.
     */
    public void setData(List<FollowListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * A null list replaces all rows already loaded with an empty list.
     */
    public void addData(List<FollowListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView headImage;
        private TextView textView;
        private TextView isFollow;
        private FollowListBean bean;

        ViewHolder(View itemView) {
            super(itemView);

            headImage = itemView.findViewById(R.id.img_head);
            textView = itemView.findViewById(R.id.tv_name);
            isFollow = itemView.findViewById(R.id.tv_isFollow);

            // -1为取关
            isFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String operationId = NetFunctionIdUtil.FOLLOW_OR_PASS;
                    // A LinkedHashMap keeps the parameters in insertion order: followId first,
                    // then isFollow.
                    LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                    linkedHashMap.put("followId", bean.getFollowId());
                    linkedHashMap.put("isFollow", "-1");
                    NetRequestHelper.NoticePost(linkedHashMap, operationId, new IRequestListener() {
                        @Override
                        public void onSuccess(Object t) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // List.remove(Object) drops the first element equal to the
                                    // bean bound to this row, and then the whole list is
                                    // refreshed.
                                    dataList.remove(bean);
                                    notifyDataSetChanged();
                                    Toast.makeText(mContext, "取关成功", Toast.LENGTH_LONG).show();

                                    // Sends a broadcast with only the action "PassFollow" and no
                                    // extras.
                                    Intent intent = new Intent();
                                    intent.setAction("PassFollow");
                                    mContext.sendBroadcast(intent);

                                    // Checked after the removal, so the "暂无关注" text appears
                                    // exactly when the last followed member has been removed.
                                    if (dataList.size() == 0) {
                                        noContent.setVisibility(View.VISIBLE);
                                        noContent.setText("暂无关注");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(Object o) {

                        }
                    });
                }
            });

            // Tapping anywhere on the row except the button opens the member's page, using the
            // followId of the item bound most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberType.startPersonalActivity(mContext, bean.getFollowId());
                }
            });
        }

        public void init(FollowListBean listbean) {
            bean = listbean;
            // Loads the avatar as a circle-cropped bitmap, shows head_de_de_img on error, and
            // skips Glide's memory cache.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img)
                    .skipMemoryCache(true)
                    .into(headImage);
            textView.setText(bean.getMemberName());
            // Every row gets the same fixed button label, whatever the bean holds.
            isFollow.setText("取消关注");
        }
    }
}
