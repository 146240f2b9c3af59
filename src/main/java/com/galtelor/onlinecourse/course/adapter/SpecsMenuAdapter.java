/*
 * Shows a course menu as a list of labels, where each row that has child labels holds a nested
 * list driven by another instance of this adapter. The level string passed to the constructor
 * decides whether rows show a running number: "1" numbers them, and nested adapters are always
 * created with "2", so only the top list is numbered. Nesting repeats for as many levels as the
 * data holds. Each row's expand control opens and closes its own nested list without going through
 * the adapter.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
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
import com.galtelor.onlinecourse.course.model.CourseMenuBean;

import java.util.ArrayList;
import java.util.List;

public class SpecsMenuAdapter extends RecyclerView.Adapter<SpecsMenuAdapter.MyHolder> {

    /**
     * 1||标题 2||父级标签
     */
    private String level;
    /**
     * Owned list of the current items: setData replaces its contents instead of keeping the
     * caller's list, so later changes to that list are not seen here.
     */
    private List<CourseMenuBean> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SpecsMenuAdapter(Context context, String level) {
        mContext = context;
        this.level = level;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A non-null list is copied in after the current items are cleared; null puts a new empty list
     * in place. Both paths refresh every row.
     */
    public void setData(List<CourseMenuBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_specs_menu, parent, false);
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
        TextView no, menuName;
        ImageView picOpen;
        RelativeLayout rlOpen;
        RecyclerView recyclerView;
        /**
         * Rebuilt on every bind at level "1" to hold the number text shown in the row.
         */
        String count = "0";
        CourseMenuBean bean;

        SpecsMenuAdapter adapter;

        /**
         * The number's visibility depends only on the adapter's level, which is fixed at
         * construction, so it is set once here rather than on each bind. The expand control and
         * the nested list start hidden until init finds children.
         */
        public MyHolder(@NonNull View view) {
            super(view);
            no = view.findViewById(R.id.tv_no);
            picOpen = view.findViewById(R.id.pic_open);
            menuName = view.findViewById(R.id.tv_menuName);
            if ("1".equals(level)) {
                no.setVisibility(View.VISIBLE);
            } else {
                no.setVisibility(View.INVISIBLE);
            }
            rlOpen = view.findViewById(R.id.rl_open);
            rlOpen.setVisibility(View.INVISIBLE);
            recyclerView = view.findViewById(R.id.rv_menu);
            recyclerView.setVisibility(View.GONE);
            // Flips the nested list between shown and hidden and swaps the arrow icon to match;
            // the open state lives only in the view, so the click needs no adapter position.
            rlOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        picOpen.setBackgroundResource(R.drawable.icon_upward);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        picOpen.setBackgroundResource(R.drawable.icon_downward);
                    }
                }
            });
        }

        public void init(int p) {
            bean = beanList.get(p);
            if ("1".equals(level)) {
                // Numbers are one-based and padded to two digits: position 2 gives 3, which is
                // under 10, so the text is "03."; position 11 gives 12, so the text is "12.".
                count = "0";
                int pp = p + 1;
                if (pp < 10) {
                    count = count + (pp) + ".";
                } else {
                    count = (pp) + ".";
                }

                no.setText(count);
            }

            menuName.setText(bean.getLabelName());

            // A bound row with no children hides the expand control and collapses the child list,
            // so a recycled row does not keep them from its last bind. A new child adapter
            // is built on every bind.
            if (bean.getProductLabelList() != null && bean.getProductLabelList().size() > 0) {
                rlOpen.setVisibility(View.VISIBLE);
                // Level "2" makes the nested rows hide their numbers. The layout manager and
                // adapter are attached before setData, so the nested list draws the children as
                // soon as they are copied in.
                adapter = new SpecsMenuAdapter(mContext, "2");
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setData(bean.getProductLabelList());
            } else {
                rlOpen.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                picOpen.setBackgroundResource(R.drawable.icon_downward);
            }

        }

    }
}
