/*
 * Binds collected course beans into item_collect_course rows. Each row is a MyHolder whose init
 * picks the parts to show from the bean's course type, its live status and the adapter's type
 * string. setData and addData change beanList, and holders read it by position on every bind, so
 * list changes must go through them to keep RecyclerView's notifications in step. Each holder owns
 * two nested MultipleItemAdapter lists that sortLevel fills by splitting the bean's addition list
 * into level-one and level-two blocks. isEdit, set by setEditStatus, shows the check mark on rows,
 * but only from their next bind.
 */
package com.galtelor.onlinecourse.collect.adapter;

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
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.home.adapter.MultipleItemAdapter;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseAdapter extends RecyclerView.Adapter<CollectCourseAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing rows for every bind; setData or addData with null swap in a fresh list, so other
     * code must not keep a reference to this one.
     */
    private List<HomeMultipleBean> beanList = new ArrayList<>();
    /**
     * setEditStatus stores this without any notify call, so the caller must refresh the adapter
     * before visible rows show or hide the check mark.
     */
    private boolean isEdit;
    private CourseClickListener courseClickListener;
    /**
     * init compares this with "1" and "3": "3" shows points instead of price, and "1" shows line1
     * and the level-two list instead of videoDesc and finishFlag. It starts empty, which takes the
     * default branches.
     */
    private String type="";

    public CollectCourseAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list; a null list leaves it empty.
     */
    public void setData(List<HomeMultipleBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range; e.g. 10 rows plus 5 new notifies from 10 for 5. A
     * null list leaves the list empty.
     */
    public void addData(List<HomeMultipleBean> list) {
        if (list != null) {
            beanList.addAll(list);
            notifyItemRangeInserted(beanList.size() - list.size(), list.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the XML root's layout params apply.
        View view = mLayoutInflater.inflate(R.layout.item_collect_course,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // The position is passed on so init can read beanList and capture that position for the
        // click callback.
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Caches the row's views and creates its child adapters once; init rebinds them for whichever
     * bean the holder is reused for.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        HomeMultipleBean bean;
        ImageView imgCheck;
        TextView finishFlag;
        TextView videoDesc;
        FlowTagLayout flowTagLayout;
        TextView tv_recommendCount;
        MaxRecyclerView Rv_multiple_item_two; // 二级附加信息
        MaxRecyclerView multipleItemRv; // 一级附加信息
        LinearLayout LL_isLiving; // 是否直播状态

        LinearLayout LL_recommend; // 推荐位课程父布局

        ImageView imgCourse;
        ImageView imgLiving; // 是否直播
        RelativeLayout rlLivingStatus; // 直播状态
        TextView courseName;
        TextView livingStatus;
        TextView score;
        TextView price; // type 为 3 时显示积分，其余显示价格
        TextView teacherName;
        TextView describe;
        View line;
        View line1;
        TextView beginTime;
        HomeMultipleTagAdapter multipleTagAdapter;
        MultipleItemAdapter multipleItemAdapter;
        MultipleItemAdapter multipleItemTwoAdapter;

        public MyHolder(final View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.img_check);
            finishFlag = itemView.findViewById(R.id.finishFlag);
            videoDesc = itemView.findViewById(R.id.videoDesc);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            multipleTagAdapter = new HomeMultipleTagAdapter(mContext);
            flowTagLayout.setAdapter(multipleTagAdapter);
            tv_recommendCount = itemView.findViewById(R.id.tv_recommendCount);
            LL_recommend = itemView.findViewById(R.id.LL_recommend);
            Rv_multiple_item_two = itemView.findViewById(R.id.Rv_multiple_item_two);
            // Both nested lists get a vertical LinearLayoutManager before their adapters are
            // attached at the end of the constructor.
            Rv_multiple_item_two.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            multipleItemRv = itemView.findViewById(R.id.Rv_multiple_item);
            multipleItemRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            LL_isLiving = itemView.findViewById(R.id.LL_isLiving);
            imgCourse = itemView.findViewById(R.id.img_course);
            imgLiving = itemView.findViewById(R.id.img_living);
            rlLivingStatus = itemView.findViewById(R.id.RL_livingStatus);
            courseName = itemView.findViewById(R.id.courseName);
            livingStatus = itemView.findViewById(R.id.tv_living_status);
            score = itemView.findViewById(R.id.score);
            price = itemView.findViewById(R.id.price_tv);
            teacherName =  itemView.findViewById(R.id.teacher_name);
            describe = itemView.findViewById(R.id.describe);
            line = itemView.findViewById(R.id.Line);
            line1 = itemView.findViewById(R.id.Line1);
            beginTime = itemView.findViewById(R.id.createTime);
            multipleItemAdapter = new MultipleItemAdapter(mContext);
            multipleItemRv.setAdapter(multipleItemAdapter);
            multipleItemTwoAdapter = new MultipleItemAdapter(mContext);
            Rv_multiple_item_two.setAdapter(multipleItemTwoAdapter);
        }

        /**
         * Visibility is set explicitly on each path because holders are reused, and a view hidden
         * for one bean would otherwise stay hidden for the next.
         */
        public void init(final int position) {
            bean = beanList.get(position);
            // Captures bean and position at bind time; courseClickListener must be set before any
            // row is tapped, since it is called without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    courseClickListener.onClick(bean,position);
                }
            });
            imgCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            imgCheck.setBackgroundResource(bean.isCheck() ? R.drawable.comment_gou : R.drawable.feedback_unselected_type1);
            // skipMemoryCache(true) makes Glide load the cover without using its memory cache on
            // each bind.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imgCourse);
            // line and beginTime are reset to hidden here, and only the course-type "12" branch
            // shows them again.
            line.setVisibility(View.GONE);
            beginTime.setVisibility(View.GONE);
            // Always refills both nested lists, even with empty data, so a reused holder does not
            // keep the previous bean's addition rows.
            sortLevel(bean.getAdditionList());
            courseName.setText(bean.getCourseName());
            score.setText(bean.getScore());
            price.setVisibility(View.VISIBLE);
            // With type "3" the bean's point value gets a points suffix; otherwise the price gets
            // a yuan sign, so a price of 99 shows as ￥99.
            if(type!=null&&type.equals("3")){
                price.setTextColor(Color.parseColor("#F2AA1B"));
                price.setText(bean.getPoint()+"积分");
            }else{
                // The colour string has eight hex digits, so Color.parseColor reads it as ARGB
                // with full alpha.
                price.setTextColor(Color.parseColor("#fff66743"));
                price.setText("￥"+bean.getPrice());
            }

            teacherName.setVisibility(View.VISIBLE);
            teacherName.setText(bean.getHomepageDesc());
            if(bean.getCourseAttr()!=null&&bean.getCourseAttr().length()>0){
                describe.setVisibility(View.VISIBLE);
                describe.setText(bean.getCourseAttr());
            }else{
                describe.setVisibility(View.GONE);
            }
            LL_recommend.setVisibility(View.GONE);
            if(type!=null&&"1".equals(type)){
                line1.setVisibility(View.VISIBLE);
            }else{
                line1.setVisibility(View.GONE);
            }
            /**
             * 课程类型：0 专辑，12 直播
             */
            if("12".equals(bean.getCourseType())){
                line.setVisibility(View.VISIBLE);
                beginTime.setVisibility(View.VISIBLE);
                rlLivingStatus.setVisibility(View.VISIBLE);
                // Only null is checked here, so any non-null type takes the start time from
                // getBeginTime.
                if(type!=null){
                    beginTime.setText("开播时间："+bean.getBeginTime());
                }else{
                    beginTime.setText("开播时间："+bean.getUpdateTimeVideo());
                }

                //直播状态：0:未开播;1:直播中;2:回放
                if("0".equals(bean.getCourseStatus())){
                    LL_isLiving.setVisibility(View.GONE);
                    livingStatus.setText("立即预约");
                }else if("1".equals(bean.getCourseStatus())){
                    // Only status "1" loads the animated GIF into imgLiving and shows LL_isLiving;
                    // statuses "0" and "2" hide it and only change the button text.
                    Glide.with(OnlineCourseApplication.getApplication()).asGif().load(R.drawable.column_living).into(imgLiving);
                    LL_isLiving.setVisibility(View.VISIBLE);
                    livingStatus.setText("进入直播");
                }else if("2".equals(bean.getCourseStatus())){
                    LL_isLiving.setVisibility(View.GONE);
                    livingStatus.setText("看回放");
                }
            }else if("0".equals(bean.getCourseType())){
                // Member name "A" with remark "B" shows as "A | B"; a null or empty remark shows
                // just "A".
                if(bean.getRemark()!=null&&bean.getRemark().length()>0){
                    courseName.setText(bean.getMemberName()+" | "+bean.getRemark());
                }else{
                    courseName.setText(bean.getMemberName());
                }

                LL_recommend.setVisibility(View.VISIBLE);
                // The recommend label reuses getHomepageDesc, the same text teacherName shows for
                // other course types.
                tv_recommendCount.setText(bean.getHomepageDesc());
                price.setVisibility(View.GONE);
                teacherName.setVisibility(View.GONE);
                LL_isLiving.setVisibility( View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            }else{
                LL_recommend.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                beginTime.setVisibility(View.GONE);
                LL_isLiving.setVisibility(View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            }
            // Type "1" shows the level-two addition list and hides the description and the finish
            // flag; other types show those two only when the bean has text for them.
            if(type!=null&&"1".equals(type)){
                Rv_multiple_item_two.setVisibility(View.VISIBLE);
                videoDesc.setVisibility(View.GONE);
                finishFlag.setVisibility(View.GONE);
            }else{
                if(bean.getVideoDesc()!=null&&bean.getVideoDesc().length()>0){
                    videoDesc.setVisibility(View.VISIBLE);
                    videoDesc.setText(bean.getVideoDesc());
                }else{
                    videoDesc.setVisibility(View.GONE);
                }
                if(bean.getFinishFlag()!=null&&bean.getFinishFlag().length()>0){
                    finishFlag.setVisibility(View.VISIBLE);
                    // finishFlag "0" shows the still-updating label and "1" the finished label.
                    if("0".equals(bean.getFinishFlag())){
                        finishFlag.setText("【持续更新中】");
                    }else if("1".equals(bean.getFinishFlag())){
                        finishFlag.setText("【更新已完结】");
                    }
                }else{
                    finishFlag.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Splits the additions by level, "1" going to multipleItemAdapter and "2" to
         * multipleItemTwoAdapter. Within each level it groups them by descType "1" to "4", adding
         * groups in descType order and skipping empty ones. For example, level-one items with
         * descTypes 3, 1, 3 give [[1], [3, 3]], and level-two items with descType 4 give [[4]].
         */
        private void sortLevel(List<HomeMultipleBean.AdditionList> list){
            List<HomeMultipleBean.AdditionList> listOne = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> listTwo = new ArrayList<>();

            List<HomeMultipleBean.AdditionList> firstList1 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> firstList2 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> firstList3 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> firstList4 = new ArrayList<>();

            List<HomeMultipleBean.AdditionList> secondList1 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> secondList2 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> secondList3 = new ArrayList<>();
            List<HomeMultipleBean.AdditionList> secondList4 = new ArrayList<>();
            List<List<HomeMultipleBean.AdditionList>> additionListAll = new ArrayList<List<HomeMultipleBean.AdditionList>>();
            List<List<HomeMultipleBean.AdditionList>> additionTow = new ArrayList<List<HomeMultipleBean.AdditionList>>();


            // The early return still pushes empty lists so that rows from the holder's previous
            // bean are cleared.
            if(list==null||list.size()==0){
                multipleItemAdapter.setData(additionListAll);
                multipleItemTwoAdapter.setData(additionTow);
                return;
            }
            for(HomeMultipleBean.AdditionList addition:list){
                // Additions whose level is neither "1" nor "2" are dropped.
                if("1".equals(addition.getLevel())){
                    listOne.add(addition);
                }else if("2".equals(addition.getLevel())){
                    listTwo.add(addition);
                }
            }
            for(HomeMultipleBean.AdditionList one:listOne){
                String descType=one.getDescType();
                // This is a switch on a String, so only exact matches of "1" to "4" are kept and
                // other descTypes are dropped.
                switch (descType){
                    case "1":
                        firstList1.add(one);
                        break;
                    case "2":
                        firstList2.add(one);
                        break;
                    case "3":
                        firstList3.add(one);
                        break;
                    case "4":
                        firstList4.add(one);
                        break;
                }
            }
            if(firstList1.size()>0){
                additionListAll.add(firstList1);
            }
            if(firstList2.size()>0){
                additionListAll.add(firstList2);
            }
            if(firstList3.size()>0){
                additionListAll.add(firstList3);
            }
            if(firstList4.size()>0){
                additionListAll.add(firstList4);
            }
            multipleItemAdapter.setData(additionListAll);
            // Uses the same grouping as level one, but feeds the second nested list.
            for(HomeMultipleBean.AdditionList tow:listTwo){
                String descType=tow.getDescType();
                switch (descType){
                    case "1":
                        secondList1.add(tow);
                        break;
                    case "2":
                        secondList2.add(tow);
                        break;
                    case "3":
                        secondList3.add(tow);
                        break;
                    case "4":
                        secondList4.add(tow);
                        break;
                }
            }
            if(secondList1.size()>0){
                additionTow.add(secondList1);
            }
            if(secondList2.size()>0){
                additionTow.add(secondList2);
            }
            if(secondList3.size()>0){
                additionTow.add(secondList3);
            }
            if(secondList4.size()>0){
                additionTow.add(secondList4);
            }
            multipleItemTwoAdapter.setData(additionTow);
        }
    }


    /**
     * Rows call this listener with their bean and bound position when tapped.
     */
    public void setCourseClickListener(CourseClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    public interface  CourseClickListener{
        void onClick(HomeMultipleBean bean,int position);
    }
}
