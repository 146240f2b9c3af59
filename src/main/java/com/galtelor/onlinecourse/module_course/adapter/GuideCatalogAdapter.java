/*
 * Shows a catalog of collapsible sections, each a header with an arrow above a nested lesson list
 * driven by its own GuideCourseListAdapter. Each GuideMenuBean keeps its open flag: tapping a
 * header flips it, and binding applies it again along with the section's lessons and the playing
 * id. The two listeners are handed to the nested adapters when holders are built, so they must be
 * set before the list first lays out its rows. setPlayingVideo redraws all sections so every
 * nested adapter receives the new id.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.bean.GuideMenuBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuideCatalogAdapter extends RecyclerView.Adapter<GuideCatalogAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<GuideMenuBean> beanList = new ArrayList<GuideMenuBean>();
    private GuideCourseListAdapter.ClickListener clickListener;
    private ChildVideoAdapter.ChildClickListener childClickListener;
    /**
     * Passed to each nested adapter when its holder is built and again on every bind.
     */
    private String currentPlayingId;

    public GuideCatalogAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list empties the catalog instead of being ignored.
     */
    public void setData(List<GuideMenuBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_guide_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgArrow;
        LinearLayout LLTitle;
        GuideCourseListAdapter guideCourseListAdapter;
        MaxRecyclerView course_recyclerView;
        GuideMenuBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            LLTitle = itemView.findViewById(R.id.LLTitle);
            course_recyclerView = itemView.findViewById(R.id.course_recyclerView);
            course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));

            // Each holder builds one nested adapter and keeps it, so a recycled holder reuses it
            // for whatever section it shows next.
            guideCourseListAdapter = new GuideCourseListAdapter(mContext);
            guideCourseListAdapter.setPlayingItem(currentPlayingId);
            // The listeners are read here, once per holder; setting them later does not reach
            // holders that already exist.
            guideCourseListAdapter.setClickListener(clickListener);
            guideCourseListAdapter.setChildClickListener(childClickListener);
            course_recyclerView.setAdapter(guideCourseListAdapter);

            LLTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the arrow and list visibility from the current flag, then stores the
                    // flipped flag on the bean, so the state survives scrolling. For example,
                    // tapping a closed section shows arrow_up_1 and the list, and a later rebind
                    // keeps it open.
                    if (bean.isOpen()) {
                        imgArrow.setBackgroundResource(R.drawable.arrow_down_1);
                        course_recyclerView.setVisibility(View.GONE);
                    } else {
                        imgArrow.setBackgroundResource(R.drawable.arrow_up_1);
                        course_recyclerView.setVisibility(View.VISIBLE);
                    }
                    boolean open = bean.isOpen();
                    bean.setOpen(!open);
                }
            });
        }

        /**
         * The stored open flag is applied on bind, so a recycled holder shows the arrow and
         * visibility of the row it now shows.
         */
        public void init(int position) {
            bean = beanList.get(position);
            if (bean.isOpen()) {
                imgArrow.setBackgroundResource(R.drawable.arrow_up_1);
                course_recyclerView.setVisibility(View.VISIBLE);
            } else {
                imgArrow.setBackgroundResource(R.drawable.arrow_down_1);
                course_recyclerView.setVisibility(View.GONE);
            }
            guideCourseListAdapter.setPlayingItem(currentPlayingId);
            // Refilled with this section's lessons on each bind, so a recycled holder drops the
            // previous section's lessons.
            guideCourseListAdapter.setData(bean.getCatelogList());
        }
    }

    public void setChildClickListener(ChildVideoAdapter.ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setClickListener(GuideCourseListAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(CourseLessonEntity lessInfo);

    }

    /**
     * Stores the id without redrawing, so rows already on screen keep the old id until their next
     * bind.
     */
    public void setCurrentPlayingId(String videoIndexId) {
        currentPlayingId = videoIndexId;
    }

    /**
     * Stores the playing id and rebinds the sections so each nested list picks it up.
     */
    public void setPlayingVideo(String videoIndexId) {
        currentPlayingId = videoIndexId;
        notifyDataSetChanged();
    }
}
