/*
 * Lays out lesson labels as two rows of exactly six cells each, twelve in all. setData splits the
 * labels by their position field into a first and a second row, keeps at most six per row, pads
 * short rows with blank labels, and stores the two rows one after the other. Each cell then colors
 * its text and its rounded background from the label's own color strings. When a string can't be
 * parsed, the cell uses fixed fallback colors.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;

import java.util.ArrayList;
import java.util.List;

public class LessonTagGridAdapter extends RecyclerView.Adapter<LessonTagGridAdapter.ViewHolder> {

    private List<LessonSetListBean.LessonLabelListBean> dataList = new ArrayList<>();

    private Context mContext;

    public LessonTagGridAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * A null or empty list is ignored and the current cells stay; any other list always produces
     * twelve cells.
     */
    public void setData(List<LessonSetListBean.LessonLabelListBean> data){
        if(data != null && data.size() != 0){
            List<LessonSetListBean.LessonLabelListBean> first = new ArrayList<>();
            List<LessonSetListBean.LessonLabelListBean> second = new ArrayList<>();
            for (LessonSetListBean.LessonLabelListBean labelListBean : data) {
                // Only a position of exactly "1" goes to the first row; every other value goes to
                // the second.
                if (labelListBean.getLabelPosition().equals("1")) {
                    first.add(labelListBean);
                } else {
                    second.add(labelListBean);
                }
            }

            // each row holds exactly 6 slots, padded with empty labels
            List<LessonSetListBean.LessonLabelListBean> firstRowList = new ArrayList<>();
            List<LessonSetListBean.LessonLabelListBean> secondRowList = new ArrayList<>();
            // Example: eight first-row labels keep the first six in input order; three labels keep
            // all three and get three blank labels after them.
            if (first.size() > 6) {
                firstRowList.addAll(first.subList(0, 6));
            } else {
                firstRowList.addAll(first);
                for (int i = 0; i < 6 - first.size(); i++) {
                    firstRowList.add(new LessonSetListBean.LessonLabelListBean());
                }
            }

            if (second.size() > 6) {
                secondRowList.addAll(second.subList(0, 6));
            } else {
                secondRowList.addAll(second);
                for (int i = 0; i < 6 - second.size(); i++) {
                    secondRowList.add(new LessonSetListBean.LessonLabelListBean());
                }
            }

            // Positions 0 to 5 hold the first row and 6 to 11 the second; if every label is "1",
            // the second half is six blanks.
            List<LessonSetListBean.LessonLabelListBean> trueList = new ArrayList<>();
            trueList.addAll(firstRowList);
            trueList.addAll(secondRowList);

            if(data != null){
                dataList.clear();
                dataList.addAll(trueList);
                notifyDataSetChanged();
            }

            // These lists only held intermediate results, and dataList already holds its own copy,
            // so clearing them doesn't touch the shown cells.
            first.clear();
            second.clear();
            firstRowList.clear();
            secondRowList.clear();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    private IGridClickListener listener;

    @Override
    public LessonTagGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_lesson_tag_grid_item_layout,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LessonTagGridAdapter.ViewHolder holder, int position) {
        LessonSetListBean.LessonLabelListBean item = dataList.get(position);
        holder.init(item);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tag_text;

        private RelativeLayout tag_background;

        private LessonSetListBean.LessonLabelListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            tag_text = itemView.findViewById(R.id.tag_text);
            tag_background = itemView.findViewById(R.id.tag_background);
        }

        public void init(LessonSetListBean.LessonLabelListBean bean){
            this.bean = bean;

            // Padding cells are untouched beans, so their name and colors are whatever a new bean
            // holds; any color string Color.parseColor rejects falls through to the catch.
            tag_text.setText(bean.getLabelName());
            try {
                tag_text.setTextColor(Color.parseColor(bean.getFontColor()));
            }catch (Exception e){
                // Fallback text color, used whenever the label's font color can't be parsed.
                tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                // Radius 4 and border 1 are passed as pixels; because fill is on, the helper draws
                // no border at all.
                tag_background.setBackground(getRoundRectDrawable(4,Color.parseColor(bean.getLabelColor()),true,1));
            }catch (Exception e){
                tag_background.setBackground(getRoundRectDrawable(4,Color.parseColor("#42A5F3"),true,1));
            }
        }

    }

    /**
     * Builds a rectangle with the same radius on all four corners; the array holds eight values,
     * an x and a y radius per corner. When fillBg is true it is filled with bgColor and the stroke
     * width is 0; when false it is transparent with a bgColor border of borderSize pixels.
     * Example: (4, c, true, 1) gives a filled shape with no outline, and (4, c, false, 2) gives a
     * 2 px outline only.
     */
    public static GradientDrawable getRoundRectDrawable(int roundRadius,
                                                        int bgColor,
                                                        boolean fillBg,
                                                        int borderSize) {

        float[] rids = { roundRadius, roundRadius,
                roundRadius, roundRadius, roundRadius, roundRadius,
                roundRadius, roundRadius };

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadii(rids);
        gradientDrawable.setColor(fillBg ? bgColor : Color.TRANSPARENT);

        int defaultBorderSize = fillBg ? 0 : borderSize;
        gradientDrawable.setStroke(defaultBorderSize, bgColor);
        return gradientDrawable;
    }

    /**
     * Callback type for a label cell; setListener stores it in the listener field.
     */
    public interface IGridClickListener{
        public void onClick(LessonSetListBean.LessonLabelListBean bean);
    }

}
