/*
 * Shows the lesson sets from a comment result as a RecyclerView list, one row per lesson with a
 * rounded cover image, the lesson name and up to two label chips. setData replaces the rows and
 * addData appends them; both redraw the whole list. Each MyHolder sets its click listeners once,
 * in its constructor. Those listeners read the holder's bean field, which init resets on every
 * bind, so a recycled holder always acts on the row it currently shows. A label tap opens
 * LabelCollectionActivity with that label's id and name, and a row tap opens the course detail for
 * the lesson.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.byrun.banner.transformer.GlideRoundTransformer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.LabelCollectionActivity;
import com.galtelor.onlinecourse.evaluation.model.CommentResultBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;

import java.util.ArrayList;
import java.util.List;

public class CommentLessonSetAdapter extends RecyclerView.Adapter<CommentLessonSetAdapter.MyHolder> {
    /**
     * Rows the adapter owns; setData and addData copy elements into it rather than keeping the
     * caller's list.
     */
    private List<CommentResultBean.LessonSetListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CommentLessonSetAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CommentResultBean.LessonSetListBean> datas) {
        if (datas != null) {
            beanList.clear();
            beanList.addAll(datas);
            notifyDataSetChanged();
        } else {
            // A null list leaves the adapter with zero rows.
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void addData(List<CommentResultBean.LessonSetListBean> list) {
        if (list != null) {
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            // A null argument here does not just skip the append: it discards every existing row.
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = mLayoutInflater.inflate(R.layout.item_collection_video, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Only empties the backing list; no notify call is made here.
     */
    public void clearData() {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView videoPic;
        TextView supportCount, viewCount, time, courseDes;
        TextView label1, label2;
        /**
         * Set by init and read later by the click listeners, so it always refers to the most
         * recently bound row.
         */
        CommentResultBean.LessonSetListBean bean;

        MyHolder(View itemView) {
            super(itemView);
            videoPic = itemView.findViewById(R.id.video_pic);
            supportCount = itemView.findViewById(R.id.tv_support);
            viewCount = itemView.findViewById(R.id.tv_views);
            time = itemView.findViewById(R.id.tv_time);
            courseDes = itemView.findViewById(R.id.tv_des);

            label1 = itemView.findViewById(R.id.tv_label1);
            label2 = itemView.findViewById(R.id.tv_label2);

            // Reads label 0 at click time, from whatever bean is bound then.
            label1.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId",bean.getLabelList().get(0).getLabelId());
                intent.putExtra("labelName",bean.getLabelList().get(0).getLabelName());
                mContext.startActivity(intent);
            });
            
            // Same as label1 but uses label index 1, the second entry of the list.
            label2.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId",bean.getLabelList().get(1).getLabelId());
                intent.putExtra("labelName",bean.getLabelList().get(1).getLabelName());
                mContext.startActivity(intent);
            });

            // Passes the lesson id together with the fixed arguments "1" and "".
            itemView.setOnClickListener(v -> CourseDetailV3Activity.start(mContext,bean.getLessonId(),"1",""));
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Rounds the corners with radius 6 and skips Glide's memory cache, so each bind
            // reloads the image.
            Glide.with(mContext).asBitmap().load(bean.getLessonImageUrl()).transform(new GlideRoundTransformer(6)).skipMemoryCache(true).into(videoPic);
            // These three fields are set to empty text on every bind, so this list never shows
            // counts or a time.
            supportCount.setText("");
            viewCount.setText("");
            time.setText("");
            courseDes.setText(bean.getLessonName());

            // Picks one of three cases. One label shows label1 and hides label2. Two or more show
            // the first two, so with 3 labels the third is dropped. Null or empty hides both.
            // INVISIBLE keeps the chips' space in the layout, unlike GONE.
            if (bean.getLabelList()!=null && bean.getLabelList().size() == 1) {
                label1.setVisibility(View.VISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setVisibility(View.INVISIBLE);
            }else if (bean.getLabelList()!=null && bean.getLabelList().size() > 1) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setText(bean.getLabelList().get(1).getLabelName());
            }else {
                label1.setVisibility(View.INVISIBLE);
                label2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
