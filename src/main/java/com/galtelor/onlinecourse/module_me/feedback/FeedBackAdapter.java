/*
 * Grid adapter shared by the type list and the scene list of the feedback form, tracking one
 * selected type and any number of selected scenes. The class of each item decides its view type,
 * and the view type picks a holder: type holders compare themselves against selectBean, and scene
 * holders look themselves up in selectTypeMap. A tap changes that shared state and then rebinds
 * every item with notifyDataSetChanged, so all icons show the new selection. The activity reads
 * both through getSelectBean and getSelectTypeMap at submit time.
 */
package com.galtelor.onlinecourse.module_me.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.feedback.model.sceneBean;
import com.galtelor.onlinecourse.module_me.feedback.model.typeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackAdapter<T> extends RecyclerView.Adapter<FeedBackAdapter.BaseHolder> {

    private List<T> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private static final int Scene_Bean_Type = 1;
    private static final int Type_Bean_Type = 2;

    public FeedBackAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents; when the first item is a typeBean it becomes the preselected type, so
     * a type list starts with its first entry chosen. A scene list leaves selectTypeMap untouched.
     */
    public void setData(List<T> list) {
        if (null != list) {
            beanList.clear();
            beanList.addAll(list);
            if(beanList != null && beanList.size() > 0 && list.get(0) instanceof typeBean) {
                selectBean = (typeBean) list.get(0);
            }
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            beanList.addAll(list);
            if(beanList != null && beanList.size() > 0 && list.get(0) instanceof typeBean) {
                selectBean = (typeBean) list.get(0);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Starts as an empty typeBean until setData or a tap assigns a real type from the list.
     */
    private typeBean selectBean = new typeBean();

    /**
     * Maps each scene to its selected flag; an absent key counts as unselected. The getter returns
     * this live map, not a copy.
     */
    private HashMap<sceneBean, Boolean> selectTypeMap = new HashMap<>();

    public typeBean getSelectBean() {
        return selectBean;
    }

    public HashMap<sceneBean, Boolean> getSelectTypeMap() {
        return selectTypeMap;
    }

    @NonNull
    @Override
    public FeedBackAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_feeckback, parent, false);
        // Both holder kinds use the same item layout; items of neither bean class get a plain
        // BaseHolder that only stores the bean.
        return viewType == Type_Bean_Type ? new TypeBeanHolder(view) :
                viewType == Scene_Bean_Type ? new SceneBeanHolder(view) : new FeedBackAdapter.BaseHolder<>(view);
    }

    @Override
    public int getItemViewType(int position) {
        if(beanList.get(position) instanceof sceneBean) {
            return Scene_Bean_Type;
        } else if(beanList.get(position) instanceof typeBean) {
            return Type_Bean_Type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackAdapter.BaseHolder holder, int position) {
        holder.init(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void clearData() {
        if (null != beanList) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
    }

    static class BaseHolder<T> extends RecyclerView.ViewHolder {
        private T bean;
        protected ImageView imageView2;
        protected TextView textview;

        BaseHolder(@NonNull View itemView) {
            super(itemView);
            imageView2 = (ImageView)itemView.findViewById(R.id.imageView2);
            textview = (TextView)itemView.findViewById(R.id.textview);
        }
        public void init(T bean) {
            this.bean = bean;
        }
    }

    class SceneBeanHolder extends BaseHolder {

        SceneBeanHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void init(Object bean) {
            super.init(bean);
            // The icon follows selectTypeMap; a null value and false both show the unselected
            // drawable.
            Glide.with(mContext).asBitmap().load((null != selectTypeMap.get((sceneBean) bean) && selectTypeMap.get((sceneBean) bean)) ? R.drawable.feedback_selected_type2 : R.drawable.feedback_unselected_type2).into(imageView2);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A first tap stores true and later taps flip the stored value, so an entry
                    // can stay in the map as false.
                    if(selectTypeMap.get((sceneBean) bean) == null) { // 表示这个类型首次选中
                        selectTypeMap.put((sceneBean) bean, true);
                    } else { // 表示这个类型已经被选中过了
                        selectTypeMap.put((sceneBean) bean, !selectTypeMap.get((sceneBean) bean));
                    }
                    notifyDataSetChanged();
                }
            });
            textview.setText(((sceneBean)bean).getSceneName());
        }
    }

    class TypeBeanHolder extends BaseHolder {
        /**
         * Reassigned on each bind, so the click listener, which reads it at click time, acts on
         * the bean this recycled holder currently shows.
         */
        typeBean bbean;
        TypeBeanHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void init(Object bean) {
            super.init(bean);
            bbean = (typeBean) bean;

            // Selection is matched by type id, not by object identity.
            Glide.with(mContext).asBitmap().load(bbean.getTypeId() == selectBean.getTypeId() ? R.drawable.feedback_selected_type1 : R.drawable.feedback_unselected_type1).into(imageView2);
            textview.setText(bbean.getTypeName());
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected type resets the selection to an empty typeBean, and
                    // tapping any other type selects it, so at most one type is selected.
                    if(bbean.getTypeId() == selectBean.getTypeId()) {
                        selectBean = new typeBean();
                    } else
                        selectBean = bbean;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
