/*
 * Feeds a RecyclerView with lesson-set rows and one extra footer row at the end. The footer's
 * more_icon shows only while needGetNext is true. getItemCount reports dataList.size() + 1, and
 * getItemViewType marks the position equal to that size as the footer, so the footer is always
 * last, even with no rows. setData replaces the rows and addData appends them; every change calls
 * notifyDataSetChanged, so the whole list rebinds. A tap on a row reaches the listener installed
 * by setListener, which picks a screen to open from the row's hierarchy id and product type.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeLessonAdapter extends RecyclerView.Adapter<HomeLessonAdapter.BaseHolder> {

    /**
     * View type for lesson rows, which are backed by dataList entries.
     */
    private static final int TYPE_CONTENT = 0;
    /**
     * View type for the single trailing row, which has no dataList entry.
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * Holds lesson rows only; the footer is the extra position at index dataList.size().
     */
    private List<LessonSetListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Decides whether the footer's more_icon is visible; NextHolder reads it when created and on
     * every bind.
     */
    private boolean needGetNext = false;

    public HomeLessonAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies a non-null list into the existing dataList; a null list swaps in an empty one,
     * leaving only the footer. For example, three items give getItemCount() == 4.
     */
    public void setData(List<LessonSetListBean> list) {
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
     * Stores the flag before notifying, so the footer rebinds with the new value in the same
     * refresh.
     */
    public void setData(List<LessonSetListBean> list,boolean needGetNext) {
        this.needGetNext = needGetNext;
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
     * After clearing, the footer remains, so getItemCount() becomes 1.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public boolean isNeedGetNext() {
        return needGetNext;
    }

    public void setNeedGetNext(boolean needGetNext) {
        this.needGetNext = needGetNext;
        // A full refresh is what rebinds the footer so it picks up the new flag.
        notifyDataSetChanged();
    }

    /**
     * Appends to the end, moving the footer to the new size; a null list replaces the rows with an
     * empty list.
     */
    public void addData(List<LessonSetListBean> list){
        needGetNext = needGetNext;
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();

        }
    }

    /**
     * Same as addData(list), but first records whether the footer should offer more.
     */
    public void addData(List<LessonSetListBean> list,boolean needGetNext){
        this.needGetNext = needGetNext;
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();

        }
    }

    /**
     * Item的点击事件回调
     */
    public interface IGridClickListener {
        void onClick(LessonSetListBean bean);
    }

    /**
     * Stays null until setListener runs; rows check for null, so taps do nothing before then.
     */
    private IGridClickListener listener;

    public void setListener(IGridClickListener listener) {
        // The installed listener opens a screen with mContext, so mContext must be able to start
        // activities.
        this.listener = new IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean bean) {
                // hierarchyId "0" means the product type picks the screen; any other or null id
                // opens LessonSetListActivity with name, id and type. Example: hierarchyId "0" and
                // productType "11" start NewVipCenterActivity with the lesson id.
                if (bean.getHierarchyId() != null && bean.getHierarchyId().equals("0")){
                    // A null product type, or one not listed below, leaves the tap with no effect.
                    if (bean.getProductType() != null){
                        switch (bean.getProductType()){
                            case "1":
                                // The lesson id is passed under the "courseId" extra.
                                mContext.startActivity(new Intent(mContext, CourseDetailV3Activity.class).putExtra("courseId",bean.getLessonId()));
                                break;
                            case "11":
                                NewVipCenterActivity.start(mContext, bean.getLessonId());
                                break;
                            case "12":
                            case "13":
                            case "16":
                            case "20":
                                // These four product types share one screen; the product type is
                                // passed so it travels with the lesson id.
                                NewCourseGuideActivity.start(mContext,  bean.getLessonId(),bean.getProductType());
                                break;
                            default:
                                break;
                        }
                    }
                }else {
                    LessonSetListActivity.start(mContext,bean.getLessonName(),bean.getLessonId(), bean.getProductType());
                }
            }
        };
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer rows and lesson rows use different layouts, chosen by getItemViewType.
        if (viewType == TYPE_FOOTER){
            return new NextHolder(LayoutInflater.from(mContext).inflate(R.layout.next_item_layout, parent, false));
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_lesson_item_layout, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Footer holders carry no per-position data, so they are only refreshed from needGetNext;
        // lesson rows are bound with position below dataList.size().
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).init(dataList.get(position));
        } else if (holder instanceof NextHolder){
            ((NextHolder) holder).init();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With five rows, positions 0–4 are content and position 5 is the footer.
        if (position == dataList.size()){
            return TYPE_FOOTER;
        }else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never zero.
        return dataList.size() + 1;
    }

    /**
     * Common supertype, so onCreateViewHolder can return either a lesson row or the footer.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Each holder builds its tag and teacher adapters once and reuses them on every bind.
     */
    class ViewHolder extends BaseHolder {

        private LinearLayout all_ll,vip_price_ll,free_icon;
        private ImageView lesson_icon;
        private TextView lesson_name,lesson_description,price_tv,count_txt,vip_price;
        private FlowTagLayout mMobileFlowTagLayout;
        private TagAdapter tagAdapter;
        private RecyclerView teacher_grid;
        private LessonTeacherAdapter teacherAdapter;
        /**
         * Last bound row, read when all_ll is tapped, so a recycled holder reports the row it
         * currently shows.
         */
        private LessonSetListBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vip_price_ll = itemView.findViewById(R.id.vip_price_ll);
            vip_price = itemView.findViewById(R.id.vip_price);
            all_ll = itemView.findViewById(R.id.all_ll);
            lesson_icon = itemView.findViewById(R.id.lesson_icon);
            lesson_name = itemView.findViewById(R.id.lesson_name);
            free_icon = itemView.findViewById(R.id.free_icon);
            lesson_description = itemView.findViewById(R.id.lesson_description);
            price_tv = itemView.findViewById(R.id.price_tv);
            count_txt = itemView.findViewById(R.id.count_txt);
            mMobileFlowTagLayout = itemView.findViewById(R.id.mobile_flow_layout);
            tagAdapter = new TagAdapter<>(mContext);
            mMobileFlowTagLayout.setAdapter(tagAdapter);
            teacher_grid = itemView.findViewById(R.id.teacher_grid);
            // Teachers scroll horizontally inside the row.
            teacher_grid.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            teacherAdapter = new LessonTeacherAdapter(mContext);
            teacher_grid.setAdapter(teacherAdapter);
            all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(bean);
                }
            });
        }


        /**
         * Fills every view on each bind, so a recycled holder shows nothing from its previous row.
         */
        public void init(LessonSetListBean bean) {
            this.bean = bean;
            lesson_name.setText(bean.getLessonName());
            lesson_description.setText(bean.getLessonNameSub());
            // The buy count is shown with a fixed text suffix.
            count_txt.setText(bean.getBuyCount() + "人学习");
            // A non-empty min price shows a range. For example, min "99" and max "199" give
            // "¥99-199"; otherwise only the max price is shown.
            if (bean.getMinPrice() != null && bean.getMinPrice().length() >0){
                price_tv.setText("¥" + bean.getMinPrice() + "-" + bean.getMaxPrice());
            }else {
                price_tv.setText("¥" + bean.getMaxPrice());
            }

            // With no labels the tag layout is hidden; otherwise its contents are replaced, not
            // appended.
            if (bean.getLessonLabelList() == null || bean.getLessonLabelList().size() == 0){
                mMobileFlowTagLayout.setVisibility(View.GONE);
            }else {
                mMobileFlowTagLayout.setVisibility(View.VISIBLE);
                tagAdapter.clearAndAddAll(bean.getLessonLabelList());
            }
            teacherAdapter.setData(bean.getLessonTeacherList());

            // Loads with the application context, rounds corners by 5 px, and shows the same
            // placeholder while loading and on failure.
            Glide.with(mContext.getApplicationContext())
                    .asBitmap().load(bean.getLessonImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .error(R.drawable.home_lesson_placeholder)
                    .placeholder(R.drawable.home_lesson_placeholder)
                    .into(lesson_icon);
            // The free badge appears only when an audition URL is present.
            if (bean.getAuditionUrl() != null && bean.getAuditionUrl().length() > 0){
                free_icon.setVisibility(View.VISIBLE);
            }else {
                free_icon.setVisibility(View.GONE);
            }

            // The VIP price row is shown only when StringUtils.isEmpty says the VIP price is not
            // empty.
            if (StringUtils.isEmpty(bean.getVipPrice())){
                vip_price_ll.setVisibility(View.GONE);
            }else {
                vip_price_ll.setVisibility(View.VISIBLE);
                vip_price.setText(bean.getVipPrice());
            }
        }
    }

    /**
     * Footer holder. Visibility of the more icon is read at creation and again on every bind, so
     * changing needGetNext shows after the next refresh.
     */
    class NextHolder extends BaseHolder {
        private TextView more_icon;
        public NextHolder(@NonNull View itemView) {
            super(itemView);
            more_icon = itemView.findViewById(R.id.more_icon);
            if (needGetNext){
                more_icon.setVisibility(View.VISIBLE);
            }else {
                more_icon.setVisibility(View.GONE);
            }
        }

        public void init(){
            more_icon.setVisibility(needGetNext ? View.VISIBLE : View.GONE);
        }


    }
}
