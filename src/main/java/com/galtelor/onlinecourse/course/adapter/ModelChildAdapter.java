/*
 * Lists MultiCourseMenuBean items as numbered rows and works in two modes chosen at construction.
 * In the default mode the list is capped at limitCount rows until setLimit(false) is called.
 * Tapping a row opens a dialog holding a second ModelChildAdapter, built in child mode with the
 * tapped item's product label list and no cap. In child mode rows hide the arrow, show timing text
 * that depends on the product type, and ignore taps, so the dialog never opens a further dialog.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MultiCourseMenuBean;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.jaltavia.sdk.adapter.utils.Utils;

public class ModelChildAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ModelChildAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MultiCourseMenuBean> beanList = new ArrayList<>();
    /**
     * While true, getItemCount returns at most limitCount. Example: 8 items give a count of 5, and
     * after setLimit(false) the count is 8.
     */
    private boolean limit = true;
    private int limitCount = 5;

    /**
     * Set only by the two-argument constructor; it switches both the row display rules in init and
     * whether taps open the dialog.
     */
    private boolean isChild = false;
    public ModelChildAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    public ModelChildAdapter(Context context, boolean isChild) {
        this.mContext = context;
        this.isChild = isChild;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the list into the adapter's own list, and a null argument leaves the adapter empty.
     */
    public void setData(List<MultiCourseMenuBean> list){
        if (list!=null){
            this.beanList.clear();
            this.beanList.addAll(list);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_child_menu, viewGroup, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        if(limit){
            if(beanList.size()>limitCount){
                return limitCount;
            }else {
                return beanList.size();
            }
        }else {
            return beanList.size();
        }
    }

    /**
     * A full refresh is needed because the item count itself changes with the cap.
     */
    public void setLimit(boolean limit){
        this.limit = limit;
        notifyDataSetChanged();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView arrow,eye;
        private TextView number, name,status,time;
        private MultiCourseMenuBean bean;
        private LinearLayout LL_informantion;
        String count = "0";
        MyHolder(View itemView) {
            super(itemView);
            arrow = itemView.findViewById(R.id.arrow);
            number = itemView.findViewById(R.id.tv_number);
            name = itemView.findViewById(R.id.tv_video_name);
            status = itemView.findViewById(R.id.tv_status);
            time = itemView.findViewById(R.id.tv_time);
            eye = itemView.findViewById(R.id.pic_eye);
            LL_informantion = itemView.findViewById(R.id.LL_information);

            // Registered once per holder and reading the bean field, so the dialog opens for
            // whatever item was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isChild) return;
                    showDialog(bean);
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Reset before each bind because the field survives recycling; without the reset the
            // prefix would keep growing. Example: position 0 gives t 1 and "01", position 9 gives
            // t 10 and "10", and position 120 gives "121".
            count = "0";
            int t = position+1;
            if(t<10){
                count+=t;
            }else {
                count = ""+t;
            }
            number.setText(count);
            name.setText(bean.getLabelName());

            // Outside child mode init never changes these views' visibility, so default rows keep
            // what the layout file sets.
            if (isChild ){
                //隐藏子集标签选取
                time.setVisibility(View.GONE);
                eye.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);

                //子标签展示信息
                LL_informantion.setVisibility(View.VISIBLE);
                String type = bean.getProductType();
                // The views were hidden just above and are shown again only for matched types, so
                // a null or unmatched product type leaves the time and eye icon hidden.
                if (type != null){
                    // Type "16" shows the eye icon with the raw time length; the next group hides
                    // the eye and formats the length as seconds through stringForTime, and the
                    // last group puts a fixed prefix before the raw text.
                    if (type.equals("16")) {
                        eye.setVisibility(View.VISIBLE);
                        time.setVisibility(View.VISIBLE);
                        time.setText(bean.getTimeLength());
                    } else if (type.equals("1") || type.equals("2")
                            || type.equals("12") || type.equals("13")) {
                        eye.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        time.setText("时长:"+stringForTime(bean.getTimeLength()));
                    } else if (type.equals("20") || type.equals("120")) {
                        eye.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        time.setText("未开始|"+bean.getTimeLength());
                    }
                }
            }
        }

    }
    /**
     * The value is read as whole seconds, not milliseconds. For example,
     * "3725" becomes "01:02:05". Text that does not parse returns "".
     */
    private String stringForTime(String value) {
        try {
            int totalSeconds = Integer.parseInt(value);
            StringBuilder formatBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(formatBuilder, Locale.US);

            // Hours are not wrapped at 24, so 90000 seconds becomes "25:00:00".
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;

            formatBuilder.setLength(0);
            return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds)
                    .toString();
        } catch (Exception e) {
            // Null or non-numeric text throws NumberFormatException, which lands here, so the
            // caller shows only its label prefix.
            return "";
        }
    }

    private void showDialog(MultiCourseMenuBean bean){
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog and child adapter are built on every tap; nothing is kept between
                // taps.
                final Dialog showDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_catalog, null);
                TextView title = view.findViewById(R.id.tv_name);
                title.setText(bean.getLabelName());

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ModelChildAdapter modelChildAdapter = new ModelChildAdapter(mContext,true);
                recyclerView.setAdapter(modelChildAdapter);
                // When the label list is null or empty the dialog still opens, showing the title
                // above an empty list.
                if(bean.getProductLabelList()!=null && bean.getProductLabelList().size()>0){
                    modelChildAdapter.setData(bean.getProductLabelList());
                    // The cap is lifted so the dialog lists every label rather than only the first
                    // five.
                    modelChildAdapter.setLimit(false);
                }


                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog.dismiss();
                    }
                });


                showDialog.setContentView(view);
                Window window = showDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                // Zero decor padding, full-width attributes and a transparent background together
                // let the inflated layout span the screen width with its own background; all of
                // them are set before show.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                showDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                showDialog.show();
            }
        });
    }
}
