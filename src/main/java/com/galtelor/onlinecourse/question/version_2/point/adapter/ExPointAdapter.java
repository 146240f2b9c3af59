/*
 * Shows a list of knowledge points, one row each, labelled with a fixed prefix and the point's
 * name. Tapping a row reports that row's bean to the listener. setData replaces the list and
 * rebinds all rows, and each holder remembers the bean it last bound.
 */
package com.galtelor.onlinecourse.question.version_2.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_2.point.model.KnowLedgeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.nodes.Node;

public class ExPointAdapter extends RecyclerView.Adapter<ExPointAdapter.ViewHolder> {

    private List<KnowLedgeBean> dataList = new ArrayList<>();
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    private String CheckId = "";
    private Context mContext;
    private onClickListener listener;


    public ExPointAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Read at click time rather than copied into holders, so it can be set or replaced after rows
     * exist.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; an empty list clears the rows.
     */
    public void setData(List<KnowLedgeBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_ex_point, parent, false);


        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner class, not static, so clicks can reach the adapter's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView selectContentLL;
        private RadioButton radio_btn_1;
        private KnowLedgeBean bean;
        boolean check1 = false;

        private HashMap<String, Boolean> imageBus = new HashMap<>();


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            selectContentLL = itemView.findViewById(R.id.type_select_linebreak_txt);





            // Set once per holder; it reads the bean field at click time, so after recycling it
            // reports the item bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(KnowLedgeBean bean) {
            this.bean = bean;
            setTxt(bean);


        }



        private void setTxt(KnowLedgeBean bean) {
            // A null name shows as the text "null", since string concatenation converts it.
            selectContentLL.setText("拓展知识点｜" + bean.getKnowledgeName());
        }



    }

    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }

    public String getCheckId() {
        return CheckId;
    }

    /**
     * Collects leaf nodes depth-first in document order; a node with no children adds itself.
     */
    private void getAllClild(Node node, List<Node> query_list){
        if (node.childNodes().size() > 0) {
            for (Node childNode : node.childNodes()) {
                getAllClild(childNode, query_list);
            }
        } else {
            query_list.add(node);
        }
    }

    public interface onClickListener{
        void onClick(KnowLedgeBean bean);
    }
}
