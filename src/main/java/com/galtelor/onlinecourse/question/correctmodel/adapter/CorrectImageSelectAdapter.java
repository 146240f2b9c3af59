/*
 * Grid for choosing up to nine images. setData puts an "add" cell in front when fewer than nine
 * images are given. Tapping that cell calls ClickListener.addImg. Each real image shows a delete
 * button that passes its URL to deleteImg. The adapter never removes or adds entries on those taps
 * itself, so the caller supplies the updated list through setData.
 */
package com.galtelor.onlinecourse.question.correctmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class CorrectImageSelectAdapter extends RecyclerView.Adapter<CorrectImageSelectAdapter.MyHolder> {
    private Context mContext;
    private List<ImageBean> beanList = new ArrayList<>();
    /**
     * Must be set through setClickListener before any add or delete tap, since both handlers call
     * it without a null check.
     */
    private ClickListener clickListener;

    public CorrectImageSelectAdapter(Context context) {
        mContext = context;
    }

    /**
     * With 3 images the adapter holds 4 items, with the add cell at position 0. With 9 or more
     * there is no add cell, and all given images are kept, so 10 images give 10 items.
     */
    public void setData(List<ImageBean> list) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        List<ImageBean> imageBeanList = new ArrayList<>();
        if (list.size() < 9) {
            imageBeanList.clear();
            // an item with url "null" stands for the "add image" button
            ImageBean bean = new ImageBean();
            bean.setImageurl("null");
            imageBeanList.add(bean);
            imageBeanList.addAll(list);
        } else {
            imageBeanList.clear();
            imageBeanList.addAll(list);

        }
        beanList.addAll(imageBeanList);
        notifyDataSetChanged();
    }

    /**
     * Appends directly without the add-cell logic. The nine-image limit and the add cell's
     * presence are not re-checked here.
     */
    public void addData(List<ImageBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null) {
            throw new NullPointerException("parent is marked non-null but is null");
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_apply_img, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (holder == null) {
            throw new NullPointerException("holder is marked non-null but is null");
        }
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Returns a copy with an add cell in front when fewer than nine entries are held, the entries
     * alone at exactly nine, and an empty list above nine.
     */
    private List<ImageBean> getBeanList() {
        List<ImageBean> listA = new ArrayList<>();
        if (beanList.size() == 9) {
            listA.addAll(beanList);
        } else if (beanList.size() < 9) {
            ImageBean bean = new ImageBean();
            bean.setImageurl("null");
            listA.add(bean);
            listA.addAll(beanList);
        }
        return listA;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageBean bean;
        ImageView image, delete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.apply_pic);
            delete = itemView.findViewById(R.id.pic_delete);
        }

        public void init(int pos) {
            bean = beanList.get(pos);
            // The add cell is found by an exact string match. Putting the literal first keeps a
            // null URL from throwing here.
            if ("null".equals(bean.getImageurl())) {
                // "null" is not a loadable image, so the add_apply_pic drawable is what this cell
                // shows.
                Glide.with(OnlineCourseApplication.getApplication())
                        .asBitmap()
                        .load(bean.getImageurl())
                        .error(R.drawable.add_apply_pic)
                        .placeholder(R.drawable.add_apply_pic)
                        .into(image);
                delete.setVisibility(View.GONE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.addImg();
                    }
                });
            } else {
                Glide.with(OnlineCourseApplication.getApplication())
                        .asBitmap()
                        .load(bean.getImageurl())
                        .error(R.drawable.add_apply_pic)
                        .placeholder(R.drawable.add_apply_pic)
                        .into(image);
                delete.setVisibility(View.VISIBLE);
                // Clears any add handler left on a recycled holder that last showed the add cell.
                image.setOnClickListener(null);
            }

            // Set on every row, the add cell included, where the delete view is hidden. It reads
            // the holder's bean when clicked.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.deleteImg(bean.getImageurl());
                }
            });
        }
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Callbacks for the host. addImg asks for more images, and deleteImg passes the URL of the
     * image to remove.
     */
    public interface ClickListener {

        void addImg();

        void deleteImg(String url);
    }
}
