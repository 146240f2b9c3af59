/*
 * Renders a list of rows, each holding up to three selectable catalog entries and an optional
 * nested list of menu items. Each row is a List of MultiCourseModelBean whose indexes 0, 1 and 2
 * feed the three level text views. The entry flagged checked is highlighted, and its menu list
 * goes into a per-row ModelChildAdapter, which shows at most five items until the row's show-more
 * control is tapped. Taps on an entry are only passed to the ClickListener; the highlight comes
 * from isChecked at bind time, so it changes only when new data is set and the row is rebound.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MultiCourseMenuBean;
import com.galtelor.onlinecourse.course.model.MultiCourseModelBean;

import java.util.ArrayList;
import java.util.List;

public class MenuModelAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<MenuModelAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * One element per row; the order of the inner list decides which entry lands in levelOne,
     * levelTwo and levelThree.
     */
    private List<List<MultiCourseModelBean>> beanList = new ArrayList<>();
    private ClickListener clickListener;
    public MenuModelAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }


    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen until setData runs again; a null argument leaves the adapter empty, and every call
     * redraws the whole list.
     */
    public void setData(List<List<MultiCourseModelBean>> list){
        if (list!=null){
            this.beanList.clear();
            this.beanList.addAll(list);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MenuModelAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView attaches it itself.
        View view = mLayoutInflater.inflate(R.layout.item_new_multi_catalog, viewGroup, false);
        return new MenuModelAdapter.MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MenuModelAdapter.MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setOnClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface ClickListener {
         void onClick(MultiCourseModelBean bean);
    }


    /**
     * Each holder owns one nested RecyclerView and ModelChildAdapter, built once in the
     * constructor and fed new data on every bind, so scrolling does not create new child adapters.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout LL_catalog;
        private TextView levelOne, levelTwo, levelThree,tvMore;
        private RecyclerView recyclerView;
        private LinearLayout showMore;
        private ImageView arrow;
        /**
         * Expand state of this holder's nested list; it starts collapsed to match the child
         * adapter's default limit of true.
         */
        private boolean isShowMore = false;
        private ModelChildAdapter modelChildAdapter;
        /**
         * The row last bound to this holder; the click listeners below read it, so they always act
         * on that row.
         */
        private List<MultiCourseModelBean> bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            arrow = itemView.findViewById(R.id.img_arrow);
            tvMore = itemView.findViewById(R.id.tv_more);
            LL_catalog = itemView.findViewById(R.id.LL_catalog);
            levelOne = itemView.findViewById(R.id.levelOne);
            levelTwo = itemView.findViewById(R.id.levelTwo);
            levelThree = itemView.findViewById(R.id.levelThree);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            modelChildAdapter = new ModelChildAdapter(mContext);
            recyclerView.setAdapter(modelChildAdapter);
            showMore = itemView.findViewById(R.id.showMore);
            // The label is chosen from the state before the flip. On the first tap isShowMore is
            // false, so the list expands and the text offers to collapse it.
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isShowMore){
                        tvMore.setText("收起");
                        arrow.setBackgroundResource(R.drawable.arrow_up_1);
                        modelChildAdapter.setLimit(false);
                    }else {
                        tvMore.setText("展开");
                        arrow.setBackgroundResource(R.drawable.arrow_down_1);
                        modelChildAdapter.setLimit(true);
                    }
                    isShowMore = !isShowMore;
                }
            });
            levelOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An INVISIBLE view takes no taps, and init makes this view visible only when
                    // the row has at least one entry, so index 0 exists here; indexes 1 and 2
                    // below are covered the same way.
                    clickListener.onClick(bean.get(0));
                    isShowMore = false;
                }
            });
            levelTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean.get(1));
                    isShowMore = false;
                }
            });
            levelThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean.get(2));
                    isShowMore = false;
                }
            });
        }
        public void init(int position) {
            // Everything is hidden first because holders are recycled; without this, a row with
            // fewer entries would show text and a catalog left over from an earlier row.
            LL_catalog.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the unused slots taking up space, so the remaining
            // entries keep their positions.
            levelOne.setVisibility(View.INVISIBLE);
            levelTwo.setVisibility(View.INVISIBLE);
            levelThree.setVisibility(View.INVISIBLE);

            bean = beanList.get(position);
            // Starts empty, so a row with no checked entry ends up hiding the catalog below.
            List<MultiCourseMenuBean> menuBeans = new ArrayList<>();


            // The three blocks run in order and each checked entry overwrites menuBeans, so when
            // several are checked the last one's menu list is shown. Example: entries 0 and 2 both
            // checked shows entry 2's list while both text views are highlighted.
            if(bean.size()>0){
                MultiCourseModelBean menuBean = bean.get(0);
                if (menuBean.isChecked()){
                    levelOne.setBackgroundResource(R.drawable.bg_catalog_checked);
                    levelOne.setTextColor(Color.parseColor("#ffffffff"));
                    menuBeans = menuBean.getMenuList();
                }else{
                    levelOne.setBackgroundResource(R.drawable.bg_catalog_common);
                    levelOne.setTextColor(Color.parseColor("#333333"));
                }
                levelOne.setVisibility(View.VISIBLE);
                // Detail names may contain the two characters backslash and n; these become real
                // line breaks for display.
                levelOne.setText(bean.get(0).getDetailName().replace("\\n", "\n"));
            }
            if(bean.size()>1){
                MultiCourseModelBean menuBean = bean.get(1);
                if (menuBean.isChecked()){
                    levelTwo.setBackgroundResource(R.drawable.bg_catalog_checked);
                    levelTwo.setTextColor(Color.parseColor("#ffffffff"));
                    menuBeans = menuBean.getMenuList();
                }else{
                    levelTwo.setBackgroundResource(R.drawable.bg_catalog_common);
                    levelTwo.setTextColor(Color.parseColor("#333333"));
                }
                levelTwo.setVisibility(View.VISIBLE);
                levelTwo.setText(bean.get(1).getDetailName().replace("\\n", "\n"));
            }
            if(bean.size()>2){
                MultiCourseModelBean menuBean = bean.get(2);
                if (menuBean.isChecked()){
                    levelThree.setBackgroundResource(R.drawable.bg_catalog_checked);
                    levelThree.setTextColor(Color.parseColor("#ffffffff"));
                    menuBeans = menuBean.getMenuList();
                }else{
                    levelThree.setBackgroundResource(R.drawable.bg_catalog_common);
                    levelThree.setTextColor(Color.parseColor("#333333"));
                }
                levelThree.setVisibility(View.VISIBLE);
                levelThree.setText(bean.get(2).getDetailName().replace("\\n", "\n"));
            }

            // getMenuList may return null, hence the null check; null and empty lists both hide
            // the catalog.
            if(menuBeans != null && menuBeans.size()>0){
                LL_catalog.setVisibility(View.VISIBLE);
                modelChildAdapter.setData(menuBeans);
                // The threshold of 5 matches the child adapter's limitCount, so the show-more
                // control appears exactly when items are cut off. Example: 7 menu items show 5
                // rows plus the control, while 5 items show all 5 and no control.
                if(menuBeans.size()>5){
                    showMore.setVisibility(View.VISIBLE);
                }else{
                    showMore.setVisibility(View.GONE);
                }
            }else{
                LL_catalog.setVisibility(View.GONE);
            }



        }

    }
}
