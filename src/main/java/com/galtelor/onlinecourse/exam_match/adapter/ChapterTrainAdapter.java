/*
 * Renders a tree of knowledge points as nested lists. Each row shows a point's name, done/total
 * progress, a star rating and a level icon, and hosts a child RecyclerView driven by a new
 * ChapterTrainAdapter for its sub-points. The caller sets the outer adapter's listener. Each
 * nested adapter gets its own listener, which opens ExamDetailActivity for a tapped point and, on
 * an icon tap, flips the point's open flag and redraws that row. Open state lives on the PointBean
 * itself, so rebinding a row reproduces its expanded or collapsed look.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class ChapterTrainAdapter extends RecyclerView.Adapter<ChapterTrainAdapter.MyHolder> {

    private ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<QuestionHomeBean.PointBean> beanList = new ArrayList<>();
    /**
     * Both ids are passed unchanged to every nested adapter. catalogId1 also goes to
     * ExamDetailActivity when a nested row is tapped.
     */
    private String catalogId;
    private String catalogId1;

    public ChapterTrainAdapter(Context context, String catalogId, String catalogId1) {
        this.mContext = context;
        this.catalogId = catalogId;
        this.catalogId1 = catalogId1;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<QuestionHomeBean.PointBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chapter_train, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_image;
        ImageView imageView;
        TextView name;
        RecyclerView recyclerView;
        ChapterTrainAdapter adapter;
        TextView progress;
        AndRatingBar ratingBar;
        View line;
        QuestionHomeBean.PointBean bean;


        public MyHolder(View itemView) {
            super(itemView);
            ll_image = itemView.findViewById(R.id.ll_image);
            line = itemView.findViewById(R.id.line);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Each holder builds its child adapter once, and that adapter's own holders build
            // theirs, so the tree can nest to any depth.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            adapter = new ChapterTrainAdapter(mContext, catalogId, catalogId1);
            adapter.setClickListener(new ClickListener() {
                @Override
                public void onClick(QuestionHomeBean.PointBean bean) {
                    ExamDetailActivity.startForPoint(mContext, bean.getPointId(), catalogId1);
                }

                @Override
                public void openClick(QuestionHomeBean.PointBean bean, int position) {
                    // Only the bean's flag changes here, and only that one row is redrawn. Its
                    // init then picks the open or closed icon and shows or hides its child list
                    // from the flag.
                    bean.setOpen(!bean.isOpen());
                    adapter.notifyItemChanged(position);
                }
            });
            recyclerView.setAdapter(adapter);

            progress = itemView.findViewById(R.id.progress);
            ratingBar = itemView.findViewById(R.id.ratingbar);
        }

        public void init(final int position) {
            bean = beanList.get(position);

            // Listeners are reattached on every bind so they capture this row's bean and position.
            // clickListener must be set before any tap.
            ll_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.openClick(bean, position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });

            name.setText(bean.getPointName());

            // Shows the raw counts, for example "3/10" for 3 done out of 10.
            progress.setText(bean.getSubjectDoCount() + "/" + bean.getSubjectCount());

            // Default icon for any hierarchy id the switches below don't match. With children, ids
            // "1" to "3" choose an open or closed icon by the bean's open flag. Without children,
            // only ids "1" and "2" have their own no-child icon; id "3" and any other id keep this
            // one.
            Integer image = R.drawable.level3_nochild;
            if (bean.getPointList() != null && bean.getPointList().size() > 0) {
                if (bean.isOpen()) {
                    switch (bean.getHierarchyId()) {
                        case "1":
                            image = R.drawable.level1_open;
                            break;
                        case "2":
                            image = R.drawable.level2_open;
                            break;
                        case "3":
                            image = R.drawable.level3_open;
                            break;
                    }
                } else {
                    switch (bean.getHierarchyId()) {
                        case "1":
                            image = R.drawable.level1_close;
                            break;
                        case "2":
                            image = R.drawable.level2_close;
                            break;
                        case "3":
                            image = R.drawable.level3_close;
                            break;
                    }
                }
            } else {
                switch (bean.getHierarchyId()) {
                    case "1":
                        image = R.drawable.level1_nochild;
                        break;
                    case "2":
                        image = R.drawable.level2_nochild;
                        break;
                }
            }

            Glide.with(mContext)
                    .asBitmap()
                    .load(image)
                    .skipMemoryCache(true)
                    .into(imageView);

            // Only top-level rows (id "1") show the divider. INVISIBLE rather than GONE keeps the
            // divider's space in the layout for other levels.
            if (bean.getHierarchyId() != null && bean.getHierarchyId().equals("1")) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.INVISIBLE);
            }

            try {
                // The done fraction is cut to whole tenths, then halved into stars. For example, 1
                // of 4 gives 0.25, which becomes 2 tenths and 1 star, and 10 of 10 gives 5 stars.
                // If either count fails to parse, the exception is caught and the bar keeps its
                // previous rating.
                float percent = Float.parseFloat(bean.getSubjectDoCount()) / Float.parseFloat(bean.getSubjectCount());
                int rating = (int) (percent / 0.1f);
                ratingBar.setRating(rating / 2f);
            } catch (Exception e) {
            }


            // 实现子Recycler
            if (bean.getPointList() != null && bean.getPointList().size() > 0) {
                // Leaf rows skip this branch and have the child list hidden instead.
                adapter.setData(bean.getPointList());
                // The child list is refilled on each bind and is visible only while this point is
                // open.
                recyclerView.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(QuestionHomeBean.PointBean bean);

        void openClick(QuestionHomeBean.PointBean bean, int position);
    }


}
