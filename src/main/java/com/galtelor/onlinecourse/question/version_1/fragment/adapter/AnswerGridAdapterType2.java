/*
 * Shows a grid that mixes section title rows with numbered answer cells, and each item's paper id
 * chooses which kind it gets. Title rows show the bean's answer text. Answer cells show the bean's
 * sort id and are coloured by correctness when analysis mode is on, or by whether an answer is
 * present when it is off. setAnalysisMode only stores the flag without notifying, so it takes
 * effect at the next bind; call it before setData or refresh afterwards. setData copies a non-null
 * list and redraws. Taps on answer cells go to the listener from setListener, and title rows
 * register no click.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerGridAdapterType2 extends RecyclerView.Adapter<AnswerGridAdapterType2.BaseViewHolder> {


    private Context mContext;
    private List<AnswerBean> dataList=new ArrayList<>();
    private IGridClickListener listener;
    /**
     * This flag is read at bind time in ViewHolder.init to choose between the correctness colours
     * and the answered/unanswered colours.
     */
    private boolean AnalysisMode=false;

    public AnswerGridAdapterType2(Context context){
        this.mContext=context;
    }

    public void setAnalysisMode(boolean flag){
        this.AnalysisMode=flag;
    }

    public void setData(List<AnswerBean> data){
        if(data!=null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 99 is the type getItemViewType returns for title items, and any other type builds an
        // answer cell.
        if (viewType==99){
            View view=LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout_2,parent,false);
            return new TitleViewHolder(view);
        }else {
            View view=LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout,parent,false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both holder kinds share this call: BaseViewHolder.init does nothing and each subclass
        // overrides it.
        holder.init(dataList.get(position),position);
    }

    @Override
    public int getItemViewType(int position) {
        AnswerBean bean=dataList.get(position);
        // Items with this paper id are section titles
        if ("99999".equals(bean.getPaperId())){
            return 99;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The empty base method lets onBindViewHolder bind either holder type through one call.
         */
        public void init(AnswerBean bean,int position){

        }
    }

    class ViewHolder  extends BaseViewHolder{

        private TextView answer_tv;
        private ImageView coll_star;

        public ViewHolder(View itemView) {
            super(itemView);
            answer_tv=itemView.findViewById(R.id.type2_solution_tv);
            coll_star=itemView.findViewById(R.id.coll_star);
        }

        public void init(AnswerBean bean,int positon){
            super.init(bean,positon);

            // The label comes from the bean's sort id, not from the adapter position, which also
            // counts the title rows.
            answer_tv.setText(String.valueOf(bean.getSortId()));

            answer_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position handed to the listener is the adapter position, so title rows
                    // before this cell are counted in it.
                    listener.onClick(bean,positon);
                }
            });

            // In analysis mode only the right rate decides the style, and the answer text is
            // ignored.
            if (AnalysisMode){

                // 0 错 1 对 2 空
                if ("1".equals(bean.getRightRate())){
                    answer_tv.setBackgroundResource(R.drawable.que_answer_icon_right);
                    answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }else if ("0".equals(bean.getRightRate())){
                    answer_tv.setBackgroundResource(R.drawable.que_answer_icon_wrong);
                    answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    // A null right rate, or any value other than "0" and "1", falls here.
                    answer_tv.setBackgroundResource(R.drawable.que_answer_icon_empty);
                    answer_tv.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                }

            }else {
                String temp=bean.getAnswer()==null?"":bean.getAnswer().replace(" ","").replace(",","");

                // Any non-empty answer, even " , ", gets the right-answer style in this mode; only
                // null or "" reaches the empty style.
                if (bean.getAnswer()!=null&&bean.getAnswer().length()>0){
                    answer_tv.setBackgroundResource(R.drawable.que_answer_icon_right);
                    answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    if (temp.length()==0){
                        answer_tv.setBackgroundResource(R.drawable.que_answer_icon_empty);
                        answer_tv.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    }else {

                        answer_tv.setBackgroundResource(R.drawable.que_answer_icon_empty);
                        answer_tv.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    }
                }
            }


        }

    }

    class TitleViewHolder  extends BaseViewHolder{

        private TextView point_name_tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            point_name_tv=itemView.findViewById(R.id.point_name_tv);
        }

        public void init(AnswerBean bean,int positon){
            super.init(bean,positon);
            // A title row reads its text from the answer field rather than from a separate name.
            point_name_tv.setText(bean.getAnswer());
        }

    }

    public interface IGridClickListener{
        void onClick(AnswerBean bean, int position);
    }
}
