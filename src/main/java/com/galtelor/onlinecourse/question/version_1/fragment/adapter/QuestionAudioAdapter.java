/*
 * Lists audio clips as rows, each with a play toggle, a seek bar, progress text and a total
 * duration, all driven by the shared AudioPlayer singleton. Items are generic, but binding only
 * acts on MaterialImageInfoBean and ImageInfoBean. For those, the image address is played as the
 * audio address and the time length is read as whole seconds. Other item types show only their row
 * number. Checking a row's toggle pauses whatever is playing, points the player at this row's seek
 * bar, toggle and progress text, and then starts this clip, so only the row started last tracks
 * playback.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题音频数据适配器
 *
 * @param <D>
 * @param <VH>
 */
public class QuestionAudioAdapter<D, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    private Context mContext;
    private List<D> dataList = new ArrayList<>();
    private boolean isBigWhite = false;

    public QuestionAudioAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Read only in the holder constructor, so it must be set before the RecyclerView creates its
     * first holders. Holders that already exist keep the drawable they were built with.
     */
    public void setBigWhite(boolean bigWhite) {
        isBigWhite = bigWhite;
    }

    public void setData(List<D> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(),
                        parent, false);
        // Every holder is a BaseViewHolder, so VH must be a type that this cast and the cast in
        // onBindViewHolder accept.
        VH vh = (VH) new BaseViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ((BaseViewHolder) holder).onBindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private int getLayoutResId() {
        // 问题音频布局
        return R.layout.video_seekbar_item_layout;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private CheckBox switch1;
        private TextView allSizeTxt;
        private TextView progressTxt;
        private TextView positionTxt;
        private SeekBar audio_seekbar;
        private D bean;

        BaseViewHolder(View itemView) {
            super(itemView);

            switch1 = itemView.findViewById(R.id.switch1);
            audio_seekbar = itemView.findViewById(R.id.audio_seekbar);
            // The progress drawable is fixed when the holder is created: seekbar_shape_type2 when
            // isBigWhite is set, otherwise seekbar_shape.
            if (isBigWhite) {
                audio_seekbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seekbar_shape_type2));
            } else {
                audio_seekbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seekbar_shape));
            }

            progressTxt = itemView.findViewById(R.id.text1);
            allSizeTxt = itemView.findViewById(R.id.text2);
            positionTxt = itemView.findViewById(R.id.position);
        }

        void onBindData(D data, int position) {
            bean = data;
            // Rows are numbered from 1, so position 0 shows "1.".
            positionTxt.setText(String.valueOf(position + 1) + ".");
            if (data instanceof SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean) {
                // The time length string is parsed as an integer count of seconds and then
                // formatted by AudioPlayer.secToTime into the total-duration label.
                allSizeTxt.setText(AudioPlayer.secToTime(
                        Integer.parseInt(((SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean) data).getTimeLength())));

                // A new listener is set on every bind and replaces the one from the holder's
                // previous item, so a tap always acts on the item bound last.
                switch1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (switch1.isChecked()) {
                            // Pausing first stops the clip from any other row before the player
                            // switches its seek bar, toggle and progress text over to this row.
                            AudioPlayer.getInstance().pause();
                            AudioPlayer.getInstance().setSeekBar(audio_seekbar, switch1, progressTxt);
                            AudioPlayer.getInstance().playUrl(((SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean) data).getImageUrl());
                        } else {
                            // Unchecking the toggle pauses the shared player, whichever row it is
                            // currently playing.
                            AudioPlayer.getInstance().pause();
                        }
                    }
                });
            } else if (data instanceof SubjectInfoBean.ImageInfoBean) {
                allSizeTxt.setText(AudioPlayer.secToTime(
                        Integer.parseInt(((SubjectInfoBean.ImageInfoBean) data).getTimeLength())));

                switch1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (switch1.isChecked()) {
                            AudioPlayer.getInstance().pause();
                            AudioPlayer.getInstance().setSeekBar(audio_seekbar, switch1, progressTxt);
                            AudioPlayer.getInstance().playUrl(((SubjectInfoBean.ImageInfoBean) data).getImageUrl());
                        } else {
                            AudioPlayer.getInstance().pause();
                        }
                    }
                });
            }
        }
    }
}
