/*
 * Renders a tree of knowledge points. Each row shows a PointBean's name, subject count, right rate
 * and an icon chosen by level and expanded state. Its children sit in an inner RecyclerView driven
 * by another ModelTrainAdapter. The outermost adapter passes taps to the ClickListener set by its
 * owner, while each inner adapter gets a listener from its parent row that opens
 * ExamDetailActivity or toggles a child's open flag. Expansion is stored in the beans themselves,
 * so a row shows or hides its children when it is redrawn after isOpen changes.
 */
package com.galtelor.onlinecourse.wrong_question.adapter;

import android.content.Context;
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
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ModelTrainAdapter extends RecyclerView.Adapter<ModelTrainAdapter.MyHolder> {
    private List<QuestionHomeBean.PointBean> beanList = new ArrayList<>();
    private ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String catalogId = "";
    private String catalogId1;


    /**
     * catalogId1 is handed on to every nested adapter and to each ExamDetailActivity start below.
     */
    public ModelTrainAdapter(Context mContext, String catalogId1) {
        this.mContext = mContext;
        this.catalogId1 = catalogId1;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null is ignored; otherwise the rows are replaced by the list's elements. Rows read isOpen
     * from these same bean objects, so open states survive a setData call with the same beans.
     */
    public void setData(List<QuestionHomeBean.PointBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_train, parent, false);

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
        QuestionHomeBean.PointBean bean;
        TextView count_tv, right_rate, name, button;
        LinearLayout ll_image;
        ImageView imageView;
        View line;
        RecyclerView recyclerView;
        ModelTrainAdapter adapter;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            count_tv = itemView.findViewById(R.id.count_tv);
            right_rate = itemView.findViewById(R.id.right_rate);
            ll_image = itemView.findViewById(R.id.ll_image);
            line = itemView.findViewById(R.id.line);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            button = itemView.findViewById(R.id.button);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Each holder builds its child adapter once and reuses it on every bind through
            // setData. A child row builds its own grandchild adapter the same way, so the nesting
            // depth follows the data.
            adapter = new ModelTrainAdapter(mContext, catalogId1);
            // Clicks in nested rows at any depth are handled by this listener and are not passed
            // up to the outer adapter's ClickListener.
            adapter.setClickListener(new ModelTrainAdapter.ClickListener() {
                @Override
                public void onWrongClick(QuestionHomeBean.PointBean bean) {
                    ExamDetailActivity.startForNote(mContext, bean.getPointId(), "2", catalogId1);
                }

                @Override
                public void onClick(QuestionHomeBean.PointBean bean) {
                    ExamDetailActivity.startForPoint(mContext, bean.getPointId(), catalogId1);
                }

                @Override
                public void openClick(QuestionHomeBean.PointBean bean, int position) {
                    // Flips the child bean's own flag and redraws just that child row, whose bind
                    // then swaps its icon and shows or hides its own nested list. position is the
                    // index captured when that row was bound.
                    bean.setOpen(!bean.isOpen());
                    adapter.notifyItemChanged(position);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        public void init(int position) {
            bean = beanList.get(position);
            //题的数目
            count_tv.setText(bean.getSubjectCount());
            //题的正确率
            right_rate.setText(bean.getRightRate());
            //点击图片是否打开
            ll_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These three listeners call clickListener without a null check, so
                    // setClickListener must be called before any row can be tapped.
                    clickListener.openClick(bean, position);
                }
            });
            //错题查看
            count_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onWrongClick(bean);
                }
            });
            //练习模式
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });

            //知识点名字
            name.setText(bean.getPointName());

            //图片的设置
            //默认为没有子数据的图标
            Integer source = R.drawable.level3_nochild;
            // A row with a null or empty point list is a leaf. Any hierarchyId other than "1", "2"
            // or "3" keeps the default icon, so a level "4" row shows level3_nochild whether or
            // not it has children or is open. hierarchyId must not be null here, since a switch on
            // a null String throws NullPointerException.
            if (bean.getPointList() == null || bean.getPointList().size() <= 0) {//子数据为空，即为没有下一级
                //更改对应的图标
                switch (bean.getHierarchyId()) {
                    case "1"://1级没有子数据的图标
                        source = R.drawable.level3_nochild;
                        break;
                    case "2"://2级没有子数据的图标
                        source = R.drawable.level2_nochild;
                        break;
                    case "3"://3级没有子数据的图标
                        source = R.drawable.level3_nochild;
                        break;
                }
            } else { //有子数据的情况
                // For a parent row the icon follows isOpen; for example, a level "2" row shows
                // level2_open when expanded and level2_close when collapsed.
                if (bean.isOpen()) {//展开的状态
                    //把加号版本的图标换成减号图标
                    switch (bean.getHierarchyId()) {
                        case "1"://1级展开的图标
                            source = R.drawable.red_open_level1;
                            break;
                        case "2"://2级展开的图标
                            source = R.drawable.level2_open;
                            break;
                        case "3"://3级展开的图标
                            source = R.drawable.level3_open;
                            break;
                    }

                } else { //没有展开的状态
                    //把减号版本的图标换成加号图标
                    switch (bean.getHierarchyId()) {
                        case "1"://1级没有展开的图标
                            source = R.drawable.red_close_level1;
                            break;
                        case "2"://2级没有展开的图标
                            source = R.drawable.level2_close;
                            break;
                        case "3"://3级没有展开的图标
                            source = R.drawable.level3_close;
                            break;
                    }
                }
            }

            // skipMemoryCache(true) keeps the decoded bitmap out of Glide's memory cache, so each
            // bind loads the drawable again.
            Glide.with(mContext).asBitmap().load(source).skipMemoryCache(true).into(imageView);

            //结点线的设置
            //当为第一级的时候都应该增加一条多余的线
            if (bean.getHierarchyId() != null && bean.getHierarchyId().equals("1")) {
                line.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the line's space in the layout for rows below
                // level 1.
                line.setVisibility(View.INVISIBLE);
            }
            //子列表的数据与展开状态
            if (bean.getPointList() != null && bean.getPointList().size() > 0) {
                // The children are handed to the inner adapter even while collapsed, so expanding
                // needs only the visibility change.
                adapter.setData(bean.getPointList());
                if (bean.isOpen()) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * openClick receives the row's position so the listener can call notifyItemChanged on the
     * adapter that owns that row.
     */
    public interface ClickListener {
        void openClick(QuestionHomeBean.PointBean bean, int position);

        void onClick(QuestionHomeBean.PointBean bean);

        void onWrongClick(QuestionHomeBean.PointBean bean);
    }

}
