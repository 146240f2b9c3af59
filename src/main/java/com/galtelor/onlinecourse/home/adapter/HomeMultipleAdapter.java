/*
 * Feeds a RecyclerView of home-page entries from one list of HomeMultipleBean, and picks one of
 * three row layouts for each entry: a section heading, a course card or a points item. Each view
 * type maps to a holder subclass. onBindViewHolder only calls the holder's init(position), which
 * reads beanList directly, so the adapter and every holder share that one list. The type string
 * given at construction stays fixed for the adapter's life and switches course-card details such
 * as price style, click target, divider and tag groups. Course cards sort each bean's addition
 * tags into two nested group lists, shown by two MultipleItemAdapter instances.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.ShoppingDetailsActivity;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleAdapter extends RecyclerView.Adapter<HomeMultipleAdapter.BaseHolder> {

    private LayoutInflater mLayoutInflater;

    /**
     * Mode flag compared against "1" to "5" in MyHolder; it stays empty with the one-argument
     * constructor, so the null checks there only matter when null is passed to the two-argument
     * one.
     */
    private String type = "";

    /**
     * Backing list read by every holder at bind time; setData and addData replace it with a new
     * instance on null input, so a list obtained earlier from getBeanList then no longer reflects
     * the adapter.
     */
    private List<HomeMultipleBean> beanList = new ArrayList<>();

    private Context mContext;


    /**
     * Returns the live list itself, so changes made through it reach the rows but are not
     * announced to the RecyclerView.
     */
    public List<HomeMultipleBean> getBeanList() {
        return beanList;
    }

    public HomeMultipleAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public HomeMultipleAdapter(Context context,String type) {
        this.type = type;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces all rows. A non-null input is copied into the existing list, so later changes to
     * the caller's list do not reach the adapter; null empties the adapter by swapping in a new
     * list.
     */
    public void setData(List<HomeMultipleBean> data) {
        if (data != null){
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows and notifies only the new range: 5 existing rows plus 3 new gives size 8 and
     * notifyItemRangeInserted(5, 3). Null clears everything instead of appending.
     */
    public void addData(List<HomeMultipleBean> data) {
        if (data != null){
            beanList.addAll(data);
            notifyItemRangeInserted(beanList.size() - data.size(),data.size());

        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Course type "11" is checked before the title flag, so such an entry gets the points
        // layout even when isTitle() is true; otherwise titles map to 0 and all other entries to
        // 1.
        if (beanList.get(position).getCourseType() != null && beanList.get(position).getCourseType().equals("11")){
            return 2;
        }
        return beanList.get(position).isTitle() ? 0 : 1;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Explicit check, so a null parent fails here with a named message rather than later
        // inside inflate.
        if (parent == null) {
            throw new NullPointerException("parent is marked non-null but is null");
        }
        BaseHolder baseHolder;
        // View type 1 builds a course card, 2 a points item, and any other value (0 from
        // getItemViewType) a section heading.
        if (viewType == 1){
            View itemView = mLayoutInflater.inflate(R.layout.item_multiple_course,parent,false);
            baseHolder = new MyHolder(itemView);
        }else if (viewType == 2){
            View itemView = mLayoutInflater.inflate(R.layout.item_shouye_jifen,parent,false);
            baseHolder = new IntegralHolder(itemView);
        }else {
            View itemView = mLayoutInflater.inflate(R.layout.item_multiple_head,parent,false);
            baseHolder = new HeadHolder(itemView);
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position) {
        if (baseHolder == null) {
            throw new NullPointerException("baseHolder is marked non-null but is null");
        }
        // All binding lives in the holder subclasses; BaseHolder.init does nothing by itself.
        baseHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Common base so the adapter can bind every row type through one init(int) call.
     */
    public class BaseHolder extends RecyclerView.ViewHolder{
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView == null) {
                throw new NullPointerException("itemView is marked non-null but is null");
            }

        }

        public void init(int position){

        }
    }

    /**
     * Section heading row that only shows the bean's title name.
     */
    class HeadHolder extends BaseHolder{
        private TextView tv_title;
        private HomeMultipleBean bean;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView == null) {
                throw new NullPointerException("itemView is marked non-null but is null");
            }
            tv_title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            tv_title.setText(bean.getTitleName());
        }
    }

    /**
     * Course card row. Its views and the two nested tag lists are looked up and wired once per
     * holder, then refilled on every bind.
     */
    class MyHolder extends BaseHolder{

        LinearLayout LL_parent;
        ImageView imgCourse,imgLiving;
        TextView courseName,describe,price,finishFlag,videoDesc;
        View  line,line1;
        LinearLayout LL_isLiving,LL_recommend;
        FlowTagLayout flowTagLayout;
        HomeMultipleTagAdapter multipleTagAdapter;
        MaxRecyclerView multipleItemRv,Rv_multiple_item_two;
        RelativeLayout rlLivingStatus;
        TextView tv_recommendCount,livingStatus,score,teacherName,beginTime;
        HomeMultipleBean bean;
        MultipleItemAdapter multipleItemAdapter,multipleItemTwoAdapter;


        MyHolder(@NonNull View itemView) {
            super(itemView);

            LL_parent = itemView.findViewById(R.id.LL_parent);
            finishFlag = itemView.findViewById(R.id.finishFlag);
            videoDesc = itemView.findViewById(R.id.videoDesc);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            multipleTagAdapter = new HomeMultipleTagAdapter(mContext);
            flowTagLayout.setAdapter(multipleTagAdapter);
            tv_recommendCount = itemView.findViewById(R.id.tv_recommendCount);
            LL_recommend = itemView.findViewById(R.id.LL_recommend);
            Rv_multiple_item_two = itemView.findViewById(R.id.Rv_multiple_item_two);
            // Each nested list gets its own vertical LinearLayoutManager, because a layout manager
            // can be attached to only one RecyclerView.
            Rv_multiple_item_two.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
            multipleItemRv = itemView.findViewById(R.id.Rv_multiple_item);
            multipleItemRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
            LL_isLiving = itemView.findViewById(R.id.LL_isLiving);
            imgCourse = itemView.findViewById(R.id.img_course);
            imgLiving = itemView.findViewById(R.id.img_living);
            rlLivingStatus = itemView.findViewById(R.id.RL_livingStatus);
            courseName = itemView.findViewById(R.id.courseName);
            livingStatus = itemView.findViewById(R.id.tv_living_status);
            score = itemView.findViewById(R.id.score);
            price = itemView.findViewById(R.id.price_tv);
            teacherName = itemView.findViewById(R.id.teacher_name);
            describe = itemView.findViewById(R.id.describe);
            line = itemView.findViewById(R.id.Line);
            line1 = itemView.findViewById(R.id.Line1);
            beginTime = itemView.findViewById(R.id.createTime);

            // Two separate adapter instances, so the level-1 and level-2 tag groups keep separate
            // data.
            multipleItemAdapter = new MultipleItemAdapter(mContext);
            multipleItemRv.setAdapter(multipleItemAdapter);

            multipleItemTwoAdapter = new MultipleItemAdapter(mContext);
            Rv_multiple_item_two.setAdapter(multipleItemTwoAdapter);

        }

        @Override
        public void init(int position) {
            super.init(position);
            // The background is only set for type "2" and never reset, which works because type is
            // the same for every row of this adapter.
            if (type != null && type.equals("2")){
                LL_parent.setBackgroundResource(R.drawable.bg_multi_teacher);
            }
            // A new listener is attached on each bind. It reads the bean field when clicked, not
            // when created, so it opens the entry the holder was last bound to even though bean is
            // assigned below.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (bean.getCourseType()){
                        case "0": //栏目
                            TeacherV3Activity.start(mContext,bean.getCourseId());
                            break;
                        case "12"://直播
                        case "13"://回放
                        case "16"://训练
                        case "20"://推课
                            // For these grouped course types, the adapter type adds a launch
                            // argument: "1" for type "3", "2" for type "4", and none otherwise.
                            if (type != null && type.equals("3")) { //兑换积分推课
                                NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getCourseType(),"1");
                            }else if (type != null && type.equals("4")){//直播列表
                                NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getCourseType(),"2");

                            }else {
                                NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getCourseType());
                            }
                            break;
                        case "30"://课程节合集
                            LessonSetListActivity.start(mContext,bean.getCourseName(),bean.getCourseId(), bean.getCourseType());
                            break;
                        default:
                            break;
                    }
                }
            });

            bean = beanList.get(position);

            // Uses imageUrl and falls back to courseImage when it is empty.
            Glide.with(mContext)
                    .asBitmap()
                    .load(StringUtils.isEmpty(bean.getImageUrl()) ? bean.getCourseImage() : bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(imgCourse);

            // Reset before the course-type branches below, because a recycled holder may still
            // show the divider and start time of a live course it was bound to earlier.
            line.setVisibility(View.GONE);
            beginTime.setVisibility(View.GONE);

            //排列填充
            sortLevel(bean.getAdditionList());

            courseName.setText(bean.getCourseName());
            score.setText(bean.getScore());
            // Price is made visible first; the column branch and type "5" may hide it again
            // further down, so the later rules win.
            price.setVisibility(View.VISIBLE);
            //兑换商城-推课需要单独改价格颜色
            if (type != null && type.equals("3")) {
                //积分颜色和积分展示
                price.setTextColor(Color.parseColor("#F2AA1B"));
                // Type "3" shows the point count with a points suffix in its own color instead of
                // a currency price.
                price.setText(bean.getPoint() + "积分");
            } else {
                price.setTextColor(Color.parseColor("#fff66743"));
                price.setText( "￥" + bean.getPrice());
            }

            teacherName.setVisibility(View.VISIBLE);
            teacherName.setText(bean.getHomepageDesc());

            // The description is hidden when the attribute text is null or empty, so recycled rows
            // do not keep old text.
            if (bean.getCourseAttr() != null && bean.getCourseAttr().length() > 0){
                describe.setVisibility(View.VISIBLE);
                describe.setText(bean.getCourseAttr());
            }else {
                describe.setVisibility(View.GONE);
            }


            LL_recommend.setVisibility(View.GONE);//课程推荐理由

            if (type != null && "1".equals(type)){
                line1.setVisibility(View.VISIBLE);
            }else {
                line1.setVisibility(View.GONE);
            }

            // Live details appear only for course type "12" and never in adapter type "5"; other
            // entries fall to the column branch or the reset branch.
            if ("12".equals(bean.getCourseType()) && !"5".equals(type)){
                line.setVisibility(View.VISIBLE);
                beginTime.setVisibility(View.VISIBLE);
                rlLivingStatus.setVisibility(View.VISIBLE);
                // type is non-null unless null was passed to the two-argument constructor, so the
                // update time is used only in that case.
                if (type != null) {
                    beginTime.setText("开播时间：" + bean.getBeginTime());
                }else {
                    beginTime.setText("开播时间：" + bean.getUpdateTimeVideo());
                }

                // Course statuses "0", "1" and "2" each set the button text. Only "1" shows the
                // animated badge, which is loaded with the application context rather than
                // mContext.
                if ("0".equals(bean.getCourseStatus())) {
                    LL_isLiving.setVisibility(View.GONE);
                    livingStatus.setText("立即预约");
                } else if ("1".equals(bean.getCourseStatus())) {
                    Glide.with(OnlineCourseApplication.getApplication())
                            .asGif()
                            .load(R.drawable.column_living)
                            .into(imgLiving);

                    LL_isLiving.setVisibility(View.VISIBLE);
                    livingStatus.setText("进入直播");
                } else if ("2".equals(bean.getCourseStatus())) {
                    LL_isLiving.setVisibility(View.GONE);
                    livingStatus.setText("看回放");
                }
            }else if ("0".equals(bean.getCourseType())){//瀑布流栏目的课程
                // For column entries the title becomes the member name, followed by " | " and the
                // remark when one exists, e.g. "Name | remark".
                if (bean.getRemark() != null && bean.getRemark().length() > 0){
                    courseName.setText(bean.getMemberName() + " | " + bean.getRemark());
                }else {
                    courseName.setText(bean.getMemberName());
                }
                // Column entries reuse homepageDesc as the recommendation text and hide the price,
                // teacher line and live views.
                LL_recommend.setVisibility(View.VISIBLE);
                tv_recommendCount.setText(bean.getHomepageDesc());
                price.setVisibility(View.GONE);
                teacherName.setVisibility(View.GONE);
                LL_isLiving.setVisibility(View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            }else {
                LL_recommend.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                beginTime.setVisibility(View.GONE);
                LL_isLiving.setVisibility(View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            }
            //兑换商城中隐藏价格

            if (type != null && type.equals("5")){
                // Applied after all the branches above, so type "5" hides the price whatever the
                // course type.
                price.setVisibility(View.GONE);
            }

            //标签分为两组
            if (type != null && "1".equals(type)){ //兑换商城
                // Type "1" shows the second tag list and hides both the video description and the
                // finish flag; other types show those two only when their text is non-empty.
                Rv_multiple_item_two.setVisibility(View.VISIBLE);
                videoDesc.setVisibility(View.GONE);
                finishFlag.setVisibility(View.GONE);
            }else {
                if (bean.getVideoDesc() != null && bean.getVideoDesc().length() > 0){
                    videoDesc.setVisibility(View.VISIBLE);
                    videoDesc.setText(bean.getVideoDesc());
                }else {
                    videoDesc.setVisibility(View.GONE);
                }

                if (bean.getFinishFlag() != null && bean.getFinishFlag().length() > 0){
                    finishFlag.setVisibility(View.VISIBLE);
                    // Finish flags "0" and "1" map to two fixed labels.
                    if ("0".equals(bean.getFinishFlag())){
                        finishFlag.setText("【持续更新中】");
                    }else if ("1".equals(bean.getFinishFlag())){
                        finishFlag.setText("【更新已完结】");
                    }
                }else {
                    finishFlag.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Splits tags into two sets of groups. Level "1" tags go to the first set and level "2"
         * tags to the second; other levels are dropped. Within each level, descTypes "1" to "4"
         * form buckets in that fixed order, empty buckets are skipped and other descTypes are
         * dropped. Example: level-1 tags with descTypes 3, 1, 3 and one level-2 tag with descType
         * 2 give [[1], [3, 3]] and [[2]], keeping input order inside a bucket.
         */
        private void sortLevel(List<HomeMultipleBean.AdditionList> list){
            List<HomeMultipleBean.AdditionList> one = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> two = new ArrayList<>();

            List<HomeMultipleBean.AdditionList> oneA = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> oneB = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> oneC = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> oneD = new ArrayList<>();

            List<HomeMultipleBean.AdditionList> twoA = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> twoB = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> twoC = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> twoD = new ArrayList<>();

            List<List<HomeMultipleBean.AdditionList>> mlist = new ArrayList<>();
            List<List<HomeMultipleBean.AdditionList>> mlistTwo = new ArrayList<>();

            // Both adapters still receive empty lists, so a recycled row clears the tags left from
            // its previous bean.
            if (list == null || list.size() == 0){
                //没有标签时两组都设为空数据
                multipleItemAdapter.setData(mlist);

                multipleItemTwoAdapter.setData(mlistTwo);
                return;
            }

            for (HomeMultipleBean.AdditionList a : list) {
                if ("1".equals(a.getLevel())){
                    one.add(a);
                }else if ("2".equals(a.getLevel())){
                    two.add(a);
                }
            }

            for (HomeMultipleBean.AdditionList aLB : one) {
                switch (aLB.getDescType()){
                    case "1":
                        oneA.add(aLB);
                        break;
                    case "2":
                        oneB.add(aLB);
                        break;
                    case "3":
                        oneC.add(aLB);
                        break;
                    case "4":
                        oneD.add(aLB);
                        break;
                }
            }

            //第一处类型改变，一处类型的排列顺序
            if (oneA.size() > 0)
                mlist.add(oneA);
            if (oneB.size() > 0)
                mlist.add(oneB);
            if (oneC.size() > 0)
                mlist.add(oneC);
            if (oneD.size() > 0)
                mlist.add(oneD);
            // Set once level 1 is bucketed; the second adapter is filled the same way below.
            multipleItemAdapter.setData(mlist);

            //处理第二处排列顺序
            for (HomeMultipleBean.AdditionList aLB : two) {
                switch (aLB.getDescType()){
                    case "1":
                        twoA.add(aLB);
                        break;
                    case "2":
                        twoB.add(aLB);
                        break;
                    case "3":
                        twoC.add(aLB);
                        break;
                    case "4":
                        twoD.add(aLB);
                        break;
                }
            }

            //第二处需要排列带类型的顺序
            if (twoA.size() > 0)
                mlistTwo.add(twoA);
            if (twoB.size() > 0)
                mlistTwo.add(twoB);
            if (twoC.size() > 0)
                mlistTwo.add(twoC);
            if (twoD.size() > 0)
                mlistTwo.add(twoD);
            multipleItemTwoAdapter.setData(mlistTwo);


        }
    }

    /**
     * Points item row: shows the name and point count, and opens the shopping details screen for
     * the bound bean.
     */
    class IntegralHolder extends BaseHolder{
        private TextView name,point;
        private HomeMultipleBean bean;

        public IntegralHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            point = itemView.findViewById(R.id.point);
            // Attached once in the constructor; the handler reads bean at click time, so it
            // follows whatever init bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingDetailsActivity.start(mContext,bean);
                }
            });
        }

        @Override
        public void init(int position) {
            // Does not call super.init, which is empty in BaseHolder.
            bean = beanList.get(position);
            name.setText(bean.getCourseName());
            point.setText(bean.getPoint() + "积分");
        }
    }

    public interface homeMultipleListener {
        void onClick(HomeMultipleBean bean);
    }

    private homeMultipleListener listener;

    public void setHomeMultipleListener(homeMultipleListener listener) {
        this.listener = new homeMultipleListener() {
            @Override
            public void onClick(HomeMultipleBean bean) {

            }
        };
    }
}
