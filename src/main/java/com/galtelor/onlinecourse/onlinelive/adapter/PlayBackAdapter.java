/*
 * Lists playback video URLs as numbered rows and opens the clicked one in the on-demand player.
 * setDataList copies the given URLs into the adapter's own list and redraws, and setTextName sets
 * one title that is sent with whichever row is clicked.
 */
package com.galtelor.onlinecourse.onlinelive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.player.ManualVodActivity;

import java.util.ArrayList;
import java.util.List;

public class PlayBackAdapter extends RecyclerView.Adapter  {

    /**
     * The adapter owns this list: setDataList clears it and refills it rather than keeping the
     * caller's list, so later changes to the caller's list do not show until setDataList is called
     * again.
     */
    private List<String> urls = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every row and read at click time, so a later setTextName also affects rows that
     * are already bound.
     */
    private String textName;

    public PlayBackAdapter(Context context) {
        this.mContext = context;
    }

    public void setTextName(String name){
        this.textName = name;
    }

    public void setDataList(List<String> urls){
        this.urls.clear();
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    public List<String> getDataList(){
        return urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_playback_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).init1(urls.get(position), position);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RelativeLayout lesson_item;
        private TextView lesson_name_text;
        private String url;

        private ViewHolder(View v) {
            super(v);
            lesson_item = v.findViewById(R.id.lesson_item);
            lesson_name_text = v.findViewById(R.id.lesson_name_text);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }

        void init1(String _url, int pos) {
            url = _url;
            // Titles are 1-based: position 0 shows "课程回放1" and position 2 shows "课程回放3".
            String lessontitle = "课程回放"+(pos+1);

            lesson_name_text.setText(lessontitle);

            lesson_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ManualVodActivity.class);
                    intent.putExtra("media_type", "videoondemand");
                    intent.putExtra("decode_type", "software");
                    // Commas are removed from the URL before playback, as in LessonListAdapter,
                    // and the extras ask for on-demand media with software decoding.
                    intent.putExtra("videoPath", url.replace(",",""));
                    intent.putExtra("videoName", textName);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
