/*
 * Shows the options of a choice question as rows and tracks the picked options in mutliMap, keyed
 * by option name. While the listener's clockAble() returns true, a tap updates the map, redraws
 * every row and calls checkScrollNext(). Single choice keeps one entry and multiple choice toggles
 * entries. Otherwise rows are painted for review, from mutliMap and rightMap. getAnswer turns the
 * picked names into a comma-separated string.
 */
package com.galtelor.onlinecourse.question.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DetailSelectTypeAdapter extends RecyclerView.Adapter<DetailSelectTypeAdapter.ViewHolder> {

    /**
     * Defaults to false, so taps toggle options until isSingleSelectType(true) is called.
     */
    private boolean is_singleselect = false; //是否是单选题
    private String singleOptionName = ""; //选中的值
    private List<SubjectInfoBean.OptionsBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Maps option name to a picked flag and is filled by taps or setMutliMap. In review mode every
     * true entry is first painted as a wrong pick.
     */
    private HashMap<String,Boolean> mutliMap = new HashMap<>();
    private HashMap<String,Boolean> rightMap = new HashMap<>();

    /**
     * Adds each non-empty name as picked without clearing earlier entries and without redrawing;
     * rows show it at their next bind. The list itself must not be null.
     */
    public void setMutliMap(List<String> rightAnswer){
        for (String s : rightAnswer) {
            if(s != null && s.length()>0){
                mutliMap.put(s,true);
            }
        }
    }

    public void setRightMap(List<String> rightAnswer){
        for (String s : rightAnswer) {
            if(s != null && s.length()>0){
                rightMap.put(s,true);
            }
        }
    }

    private ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void isSingleSelectType(boolean is_singleselect){
        this.is_singleselect = is_singleselect;
    }

    public DetailSelectTypeAdapter(Context context){
        mContext = context;
    }

    public void setData(List<SubjectInfoBean.OptionsBean> list){
        if(list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.question_type_select_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
          holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView select_item_message;
        private TextView checkbox;
        private SubjectInfoBean.OptionsBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            select_item_message = itemView.findViewById(R.id.select_item_message);
            checkbox = itemView.findViewById(R.id.select_checkbox);

        }

        public void init(SubjectInfoBean.OptionsBean options){
            bean = options;
            select_item_message.setText(bean.getOptionDesc());
            checkbox.setText(bean.getOptionName());

            // clickListener is read on every bind, so it must be set before the first row is
            // bound. In review mode setRight runs after setWrong and paints only when true. An
            // option that was picked and is correct therefore shows as right, while a wrong pick
            // keeps the wrong background.
            if( clickListener.clockAble()){
                setChecked(mutliMap.get(bean.getOptionName()) == null ? false : mutliMap.get(bean.getOptionName()));
            }else {
                //上一次填写的选项并且填写错误了的话。将上一次错误的选项给错误的背景图
                setWrong(mutliMap.get(bean.getOptionName()) == null ? false : mutliMap.get(bean.getOptionName()));

                //正确答案选项展示正确背景
                setRight(rightMap.get(bean.getOptionName()) == null ? false : rightMap.get(bean.getOptionName()));
            }


            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if( clickListener.clockAble()){
                        //判断是否是单选题
                        if(is_singleselect){
                            // Single choice: clearing first keeps at most one picked option, so
                            // picking B after A leaves only {B=true}.
                            mutliMap.clear();
                            mutliMap.put(bean.getOptionName(),true);
                        }else {
                            // Multiple choice: a missing entry becomes true and each further tap
                            // flips it, so A goes true, false, true over three taps.
                            mutliMap.put(bean.getOptionName(), mutliMap.get(bean.getOptionName()) == null ? true : !mutliMap.get(bean.getOptionName()));
                        }

                        // A full redraw is needed because in single choice the tap also unpicks a
                        // different row.
                        notifyDataSetChanged();

                        clickListener.checkScrollNext();
                    }


                }
            });
        }

        private void setChecked(boolean isChecked){
            if(isChecked){
                checkbox.setBackgroundResource(R.drawable.que_sel_check2);
                checkbox.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                checkbox.setBackgroundResource(R.drawable.que_sel_uncheck);
                checkbox.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

        }

        private void setWrong(boolean isWrong){
            if(isWrong){
                checkbox.setBackgroundResource(R.drawable.exam_answer_wrong);
                checkbox.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                checkbox.setBackgroundResource(R.drawable.que_sel_uncheck);
                checkbox.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

        }

        private void setRight(boolean isRight){
            if(isRight){
                checkbox.setBackgroundResource(R.drawable.exam_answer_right);
                checkbox.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }


    }


    /**
     * Builds the answer from the keys mapped to true, in HashMap iteration order, which need not
     * match the option order. For {A=true, B=false, C=true} the loop yields "A,C," and the
     * trailing comma is cut, giving "A,C" or "C,A". With no picks it returns "".
     */
    public String getAnswer(){
        String anwser = "";
        Set<String> keys = mutliMap.keySet();
        for (String key : keys) {
            // deselected options stay in the map with false
            if (Boolean.TRUE.equals(mutliMap.get(key))) {
                anwser = anwser + key + ",";
            }
        }

        // Removes the single trailing comma the loop leaves whenever it added a name.
        if(anwser != null && anwser.length()>0){
            anwser = anwser.substring(0,anwser.length()-1);
        }

        return anwser;
    }

    public interface ClickListener{
        //返回是否继续向下一页跳转
        public boolean checkScrollNext();
        public boolean clockAble();//是否可点击

    }
}
