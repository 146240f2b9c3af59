/*
 * Renders the options of one choice question as a RecyclerView list and records which option names
 * the user picks. Three maps keyed by option name hold the shared state: mutliMap holds
 * selections, rightMap the correct options, and banMap the options struck out by long press. Each
 * bind asks the listener's clockAble: when true the row shows selection and strike-out and accepts
 * taps, and when false it shows the user's picks against the correct ones. An accepted tap updates
 * mutliMap, redraws every row, calls saveAction and, in single mode, checkScrollNext; getAnswer
 * then reads mutliMap back as a comma-joined string.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailSelectTypeAdapter extends RecyclerView.Adapter<DetailSelectTypeAdapter.ViewHolder> {

    private List<SubjectInfoBean.OptionsBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Read in onCreateViewHolder to choose the layout and in both click handlers to choose replace
     * or toggle, so it should be set before the list is first laid out.
     */
    private boolean is_singleselect = false;

    private String singleOptionName = "";

    /**
     * Values are Boolean so a deselected option can stay as a false entry; every reader treats a
     * missing key and a stored false the same way.
     */
    private HashMap<String, Boolean> mutliMap = new HashMap<>();//传参过来的，已选择的Map
    //保存该题正确选项Map
    private HashMap<String, Boolean> rightMap = new HashMap<>();
    /**
     * Toggled per row by long press; it is only drawn while clockAble is true, though entries are
     * kept either way.
     */
    private HashMap<String, Boolean> banMap = new HashMap<>();

    /**
     * Only decides which selected, wrong and right drawables are used; it triggers no redraw, so
     * rows pick it up on their next bind.
     */
    private boolean limitExamMode = false;
    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    /**
     * Host callbacks: clockAble is asked on every bind and every tap, saveAction runs after each
     * accepted tap, and checkScrollNext runs only after a single-select tap. The boolean results
     * of the last two are not read here.
     */
    public interface ClickListener {
        boolean clockAble();

        boolean checkScrollNext();

        boolean saveAction();
    }

    private ClickListener clickListener;

    /**
     * Copies into the adapter's own list and redraws everything; a null argument leaves the
     * current options in place.
     */
    public void setData(List<SubjectInfoBean.OptionsBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }


    public DetailSelectTypeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Marks each non-null, non-empty name as selected without clearing earlier entries, so
     * repeated calls accumulate and duplicates just rewrite the same key. No redraw is triggered,
     * so call it before binding or refresh afterwards.
     */
    public void setMutliMap(List<String> mutildata) {
        for (String s : mutildata) {
            if (s != null && s.length() > 0) {
                mutliMap.put(s, true);
            }
        }
    }

    /**
     * Same rules as setMutliMap: skips null and empty names, keeps earlier entries, and does not
     * redraw.
     */
    public void setRightMap(List<String> mutildata) {
        for (String s : mutildata) {
            if (s != null && s.length() > 0)
                rightMap.put(s, true);
        }
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 单选模式开启 单选后会自动跳转下一条
     */
    public void isSingleSelectType(boolean is_single) {
        is_singleselect = is_single;
    }

    @Override
    public DetailSelectTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the holder chosen by the flag at creation time;
        // holders already created keep their layout if the flag changes.
        if (is_singleselect) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.question_type_single_select_item_layout_old, parent, false);
            return new SingleViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.question_type_multi_select_item_layout_old, parent, false);
            return new MultiViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both holder subclasses override init, and they do all the drawing and attach fresh
        // listeners on every bind.
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only the subclasses' init overrides run in this adapter, and each subclass keeps its own
     * bean field rather than the one set here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private SubjectInfoBean.OptionsBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void init(SubjectInfoBean.OptionsBean bean) {
            this.bean = bean;
        }
    }


    /**
     * Full-row layout: the selected, wrong and right states recolour the row background and both
     * texts.
     */
    class SingleViewHolder extends ViewHolder {

        private SubjectInfoBean.OptionsBean bean;
        private TextView select_item_message;
        private TextView option_name_txt;
        private ConstraintLayout item_view;
        private ImageView ban_icon;

        public SingleViewHolder(View itemView) {
            super(itemView);
            select_item_message = (TextView) itemView.findViewById(R.id.select_item_message);
            option_name_txt = (TextView) itemView.findViewById(R.id.option_name_txt);
            item_view = (ConstraintLayout) itemView.findViewById(R.id.item_view);
            ban_icon = (ImageView) itemView.findViewById(R.id.ban_icon);
        }

        @Override
        public void init(SubjectInfoBean.OptionsBean bean) {
            // Each bind starts by resetting to the plain style with the ban icon hidden. Holders
            // are recycled, so without this reset a row could keep the colours of the option it
            // showed before.
            this.bean = bean;
            select_item_message.setText(bean.getOptionDesc());
            option_name_txt.setText(bean.getOptionName());
            setBaned(false);


            //判断该题是否有答案 - 相反
            //没有答案:练习模式
            if (clickListener.clockAble()) {
                // clockAble is called without a null check, so setClickListener must run before
                // the first bind.
                boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                setChecked(isItemSelect);

                // A ban is drawn after the selection, so an option that is both picked and struck
                // out shows as banned.
                isItemSelect = banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName());
                if (isItemSelect) {
                    setBaned(true);
                }
            } else {
                //有答案,显示答案模式
                boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                //先根据用户选择答案来显示
                setWrong(isItemSelect);


                //再根据正确答案显示
                isItemSelect = rightMap.get(bean.getOptionName()) != null && rightMap.get(bean.getOptionName());
                // setRight runs after setWrong, so a picked option that is also correct ends in
                // the right style. For example, with B picked and A correct, A shows right, B
                // shows wrong, and the others keep the reset style.
                setRight(isItemSelect);

            }
            // The listener captures this bind's option, so re-attaching it on every bind keeps a
            // recycled row acting on the option it now shows.
            item_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Toggles the struck-out state even when clockAble is false. Returning true
                    // stops the normal click from also firing after the long press.
                    boolean isItemSelect = banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName());
                    if (isItemSelect) {
                        banMap.put(bean.getOptionName(), false);
                    } else {
                        banMap.put(bean.getOptionName(), true);
                    }

                    // Styling is applied only in init, so rebinding every row is what makes the
                    // strike-out appear or disappear.
                    notifyDataSetChanged();
                    return true;
                }
            });

            // While clockAble is false, taps change nothing.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener.clockAble()) {
                        if (is_singleselect) {
                            // Single mode clears the map first so only one name can be true. Multi
                            // mode flips this option's entry, leaving false entries behind that
                            // getAnswer skips.
                            mutliMap.clear();
                            mutliMap.put(bean.getOptionName(), true);
                        } else {
                            boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                            mutliMap.put(bean.getOptionName(), !isItemSelect);
                        }
                        // The redraw and the map update both finish before saveAction, so mutliMap
                        // already holds the new choice when the host is told; checkScrollNext
                        // comes last.
                        notifyDataSetChanged();
                        clickListener.saveAction();
                        if (is_singleselect) {
                            clickListener.checkScrollNext();
                        }


                    }
                }
            });
        }


        /**
         * Unchecking resets the background and both texts to the plain style but leaves ban_icon
         * as it is.
         */
        private void setChecked(boolean checked) {
            if (checked) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected_limit);
                }else{
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected);

                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));

            } else {


                item_view.setBackgroundResource(R.drawable.question_select_single_bg_unselected);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
            }
        }

        /**
         * Acts only on true; false leaves whatever the bind has already drawn.
         */
        private void setWrong(boolean isWrong) {
            if (isWrong) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_wrong_limit);
                }else{
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_wrong);
                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
            }
        }

        /**
         * Uses the same drawables as a checked row, so in answer mode correct options look
         * selected.
         */
        private void setRight(boolean isRight) {
            if (isRight) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected_limit);
                }else{
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected);
                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
            }
        }

        /**
         * The false branch doubles as the reset run at the start of every bind.
         */
        private void setBaned(boolean isBaned) {

            if (isBaned) {
                item_view.setBackgroundResource(R.drawable.question_select_single_bg_baned);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
                ban_icon.setVisibility(View.VISIBLE);
            } else {
                item_view.setBackgroundResource(R.drawable.question_select_single_bg_unselected);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                ban_icon.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Checkbox layout: the states change only the checkbox background, and setBaned alone sets the
     * text colours.
     */
    class MultiViewHolder extends ViewHolder {

        private SubjectInfoBean.OptionsBean bean;
        private TextView select_item_message;
        private TextView checkbox;
        private TextView option_name_txt;
        private ConstraintLayout item_view;

        private ImageView ban_icon;

        public MultiViewHolder(View itemView) {
            super(itemView);
            select_item_message = (TextView) itemView.findViewById(R.id.select_item_message);
            checkbox = (TextView) itemView.findViewById(R.id.select_checkbox);
            option_name_txt = (TextView) itemView.findViewById(R.id.option_name_txt);
            item_view = itemView.findViewById(R.id.item_view);

            ban_icon = (ImageView) itemView.findViewById(R.id.ban_icon);


        }

        @Override
        public void init(SubjectInfoBean.OptionsBean bean) {
            this.bean = bean;
            select_item_message.setText(bean.getOptionDesc());
            option_name_txt.setText(bean.getOptionName());
            // The reset here also restores the text colours, which nothing else in this holder
            // changes.
            setBaned(false);
            //判断该题是否有答案 - 相反
            //没有答案:练习模式
            if (clickListener.clockAble()) {
                boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                setChecked(isItemSelect);

                // A ban replaces the checkbox state with the banned icon and greys both texts.
                isItemSelect = banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName());
                if (isItemSelect) {
                    setBaned(true);
                }
            } else {
                //有答案,显示答案模式
                boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                //先根据用户选择答案来显示
                setWrong(isItemSelect);


                //再根据正确答案显示
                isItemSelect = rightMap.get(bean.getOptionName()) != null && rightMap.get(bean.getOptionName());
                // Correct options repaint the checkbox after the wrong pass, while the text
                // colours stay at their reset values.
                setRight(isItemSelect);

            }


            // The same strike-out toggle as the single holder; it also consumes the long press.
            item_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {


                    boolean isItemSelect = banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName());
                    if (isItemSelect) {
                        banMap.put(bean.getOptionName(), false);
                    } else {
                        banMap.put(bean.getOptionName(), true);
                    }


                    notifyDataSetChanged();
                    return true;

                }
            });

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener.clockAble()) {
                        // This holder is only created while the flag is false, but the flag is
                        // re-read on every tap, so switching it later makes these rows behave as
                        // single select.
                        if (is_singleselect) {

                            mutliMap.clear();
                            mutliMap.put(bean.getOptionName(), true);
                        } else {
                            boolean isItemSelect = mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName());
                            mutliMap.put(bean.getOptionName(), !isItemSelect);
                        }
                        notifyDataSetChanged();
                        clickListener.saveAction();
                        if (is_singleselect) {
                            clickListener.checkScrollNext();
                        }


                    }
                }
            });
        }


        /**
         * Unchecking restores the plain checkbox; the texts are not touched.
         */
        private void setChecked(boolean checked) {
            if (checked) {
                if (limitExamMode) {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected_limit);
                }else{
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected);
                }

            } else {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_unselected);
            }
        }

        private void setWrong(boolean isWrong) {
            if (isWrong) {
                if (limitExamMode){
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_wrong_limit);
                }else{
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_wrong);
                }
            }
        }

        private void setRight(boolean isRight) {
            if (isRight) {
                if (limitExamMode) {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected_limit);
                }else{
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected);
                }
            }
        }

        /**
         * Uses literal colours instead of the colour resources that the single holder uses.
         */
        private void setBaned(boolean isBaned) {

            if (isBaned) {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_baned);
                select_item_message.setTextColor(Color.parseColor("#ff999999"));
                option_name_txt.setTextColor(Color.parseColor("#ff999999"));
                ban_icon.setVisibility(View.VISIBLE);
            } else {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_unselected);
                select_item_message.setTextColor(Color.parseColor("#ff333333"));
                option_name_txt.setTextColor(Color.parseColor("#ff333333"));
                ban_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取作答结果
     */
    public String getAnswer() {

        // Joins every name mapped to true with commas: {A:true, B:false, C:true} gives "A,C," and
        // then "A,C" once the trailing comma is cut. The order follows HashMap iteration, not the
        // option list, and with nothing selected the result is empty.
        String answer = "";


        for (String key : mutliMap.keySet()) {
            if (mutliMap.get(key) != null && mutliMap.get(key)) {
                answer += key + ",";
            }
        }

        // The guard keeps substring from running on an empty string, where length minus one would
        // be -1.
        if (answer.length() > 0) {
            answer = answer.substring(0, answer.length() - 1);
        }


        return answer;
    }
}
