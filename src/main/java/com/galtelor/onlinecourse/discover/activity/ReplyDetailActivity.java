/*
 * Takes a reply id through start and builds a list whose inline adapter draws each child reply's
 * name, text and avatar. It then calls load, which asks the server for that reply's children and,
 * on success, swaps them into the list on the UI thread. The replies list is the one shared state:
 * the adapter reads it, and only the UI-thread block in load writes it.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfoChildBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 回复详情: the replies under one reply of a community post.
 */
public class ReplyDetailActivity extends BaseActivity {
    private String replyId;
    /**
     * Read by the adapter and replaced by load. It is only changed inside runOnUiThread, as
     * RecyclerView requires.
     */
    private final List<ReplyInfoChildBean> replies = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Puts replyId into the intent; it is the one extra onCreate reads.
     */
    public static void start(Context context, String replyId) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("replyId", replyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_reply_detail);
        replyId = getIntent().getStringExtra("replyId");
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_reply_child, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ReplyInfoChildBean bean = replies.get(position);
                View v = holder.itemView;
                ((TextView) v.findViewById(R.id.name)).setText(bean.getMemberName());
                ((TextView) v.findViewById(R.id.message)).setText(bean.getReplyContent());
                // The icon_no_user drawable stands in when the avatar cannot be loaded.
                Glide.with(v).load(bean.getImageUrl()).error(R.drawable.icon_no_user).into((ImageView) v.findViewById(R.id.head));
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Runs once per creation; nothing reloads the list later.
        load();
    }

    private void load() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("replyId", replyId);
        NetRequestHelper.NoticeGet(map, NetFunctionIdUtil.CONDITION_REPLY_LIST2, new IRequestListener() {
            @Override
            public void onSuccess(Object objectInfo) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(objectInfo.toString(), JsonObject.class);
                // TypeToken carries the generic list type that erasure would otherwise lose. A
                // missing "replyList" gives a null element, and Gson turns that into a null list,
                // hence the check below.
                List<ReplyInfoChildBean> list = gson.fromJson(jsonObject.get("replyList"), new TypeToken<List<ReplyInfoChildBean>>() {
                }.getType());
                runOnUiThread(() -> {
                    // Clearing first means each load replaces the list instead of appending to it;
                    // with no list the screen ends up empty.
                    replies.clear();
                    if (list != null) {
                        replies.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailed(Object objectInfo) {
                // The failure payload is shown as text, and a null payload shows as "null".
                showToast(String.valueOf(objectInfo));
            }
        });
    }
}
