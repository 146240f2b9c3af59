/*
 * Lists blocked members, each with a round avatar, a name and an unblock button. Pressing the
 * button posts a BLOCK_OR_UNBLOCK request for that member with isBlack set to "-1". On success the
 * bean is removed on the UI thread, and once the list is empty the no-content TextView passed to
 * the constructor is shown. The context must be an Activity, since the success callback runs
 * through runOnUiThread.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import com.galtelor.onlinecourse.discover.bean.BlackListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShieldListAdapter extends RecyclerView.Adapter<ShieldListAdapter.ViewHolder> {

    private List<BlackListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Supplied by the caller; this adapter only ever makes it visible.
     */
    private TextView noContent;

    private LayoutInflater mLayoutInflater;

    public ShieldListAdapter(Context context,TextView textView) {
        mContext = context;
        noContent = textView;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_follow_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list empties the adapter. Otherwise the given elements replace the old ones.
     */
    public void setData(List<BlackListBean> list) {
        if (null != list) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView headImage;
        private TextView textView, isShield;// 为了复用item，也没去重命名

        private BlackListBean bean;

        ViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.img_head);
            textView = itemView.findViewById(R.id.tv_name);
            isShield = itemView.findViewById(R.id.tv_isFollow);
            // The listener sits on the button, not the whole row, so only the button sends the
            // request.
            isShield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 调用接口，取消屏蔽
                    String functionId = NetFunctionIdUtil.BLOCK_OR_UNBLOCK;

                    // A LinkedHashMap keeps the parameters in insertion order, with the member id
                    // first.
                    LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
                    paramMap.put("beBlackMemberId", bean.getBeBlackMemberId());
                    paramMap.put("isBlack", "-1");
                    NetRequestHelper.NoticePost(paramMap, functionId, new IRequestListener() {
                        @Override
                        public void onSuccess(final Object result) {
                            Log.i("testwxx","unblock");
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // remove uses equals, so the first element equal to the bound
                                    // bean is dropped. The size check then shows noContent when
                                    // the last member has been unblocked.
                                    dataList.remove(bean);
                                    notifyDataSetChanged();
                                    if (dataList.size() == 0) {
                                        noContent.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }

                        @Override
                        public void onFailed(Object error) {

                        }
                    });

                }
            });
        }

        public void init(BlackListBean bean) {
            this.bean = bean;
            // CircleCrop gives a round avatar, and icon_no_user replaces it when loading fails.
            // skipMemoryCache(true) keeps these bitmaps out of the memory cache, so each bind
            // loads them again from disk or network.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .skipMemoryCache(true)
                    .into(headImage);
            textView.setText(bean.getMemberName());
            // The button label is reset to the unblock text on every bind.
            isShield.setText("取消屏蔽");
        }

    }
}
