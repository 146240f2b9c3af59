/*
 * Renders a tree of CollectionBean nodes as nested RecyclerViews: each row's holder owns a child
 * CollectionAdapter that lists that node's pointList, so depth comes from recursion rather than a
 * flattened list. A row binds the name, the count and an icon chosen from the edit, open and child
 * state, and shows its child list only while the node is open. Clicks on a row go to the
 * ClickListener of the adapter that holds it. Each holder installs a listener on its own child
 * adapter that toggles open or checked flags in place or opens ExamDetailActivity. Checks made in
 * nested levels are announced with a "collection_checked" broadcast so the owning screen can
 * recount.
 */
package com.galtelor.onlinecourse.question.collection;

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
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyHolder> {
    /**
     * Rows of this level. setData copies the references, so flags changed on these beans change
     * the same objects the fragment's tree walks read.
     */
    private List<CollectionBean> beanList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Must be set before any row is clicked, because init calls it without a null check.
     */
    private ClickListener clickListener;
    private String labelType;
    /**
     * Passed unchanged to every child adapter and to ExamDetailActivity.startForNote.
     */
    private String catalogId1;

    public CollectionAdapter(Context mContext,String  catalogId1){
        beanList = new ArrayList<>();
        this.mContext = mContext;
        this.catalogId1 = catalogId1;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setLabelType(String labelType){
        this.labelType =labelType;
    }
    /**
     * A null list leaves the current rows untouched. Otherwise the contents are replaced and every
     * row rebinds.
     */
    public void setData(List<CollectionBean> list){
        if (list != null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_collection,parent,false);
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


    class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout open_ll;
        ImageView img;
        TextView name;
        TextView count;
        RecyclerView recyclerView;
        CollectionAdapter adapter;

        CollectionBean bean;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            open_ll = itemView.findViewById(R.id.open_ll);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            // Built once per holder and reused when the holder is rebound to another node; setData
            // in init swaps its rows.
            adapter = new CollectionAdapter(mContext, catalogId1);
            // Takes this adapter's labelType as it is when the holder is created, so setLabelType
            // has to run before the first rows are laid out.
            adapter.setLabelType(labelType);
            recyclerView.setAdapter(adapter);

        }

        public void init(int position){
            bean = beanList.get(position);


            name.setText(bean.getPointName());

            count.setText(bean.getSubjectCount());


            open_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.openClick(bean,position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean,position);
                }
            });


            // Reassigned on every bind, so the child listener always notifies this holder's
            // current child adapter.
            adapter.setClickListener(new ClickListener() {
                @Override
                public void openClick(CollectionBean bean, int childPosition) {
                    // Nested rows read edit mode from the bean's own flag, which the fragment sets
                    // only on the nodes its walks reach.
                    if (bean.isEdit()){
                        bean.setChecked(!bean.isChecked());
                        Intent intent = new Intent();
                        // Nested rows hold no reference to the fragment. This action must match
                        // the fragment's IntentFilter, which recounts the checked nodes when it
                        // receives the broadcast.
                        intent.setAction("collection_checked");
                        mContext.sendBroadcast(intent);
                    }else {
                        bean.setOpen(!bean.isOpen());
                    }
                    // Rebinds only the toggled child, so its icon and child-list visibility follow
                    // the new flag.
                    adapter.notifyItemChanged(childPosition);
                }

                @Override
                public void onClick(CollectionBean bean, int childPosition) {
                    if (bean.isEdit()){
                        bean.setChecked(!bean.isChecked());
                        Intent intent = new Intent();
                        intent.setAction("collection_checked");
                        mContext.sendBroadcast(intent);
                        adapter.notifyItemChanged(childPosition);
                    }else {
                        ExamDetailActivity.startForNote(mContext,bean.getPointId(),labelType,catalogId1);
                    }
                }
            });

            // Unknown hierarchy levels fall back to the level-3 leaf icon
            Object object = R.drawable.level3_nochild;
            // Example: a non-edit node with hierarchyId "2" and two children gets level2_open
            // while open and level2_close while closed. The switch throws NullPointerException if
            // getHierarchyId is null.
            if (bean.isEdit()){
                object = (bean.isChecked() ? R.drawable.pic_bin_checked : R.drawable.pic_collection_unchecked);
            }else {
                if (bean.getPointList() != null && bean.getPointList().size() > 0){
                    if (bean.isOpen()){
                        switch (bean.getHierarchyId()){
                            case "1":
                                object = R.drawable.level1_open;
                                break;
                            case "2":
                                object = R.drawable.level2_open;
                                break;
                            case "3":
                                object = R.drawable.level3_open;
                                break;
                        }
                    }else {
                        switch (bean.getHierarchyId()){
                            case "1":
                                object = R.drawable.level1_close;
                                break;
                            case "2":
                                object = R.drawable.level2_close;
                                break;
                            case "3":
                                object = R.drawable.level3_close;
                                break;
                        }
                    }
                }else {
                    switch (bean.getHierarchyId()){
                        case "1":
                            object = R.drawable.level1_nochild;
                            break;
                        case "2":
                            object = R.drawable.level2_nochild;
                            break;
                        case "3":
                            object = R.drawable.level3_nochild;
                            break;
                    }
                }
            }

            // The drawable id is loaded as a bitmap with the memory cache skipped.
            Glide.with(mContext).asBitmap().load(object).skipMemoryCache(true).into(img);

            // With no children the nested list is hidden, so a recycled holder does not show the
            // previous row's children.
            if (bean.getPointList() != null && bean.getPointList().size() > 0){

                // Level "4" nodes never show their children, even when pointList is non-empty.
                if (bean.getHierarchyId().equals("4")){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    adapter.setData(bean.getPointList());
                    // The child adapter is refilled on every bind, and its rows are shown only
                    // while this node is open.
                    recyclerView.setVisibility(bean.isOpen() ? View.VISIBLE :View.GONE);
                }
            }else {
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * openClick fires for the expand area (open_ll) and onClick for the rest of the row. Both
     * receive the bean and its position in the adapter that raised them.
     */
    public interface ClickListener{
        void openClick(CollectionBean collectionBean,int position);
        void onClick(CollectionBean collectionBean,int position);
    }
}
