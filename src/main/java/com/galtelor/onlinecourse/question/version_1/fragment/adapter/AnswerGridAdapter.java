/*
 * Shows a grid of numbered answer cells, one per AnswerBean. Each cell's label is its 1-based
 * position, and its background and text colour show whether the bean holds an answer. setData
 * copies the given list into the adapter's own list and redraws, and a null list is ignored. A tap
 * on a cell passes the bean and its position to the listener from setListener, so that listener
 * has to be set before the first tap.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerGridAdapter extends RecyclerView.Adapter<AnswerGridAdapter.ViewHolder> {


    private Context mContext;
    /**
     * The adapter keeps its own list and setData refills it, so later changes to the caller's list
     * object don't reach the grid until setData is called again.
     */
    private List<AnswerBean> dataList=new ArrayList<>();
    private IGridClickListener listener;

    public AnswerGridAdapter(Context context){
        this.mContext=context;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.answer_grid_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The adapter position is passed down because the cell label is derived from it.
        holder.init(dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView answer_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            answer_tv=itemView.findViewById(R.id.type2_solution_tv);
        }

        public void init(AnswerBean bean,int positon){
            // The label counts from 1, so the item at position 0 shows "1" and the item at
            // position 4 shows "5".
            answer_tv.setText(String.valueOf(positon+1));

            answer_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean and position are the ones captured at this bind, and a recycled
                    // view gets a new listener each time it is bound.
                    listener.onClick(bean,positon);
                }
            });

            // A non-empty answer is first given the checked style, but the test below can switch
            // it back: " , " has length 3 and is styled checked here, then reduces to "" and ends
            // up unchecked.
            if (bean.getAnswer()!=null&&bean.getAnswer().length()>0){
                answer_tv.setBackgroundResource(R.drawable.que_sel_check);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                answer_tv.setBackgroundResource(R.drawable.que_sel_uncheck);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

            // An answer made only of blanks and separators counts as unanswered
            if (bean.getAnswer()==null||bean.getAnswer().replace(" ","").replace(",","").length()==0){
                answer_tv.setBackgroundResource(R.drawable.que_sel_uncheck);
                answer_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            }
        }

    }

    public interface IGridClickListener{
        void onClick(AnswerBean bean, int position);
    }
}
