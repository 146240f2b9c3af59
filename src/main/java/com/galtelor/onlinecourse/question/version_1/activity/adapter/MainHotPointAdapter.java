/*
 * Shows hot-point articles, where each MainHotBean's type picks the row: 0 is an article row, 1 is
 * an empty placeholder, 2 is a "more" footer, and any other value uses a second article layout.
 * Both setData forms always leave at least one row: with no data they insert a single type-1
 * placeholder bean. The two-argument form also appends a type-2 footer when hasMore is true and
 * exactly two items arrive. Article rows and the footer send taps to the IClickListener when one
 * is set; placeholder rows ignore taps.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainHotPointAdapter extends RecyclerView.Adapter<MainHotPointAdapter.BaseViewHolder> {
    private List<MainHotBean> dataList = new ArrayList<>();
    private Context mContext;
    private ICategoryClickListener deletelistener;
    private IClickListener listener;

    public MainHotPointAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * May be left unset; every tap handler checks for null first.
     */
    public void setListener(IClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定数据
     */
    public void setData(List<MainHotBean> data) {
        //当data不为空时直接绑定数据
        if (data != null && data.size() > 0) {
            // Clearing first makes this a full replace, which also removes any earlier placeholder
            // or footer row.
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        } else {
            //数据为空时，需添加一个占位 Holder
            MainHotBean bean = new MainHotBean();
            // Type 1 maps to PlaceHolderViewHolder, whose init reads nothing, so this bean needs
            // no other fields.
            bean.setType(1);
            dataList.clear();
            dataList.add(bean);
            notifyDataSetChanged();
        }
    }

    /**
     * 绑定数据
     *
     * @param hasMore 是否需要添加更多 Holder
     */
    public void setData(List<MainHotBean> data, boolean hasMore) {
        if (data != null && data.size() > 0) {
            dataList.clear();
            dataList.addAll(data);
            // A footer is added only for exactly two items: hasMore with two items gives three
            // rows, but hasMore with three items gives no footer.
            if (hasMore && data.size() == 2) {
                //这里是添加一个跳转的 Holder
                MainHotBean bean = new MainHotBean();
                // Type 2 maps to FooterHolderViewHolder; tapping it passes this empty bean to the
                // listener, so the listener can tell a footer from an article by its type.
                bean.setType(2);
                dataList.add(bean);
            }
            notifyDataSetChanged();
        } else {
            //数据为空时，需添加一个占位 Holder
            MainHotBean bean = new MainHotBean();
            bean.setType(1);
            dataList.clear();
            dataList.add(bean);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //当 viewType 为0时，使用的是 ViewHolder
        if (viewType == 0) {
            // Type 0 and the fallback both use ViewHolder, so main_hotpoint_item_layout2 must
            // contain the same view ids as main_hotpoint_item_layout.
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_hotpoint_item_layout, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 1) {
            //当 viewType 为1时，使用的是 PlaceHolderViewHolder，进行占位，返回自定义的 holder
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_hotpoint_placeholder_layout, parent, false);
            return new PlaceHolderViewHolder(view);
        } else if (viewType == 2) {
            //当 viewType 为2时，使用的是 FooterHolderViewHolder，进行占位，返回自定义的 holder
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_footer_placeholder_layout, parent, false);
            return new FooterHolderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_hotpoint_item_layout2, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Dispatches to the subclass init chosen by the view type for this position.
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        //通过 type 来区分是否添加占位_带有介绍的Holder 或 占位_跳转的Holder
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Common parent so one adapter can hold all row kinds; init here is a no-op default.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void init(MainHotBean bean) {

        }
    }

    /**
     * 占位_带有介绍的ViewHolder
     */
    class PlaceHolderViewHolder extends BaseViewHolder {
        public PlaceHolderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void init(MainHotBean bean) {

        }
    }

    /**
     * 占位_跳转的ViewHolder
     */
    class FooterHolderViewHolder extends BaseViewHolder {
        private LinearLayout all_ll; //更多
        private MainHotBean bean;


        public FooterHolderViewHolder(@NonNull View itemView) {
            super(itemView);
            all_ll = itemView.findViewById(R.id.all_ll);
        }

        @Override
        public void init(MainHotBean bean) {
            this.bean = bean;
            // The listener is attached again on every bind, replacing the previous one, so it
            // always reports the bean passed to this call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }
    }

    class ViewHolder extends BaseViewHolder {
        private TextView point_name_tv; //热点名称
        private TextView point_teacher_tv; //热点作者
        private TextView point_readnum_tv; //热点阅读数
        private LinearLayout line;
        private ImageView point_img; //热点图片封面
        private MainHotBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            point_name_tv = itemView.findViewById(R.id.point_name_tv);
            point_teacher_tv = itemView.findViewById(R.id.point_teacher_tv);
            point_readnum_tv = itemView.findViewById(R.id.point_readnum_tv);
            line = itemView.findViewById(R.id.line);
            point_img = itemView.findViewById(R.id.point_img);

            // Attached once per holder; it reads the bean field when tapped, so it follows
            // whatever init bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });

        }

        @Override
        public void init(MainHotBean value) {
            bean = value;
            point_name_tv.setText(value.getTitle());
            point_teacher_tv.setText(value.getAuthor());
            // For example, 128 reads shows as "128阅读".
            point_readnum_tv.setText(value.getAllReadCount() + "阅读");

            // Unlike the exam-paper list, no placeholder or error drawable is set for the cover.
            Glide.with(mContext)
                    .asBitmap()
                    .load(value.getImageUrl())
                    .into(point_img);
        }
    }

    /**
     * 列表项点击回调接口
     */
    public interface IClickListener {
        /**
         * Receives the bound bean for both article rows and the footer row.
         */
        void onClick(MainHotBean bean);
    }
}
