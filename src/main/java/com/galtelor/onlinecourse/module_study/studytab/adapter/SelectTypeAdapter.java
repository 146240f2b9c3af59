/*
 * Shows PersonalCourseCatelog labels as a single-choice list. The selectId field holds the label
 * id of the chosen row and is shared by every holder. Tapping a row stores that row's label id and
 * rebinds all rows. init then gives the row whose id matches the highlighted colour and
 * background, and gives every other row the default look. Callers read the current choice through
 * getSelectId.
 */
package com.galtelor.onlinecourse.module_study.studytab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseCatelog;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.BaseViewHolder> {

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 0x3df;
    public static final int TYPE_FOOTER = 0x3e0;
    private Context mContext;
    private List<PersonalCourseCatelog> dataList = new ArrayList<>();
    private IClickListener Clistener;
    /**
     * Each bound row's label id is compared with this value using equals. If two items share an
     * id, both are highlighted.
     */
    private String selectId = "";

    public SelectTypeAdapter(Context context) {
        mContext = context;
    }

    public void setListener(IClickListener listener){
        Clistener = listener;
    }

    public String getSelectId() {
        return selectId;
    }

    /**
     * A null list is ignored. The selection is kept across calls, so if the new data contains the
     * same label id, that row stays highlighted.
     */
    public void setData(List<PersonalCourseCatelog> list_) {
        if (list_ != null) {
            dataList.clear();
            dataList.addAll(list_);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // There is only one row layout, so every position gets a TitleHolder whatever viewType
            // is.
            return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.study_course_type_select_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PersonalCourseCatelog cb = dataList.get(position);
        holder.init(cb);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        protected PersonalCourseCatelog bean;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void init(PersonalCourseCatelog bean) {
            this.bean = bean;
        }
    }


    public class TitleHolder extends BaseViewHolder {

        private TextView title_txt;
        private RelativeLayout back_item;

        public TitleHolder(View itemView) {
            super(itemView);
            title_txt = itemView.findViewById(R.id.title_txt);
            back_item = itemView.findViewById(R.id.back_item);
            back_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label id is read from the bean bound at tap time. notifyDataSetChanged
                    // rebinds every visible row, which removes the highlight from the previously
                    // selected row.
                    selectId = bean.getLabelId();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void init(PersonalCourseCatelog bean) {
            super.init(bean);
            title_txt.setText(bean.getLabelName());
            // getLabelId must not return null, because equals is called on it. Both branches set
            // the text colour and the background, so a recycled holder never keeps its old look.
            if (bean.getLabelId().equals(selectId)) {
                title_txt.setTextColor(Color.parseColor("#FF598BFE"));
                back_item.setBackgroundResource(R.drawable.study_type_select_bg_2);
            } else {

                title_txt.setTextColor(Color.parseColor("#FF333333"));
                back_item.setBackgroundResource(R.drawable.study_type_select_bg_1);
            }
        }
    }

    public interface IClickListener {
        void onClick(PersonalCourseCatelog bean);
    }
}
