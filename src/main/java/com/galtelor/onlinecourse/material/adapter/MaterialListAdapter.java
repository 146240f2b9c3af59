/*
 * Shows material cards with a cover image, name, subtitle, view count and a horizontal row of
 * labels drawn by a nested LabelAdapter. setData replaces the rows and addData appends to them,
 * and each MyHolder builds its label list once and refills it in init. When a bean carries an
 * update image URL, a DownloadImageTask fetches it through loadImageFromNetwork off the main
 * thread and then places it to the left of the material name. Tapping a card opens
 * NewCourseGuideActivity for that material.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.TextViewHelper;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.MyHolder> {

    private List<MaterialListBean> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    public MaterialListAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置数据源
     */
    public void setData(List<MaterialListBean> datas){
        // A null list is ignored so the current rows stay; a non-null one replaces them all.
        if (datas != null){
            beanList.clear();
            beanList.addAll(datas);
            notifyDataSetChanged();
        }
    }


    /**
     * 追加数据
     */
    public void addData(List<MaterialListBean> addDatas){
        // Appends a page of items and redraws every row; a null page instead discards all existing
        // rows.
        if (addDatas != null){
            beanList.addAll(addDatas);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_material_list,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        MaterialListBean bean;
        ImageView pic_material;
        TextView material_name;
        TextView material_introduce;
        TextView subscribe_number;
        TextView read_number;
        RecyclerView Rv_label;
        LabelAdapter adapter;
        MyHolder(View itemView) {
            super(itemView);
            pic_material = (ImageView)itemView.findViewById(R.id.pic_material);
            material_name = (TextView)itemView.findViewById(R.id.material_name);
            material_introduce = (TextView)itemView.findViewById(R.id.material_introduce);
            subscribe_number = (TextView)itemView.findViewById(R.id.subscribe_number);
            read_number = (TextView)itemView.findViewById(R.id.read_number);
            Rv_label = itemView.findViewById(R.id.Rv_label);
            // The layout manager and label adapter are created once per holder and reused across
            // binds; init only swaps the label data.
            Rv_label.setLayoutManager(new LinearLayoutManager(
                    mContext, LinearLayoutManager.HORIZONTAL, false));

            adapter = new LabelAdapter(mContext);
            Rv_label.setAdapter(adapter);
            // Reads the bean at tap time, so a recycled holder opens the material it currently
            // shows; the second argument is a fixed "16".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewCourseGuideActivity.newStart(mContext,bean.getMaterialId(),
                            "16");
                }
            });

        }

        public void init(int position){
            bean = beanList.get(position);

            Glide.with(mContext).asBitmap().load(bean.getMaterialImage())
                    .skipMemoryCache(true)
                    .error(R.drawable.material_default)
                    .into(pic_material);

            // The plain name is set at once; when an update image URL is present, the task later
            // replaces it with the name carrying that image on its left.
            if (bean.getUpdateImage() != null &&bean.getUpdateImage().length() > 0) {
                new DownloadImageTask().execute(bean.getUpdateImage());
            } else {
                material_name.setText(bean.getMaterialName());
            }
            material_name.setText(bean.getMaterialName());
            material_introduce.setText(bean.getMaterialSub());
            read_number.setText(bean.getMaterialWatch());
            // Labels show only for a non-empty list; INVISIBLE keeps the row's height when there
            // are none.
            if (bean.getLabelList() !=  null &&bean.getLabelList().size() > 0) {
                Rv_label.setVisibility(View.VISIBLE);
                adapter.setData(bean.getLabelList());
            } else {
                Rv_label.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * onPostExecute runs on the main thread and skips the image if the holder was rebound
         * to another material meanwhile.
         */
        private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

            /**
             * Captures the bean bound when the task is created; init assigns a new bean on rebind,
             * so comparing references later tells whether this holder still shows the same
             * material.
             */
            private final MaterialListBean target = bean;

            @Override
            protected Drawable doInBackground(String... urls) {
                // Runs on a background thread and uses only the first URL passed to execute.
                return loadImageFromNetwork(urls[0]);
            }
            @Override
            protected void onPostExecute(Drawable result) {
                if (target != bean) {
                    return;
                }
                material_name.setText(
                        TextViewHelper.setLeftImage(mContext, bean.getMaterialName(), result));
            }
        }

    }


    /**
     * Opens a stream from the URL and decodes it into a Drawable, with "image.jpg" passed only as
     * the source name. An IOException is logged and null is returned; the outcome is logged either
     * way.
     */
    private Drawable loadImageFromNetwork(String url)
    {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(url).openStream(),  "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }

}
