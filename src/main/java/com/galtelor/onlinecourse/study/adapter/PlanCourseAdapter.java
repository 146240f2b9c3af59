/*
 * Binds a list of AddPlanList entries to rows from the item_cycle_bin layout. Any entry with
 * sub-course info hosts a fresh nested PlanCourseAdapter in its own vertical MaxRecyclerView, so
 * one class renders both parent and child rows. The constructors set two flags: isChild picks
 * lighter text colours, and isBin hides the add button and hands the delete and restore listeners
 * down to nested adapters. The outer adapter wires each nested adapter's tap handler itself:
 * tapping an addable child toggles its checked state, and tapping a title row carries that state
 * to every entry with the same sortId. Callers must register the click, long-click, delete and
 * restore listeners before rows can be tapped, because the holders call the stored listeners
 * directly.
 */
package com.galtelor.onlinecourse.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.study.model.AddPlanList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlanCourseAdapter extends RecyclerView.Adapter<PlanCourseAdapter.MyHolder>{
    private Context mContext;
    /**
     * Owned list that setData refills; the holder's click handler also passes this whole list to
     * the item click listener as beanInfoList.
     */
    private List<AddPlanList> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private PlanItemClickListener planItemClickListener;
    private PlanLongClickListener planLongClickListener;
    /**
     * Read only in init, where it selects the lighter text colour set for rows shown inside a
     * parent row.
     */
    private boolean isChild = false;
    private ItemDeleteListener itemDeleteListener;
    private ItemRestoreListener itemRestoreListener;
    /**
     * Set true by either constructor that takes a type string; in init it hides both arrow and
     * button and makes nested adapters use bin mode too.
     */
    private boolean isBin = false;

    public PlanCourseAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public PlanCourseAdapter(Context mContext, boolean isChild) {
        this.mContext = mContext;
        this.isChild = isChild;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public PlanCourseAdapter(Context mContext,String type) {
        this.mContext = mContext;
        isBin=true;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public PlanCourseAdapter(Context mContext, boolean isChild,String type) {
        this.mContext = mContext;
        this.isChild = isChild;
        isBin=true;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public interface PlanItemClickListener {
        void click(AddPlanList bean,List<AddPlanList> beanInfoList);
    }

    public interface PlanLongClickListener {
        void click(AddPlanList bean);
    }

    public interface ItemDeleteListener {
        void onClick(AddPlanList bean);
    }

    public interface ItemRestoreListener {
        void onClick(AddPlanList bean);
    }

    /**
     * Copies the entries into the adapter's own list, so later add or remove calls on the caller's
     * list do not change the rows; a null list shows no rows. Either way every row is redrawn.
     */
    public void setData(List<AddPlanList> list){
        if(list != null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else{
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Parent and nested rows share this single layout, which is why each row carries its own
        // nested list and delete and restore controls.
        View view = mLayoutInflater.inflate(R.layout.item_cycle_bin, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imgType,imgButton,imgArrow;
        private TextView delete,restore;
        private TextView tvName;
        private AddPlanList bean;
        private RelativeLayout rlRight;
        private MaxRecyclerView recyclerView;
        private PlanCourseAdapter courseAdapter;
        MyHolder(@NonNull View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.delete);
            // Each listener is attached once per holder and reads the bean field only when tapped,
            // so a recycled holder reports whatever entry init bound last.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemDeleteListener.onClick(bean);
                }
            });
            restore=itemView.findViewById(R.id.restore);
            restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemRestoreListener.onClick(bean);
                }
            });
            imgType = itemView.findViewById(R.id.img_type);
            imgButton = itemView.findViewById(R.id.img_button);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            tvName = itemView.findViewById(R.id.tv_name);
            rlRight = itemView.findViewById(R.id.LL_right);
            recyclerView = itemView.findViewById(R.id.item_recycleView);
            // The layout manager is set once per holder, while init installs a new adapter on each
            // bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    planItemClickListener.click(bean,beanList);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so a plain click does not fire after
                    // it.
                    planLongClickListener.click(bean);
                    return true;
                }
            });
        }

        /**
         * Builds a grouped list from the level list, sorted by ascending numeric sortId. For each
         * level it adds a synthetic title entry (title flag set, isAdd "0", the level's sortId,
         * name "levelName:levelDesc"), followed by every child with the same sortId. Children that
         * match no level go at the end, in their original order. Example: levels with sortIds "2"
         * and "1" and children A(1), B(2), C(5) give [title 1, A, title 2, B, C]. The sort
         * reorders the caller's levelList in place, and every sortId must parse as an int.
         * Children that share a sortId with two levels appear under both.
         */
        private List<AddPlanList> sortChild(List<AddPlanList> beanList, List<AddPlanList.levelList> levelList){
            List<AddPlanList> sortedList=new ArrayList<>();
            Collections.sort(levelList, new Comparator<AddPlanList.levelList>() {
                @Override
                public int compare(AddPlanList.levelList levelList, AddPlanList.levelList t1) {
                    int sort1 = Integer.parseInt(levelList.getSortId());
                    int sort2 = Integer.parseInt(t1.getSortId());
                    return sort1 - sort2;
                }
            });
            for(AddPlanList.levelList levelInfo : levelList){
                AddPlanList addPlanList=new AddPlanList();
                addPlanList.setTitle(true);
                addPlanList.setIsAdd("0");
                addPlanList.setSortId(levelInfo.getSortId());
                addPlanList.setCourseName(levelInfo.getLevelName() + ":" + levelInfo.getLevelDesc());
                sortedList.add(addPlanList);
                for(AddPlanList child : beanList){
                    if(levelInfo.getSortId().equals(child.getSortId())){
                        // Marks a placed child so the trailing loop skips it; the flag stays on
                        // the shared object after this call returns.
                        child.setHasAdd(true);
                        sortedList.add(child);
                    }
                }
            }
            for(AddPlanList child : beanList){
                if(!child.isHasAdd()){
                    sortedList.add(child);
                }
            }
            return sortedList;
        }

        /**
         * Steps run in order and later ones overwrite earlier ones. The nested list's visibility
         * is set from the sub-course info, then product type "20" overrides it. The button
         * background picked for the add state is then replaced for entries that cannot be added.
         */
        public void init(int position) {
            bean = beanList.get(position);
            tvName.setText(bean.getCourseName());
            // Reset on every bind because a recycled holder may have hidden this icon for its
            // previous entry.
            imgType.setVisibility(View.VISIBLE);
            if( bean.getSubCourseInfo() != null && bean.getSubCourseInfo().size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                if(isBin){
                    // A new child adapter is built on each bind. In bin mode this adapter's delete
                    // and restore listeners are passed down, so taps on child rows reach the same
                    // handlers as taps on parent rows.
                    courseAdapter = new PlanCourseAdapter(mContext,true,"1");
                    courseAdapter.setItemDeleteListener(itemDeleteListener);
                    courseAdapter.setItemRestoreListener(itemRestoreListener);
                }else {
                    courseAdapter = new PlanCourseAdapter(mContext,true);
                }
                recyclerView.setAdapter(courseAdapter);
                // Sub-courses are grouped under level title rows only when levels exist; otherwise
                // they are shown as given.
                if(bean.getLevelList() != null && bean.getLevelList().size() > 0){
                    courseAdapter.setData(sortChild(bean.getSubCourseInfo(),bean.getLevelList()));
                }else {
                    courseAdapter.setData(bean.getSubCourseInfo());
                }
                // Example: tapping an unchecked title with sortId "1" checks it and checks each
                // child with sortId "1". Entries whose isAdd is null or anything other than "0"
                // are ignored. The whole child list is redrawn so the titles and children show
                // their new state.
                courseAdapter.setPlanItemClick(new PlanItemClickListener() {
                    @Override
                    public void click(AddPlanList bean,List<AddPlanList> beanInfoList) {
                        Log.i("TESTCLICK",bean.getCourseName() + "CLick");
                        if(!"0".equals(bean.getIsAdd())){  // 课程不可添加
                            return;
                        }
                        bean.setChecked(!bean.isChecked()); // 修改状态
                        //点了标题，子项改为一样的状态
                        if(bean.isTitle()){
                            for (AddPlanList addPlanList:beanInfoList){
                                if(addPlanList.getSortId() != null && addPlanList.getSortId().equals(bean.getSortId())){
                                    addPlanList.setChecked(bean.isChecked());
                                }
                            }
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                });
                // A do-nothing listener, so long presses on child rows have a listener to call and
                // are consumed.
                courseAdapter.setLongItemClick(new PlanLongClickListener() {
                    @Override
                    public void click(AddPlanList bean) {

                    }
                });
            }else {
                recyclerView.setVisibility(View.GONE);
            }
            // For product type "20" the checked flag works as a collapse state: when checked, the
            // nested list is hidden behind the arrow; when unchecked, the list is shown, even if
            // it is empty.
            if("20".equals(bean.getProductType())){
                imgArrow.setVisibility(View.VISIBLE);
                imgButton.setVisibility(View.GONE);
                if(bean.isChecked()){
                    imgArrow.setBackgroundResource(R.drawable.pic_arrow_1);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    imgArrow.setBackgroundResource(R.drawable.pic_arrow_black);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }else {
                // In bin mode, rows that are not type "20" show neither the arrow nor the add
                // button.
                if(isBin){
                    imgArrow.setVisibility(View.GONE);
                    imgButton.setVisibility(View.GONE);
                }else {
                    imgArrow.setVisibility(View.GONE);
                    imgButton.setVisibility(View.VISIBLE);
                    // 设置已添加 or 未添加
                    if(bean.isChecked()){
                        imgButton.setBackgroundResource(R.drawable.pic_bin_checked);//添加
                    }else {
                        imgButton.setBackgroundResource(R.drawable.bg_uptotop);//未添加
                    }
                }
            }
            // Three styles. Entries with a non-"0" isAdd get grey text, the blocked button
            // background and the second icon set. Entries with isAdd "0", or any entry in bin
            // mode, get darker text and the first icon set. Entries with a null isAdd outside bin
            // mode get grey text and no icon. In the first two styles, child rows use a lighter
            // colour than parent rows.
            if(bean.getIsAdd() != null && !"0".equals(bean.getIsAdd())){
                // This replaces whichever add-state background was set above, even when the button
                // itself is hidden.
                imgButton.setBackgroundResource(R.drawable.pic_can_not_check);
                if(isChild){
                    tvName.setTextColor(Color.parseColor("#CCCCCC"));
                }else {
                    tvName.setTextColor(Color.parseColor("#666666"));
                }
                if("1".equals(bean.getProductType()) || "13".equals(bean.getProductType())){ // 直播课程ID：1、13
                    imgType.setImageResource(R.drawable.pic_bin_live2);
                }else if("12".equals(bean.getProductType())){ // 点播课程ID：12
                    imgType.setImageResource(R.drawable.pic_bin_video_3);
                }else if("16".equals(bean.getProductType())){ // 材料ID：16
                    imgType.setImageResource(R.drawable.pic_bin_material_1);
                }else  if("20".equals(bean.getProductType())){
                    imgType.setImageResource(R.drawable.pic_bin_video_2);
                }else {
                    // INVISIBLE keeps the icon's space, so the names stay aligned with rows that
                    // have an icon.
                    imgType.setVisibility(View.INVISIBLE);
                }
            }else if((bean.getIsAdd()!=null && "0".equals(bean.getIsAdd()))||isBin){
                if(isChild){
                    tvName.setTextColor(Color.parseColor("#666666"));
                }else {
                    tvName.setTextColor(Color.parseColor("#333333"));
                }
                if("1".equals(bean.getProductType()) || "13".equals(bean.getProductType())){ // 直播课程ID：1、13
                    imgType.setImageResource(R.drawable.pic_bin_live_1);
                }else if("12".equals(bean.getProductType())){ // 点播课程ID：12
                    imgType.setImageResource(R.drawable.pic_bin_video_1);
                }else if("16".equals(bean.getProductType())){ // 材料ID：16
                    imgType.setImageResource(R.drawable.pic_bin_material_2);
                }else  if("20".equals(bean.getProductType())){
                    imgType.setImageResource(R.drawable.pic_bin_video_2);
                }else {
                    imgType.setVisibility(View.INVISIBLE);
                }
            }else {
                tvName.setTextColor(Color.parseColor("#666666"));
                imgType.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Used by the holder's itemView click; the outer adapter also sets this on each nested adapter
     * it creates.
     */
    public void setPlanItemClick(PlanItemClickListener planItemClickListener){
        this.planItemClickListener = planItemClickListener;
    }

    public void setLongItemClick(PlanLongClickListener planLongClickListener){
        this.planLongClickListener = planLongClickListener;
    }
    /**
     * Called by each row's delete control with that row's entry; in bin mode it is also copied
     * onto nested adapters.
     */
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener){
        this.itemDeleteListener = itemDeleteListener;
    }
    public void setItemRestoreListener(ItemRestoreListener itemRestoreListener){
        this.itemRestoreListener = itemRestoreListener;
    }
}
