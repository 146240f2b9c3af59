/*
 * Shows a list of answers in a RecyclerView. Each row has an avatar, name, content, time, like
 * state and delete icon, plus a nested list of replies that the row loads page by page.
 * onBindViewHolder draws a row from its AnswerEntity and wires its taps. Like, comment and delete
 * taps go out through the single OnClickListener, while expanding and collapsing replies is
 * handled here. Each AnswerEntity carries its own reply adapter, expand flag, current page and
 * has-next-page flag, so reply state survives row recycling. getAnswerCommentData fetches the next
 * page through CoursePresenter and updates both the entity and the row.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.AnswerCommentEntity;
import com.galtelor.onlinecourse.data.course.bean.AnswerCommentListRsp;
import com.galtelor.onlinecourse.data.course.bean.AnswerEntity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, loading avatars with Glide, and building each row's nested layout
     * manager and reply adapter.
     */
    protected Context context;

    private List<AnswerEntity> dataList = new ArrayList<>();

    public AnswerListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not notified by the
     * adapter. After setData(null) or addData(null) the field points to a new list, and a
     * reference returned earlier no longer reflects the rows.
     */
    public List<AnswerEntity> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click lambdas below capture this bind-time position and entity.
        AnswerEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(context).asBitmap().load(entity.getAnswerMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(viewHolder.iv_avatar);
        viewHolder.tv_name.setText(entity.getAnswerMemberName());
        viewHolder.tv_content.setText(entity.getAnswerContent());
        viewHolder.tv_time.setText(entity.getAnswerTime());
        // The filled like icon shows only when likeStatus is exactly the string "1". Any other
        // value, including null, shows the plain icon.
        viewHolder.iv_like.setImageResource("1".equals(entity.getLikeStatus()) ? R.drawable.ic_learng_like_check : R.drawable.ic_learng_like);
        // The count shows only when it is at least 1. For example, a count of 0 gives an empty
        // label, and 12 gives "12".
        viewHolder.tv_like.setText(entity.getLikeCount() >= 1 ? entity.getLikeCount() + "" : "");
        // The delete icon appears only when the answer's member id equals the member id held by
        // ACacheDataUtil.
        if (ACacheDataUtil.getInstance().getMemberId().equals(entity.getAnswerMemberId())) {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_del.setVisibility(View.GONE);
        }
        // With no replies, the whole reply area is hidden: the divider, the expand link, the
        // nested list and the collapse link.
        if (entity.getReplyNum() == 0) {
            viewHolder.view_line.setVisibility(View.GONE);
            viewHolder.tv_more.setVisibility(View.GONE);
            viewHolder.sub_recycler_view.setVisibility(View.GONE);
            viewHolder.tv_sub_hide.setVisibility(View.GONE);
        } else {
            // Collapsed: the list is hidden and the expand link shows the reply count. For
            // example, replyNum 5 formats to "展开5条评论回复".
            if (!entity.isExpand()) {
                viewHolder.sub_recycler_view.setVisibility(View.GONE);
                viewHolder.view_line.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setText(String.format("展开%d条评论回复", entity.getReplyNum()));
            } else {
                // Expanded with no further pages: the list and the collapse link show, and the
                // expand link and divider are hidden.
                if (!entity.isHasNextPage()) {
                    viewHolder.sub_recycler_view.setVisibility(View.VISIBLE);
                    viewHolder.view_line.setVisibility(View.GONE);
                    viewHolder.tv_more.setVisibility(View.GONE);
                    viewHolder.tv_sub_hide.setVisibility(View.VISIBLE);
                } else {
                    // Expanded with more pages to fetch: the expand link switches to a load-more
                    // label and shows alongside the list and the collapse link.
                    viewHolder.view_line.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setText("展开更多");
                    viewHolder.sub_recycler_view.setVisibility(View.VISIBLE);
                    viewHolder.tv_sub_hide.setVisibility(View.VISIBLE);

                }
            }
        }

        // The reply adapter is created once per entity and stored on it. Later binds reuse it, so
        // replies that are already loaded reappear without a new request.
        if (entity.getListAdapter() == null) {
            initChildCommentView(viewHolder, entity);
        } else {
            viewHolder.sub_recycler_view.setAdapter(entity.getListAdapter());
        }

        viewHolder.iv_like.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onLike(position, entity);
            }
        });

        viewHolder.cl_root.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onComment(entity);
            }
        });
        // The first tap marks the entity expanded and shows the list. Every tap, including the
        // first, then requests the next page. The page counter moves only after a successful
        // response.
        viewHolder.tv_more.setOnClickListener(view -> {
            if (!entity.isExpand()) {
                entity.setExpand(true);
                viewHolder.sub_recycler_view.setVisibility(View.VISIBLE);
                viewHolder.sub_recycler_view.setAdapter(entity.getListAdapter());
            }
            getAnswerCommentData(viewHolder, entity);

        });
        // Collapsing resets curPage to 0 and clears hasNextPage. The next expand therefore
        // requests page 1, which replaces the reply list instead of appending to it.
        viewHolder.tv_sub_hide.setOnClickListener(view -> {
            viewHolder.tv_sub_hide.setVisibility(View.GONE);
            entity.setExpand(false);
            viewHolder.sub_recycler_view.setVisibility(View.GONE);
            entity.setHasNextPage(false);
            entity.setCurPage(0);

            viewHolder.view_line.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setText(String.format("展开%d条评论回复", entity.getReplyNum()));
        });
        viewHolder.iv_del.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onDelete(position, entity);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list replaces the rows in place and keeps the same list object. Null swaps in a
     * new empty list. In both cases the whole list is redrawn.
     */
    public void setData(List<AnswerEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The notify call covers only the appended range. For example, with 5 rows and 3 added, it
     * starts at index 5 with count 3. A null list leaves the list empty.
     */
    public void addData(List<AnswerEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Gives the row's nested list a vertical LinearLayoutManager and a new reply adapter. Reply
     * taps are forwarded to clickListener with the owning answer's id, its reply adapter, or the
     * answer itself attached. The adapter is stored on the entity so later binds reuse it.
     */
    private AnswerCommentListAdapter initChildCommentView(ViewHolder viewHolder, AnswerEntity entity) {
        viewHolder.sub_recycler_view.setLayoutManager(new LinearLayoutManager(context));
        AnswerCommentListAdapter mAnswerCommentListAdapter = new AnswerCommentListAdapter(context);
        mAnswerCommentListAdapter.setClickListener(new AnswerCommentListAdapter.OnClickListener() {
            @Override
            public void onComment(AnswerCommentEntity commentEntity) {
                if (clickListener != null) {
                    clickListener.onSubComment(entity.getAnswerId(), commentEntity);
                }
            }

            @Override
            public void onLike(int position, AnswerCommentEntity commentEntity) {
                if (clickListener != null) {
                    // entity.getListAdapter() is read when the tap happens, and by then it holds
                    // the adapter created in this method.
                    clickListener.onSubLike(position, commentEntity, entity.getListAdapter());
                }
            }

            @Override
            public void onDelete(int position, AnswerCommentEntity commentEntity) {
                if (clickListener != null) {
                    clickListener.onSubDelete(position, commentEntity, entity);
                }
            }
        });
        viewHolder.sub_recycler_view.setAdapter(mAnswerCommentListAdapter);
        entity.setListAdapter(mAnswerCommentListAdapter);
        return mAnswerCommentListAdapter;

    }

    private void getAnswerCommentData(ViewHolder viewHolder, AnswerEntity entity) {
        // The page requested is one past curPage. For example, after a collapse curPage is 0, so
        // page 1 is requested.
        new CoursePresenter().getAnswerCommentList(entity.getAnswerId(), entity.getCurPage() + 1, 3, new DataRequestCallBack<AnswerCommentListRsp>() {
            @Override
            public void onSuccessful(AnswerCommentListRsp data) {
                entity.setHasNextPage(data.isHasNextPage());
                // curPage advances only inside this success path. If the request fails, the
                // counter is unchanged and the next tap asks for the same page again.
                entity.setCurPage(entity.getCurPage() + 1);
                List<AnswerCommentEntity> list = data.getList();
                if (list != null && !list.isEmpty()) {
                    // Page 1 replaces the reply list, so re-expanding after a collapse does not
                    // duplicate replies. Later pages append. A null or empty page leaves the reply
                    // list as it was.
                    if (entity.getCurPage() == 1) {
                        entity.getListAdapter().setData(list);
                    } else {
                        entity.getListAdapter().addData(list);
                    }
                }

                // The links follow the server's hasNextPage. The collapse link stays visible in
                // both branches.
                if (entity.isHasNextPage()) {
                    viewHolder.view_line.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setText("展开更多");
                    viewHolder.tv_sub_hide.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.view_line.setVisibility(View.GONE);
                    viewHolder.tv_more.setVisibility(View.GONE);
                    viewHolder.tv_sub_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failure leaves both the entity and the row as they were.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Optional. Every use is null-checked, so without a listener the like, comment and delete taps
     * (including those on replies) do nothing. Nested reply callbacks read this field at tap time,
     * so a listener set later still takes effect.
     */
    private OnClickListener clickListener;


    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The onSub methods report taps inside a row's reply list. onSubLike also receives that row's
     * reply adapter, onSubComment the owning answer's id, and onSubDelete the owning answer
     * entity.
     */
    public interface OnClickListener {
        void onComment(AnswerEntity entity);

        void onLike(int position, AnswerEntity entity);

        void onDelete(int position, AnswerEntity entity);

        void onSubLike(int position, AnswerCommentEntity entity, AnswerCommentListAdapter mAnswerCommentListAdapter);

        void onSubComment(String answerId, AnswerCommentEntity entity);

        void onSubDelete(int position, AnswerCommentEntity entity, AnswerEntity answerEntity);
    }

    /**
     * ButterKnife.bind in the constructor fills all twelve fields from the inflated
     * layout_item_answer view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.sub_recycler_view)
        RecyclerView sub_recycler_view;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_sub_hide)
        TextView tv_sub_hide;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
