/*
 * A list of audio attachments, one row each with a 1-based number, the total duration, a
 * play/pause check box and a seek bar. setData copies the items in and refreshes the whole list.
 * Each row is bound by BaseViewHolder.onBindData. Only MarkFileDTO items get a duration and a play
 * handler; image beans show just their number. Playback goes through the shared AudioPlayer
 * instance: checking a row pauses the player, hands it that row's seek bar, check box and progress
 * text, and then plays the file URL.
 */
package com.galtelor.onlinecourse.question.correctmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_2.model.MarkAnswerBean;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are always BaseViewHolder instances cast to VH, and onBindViewHolder casts them back, so
 * VH must be a type that BaseViewHolder can stand in for.
 */
public class CorrectAudioAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<D> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Read only in the holder constructor, so it must be set before holders are created to affect
     * them.
     */
    private boolean isBigWhite = false;

    public CorrectAudioAdapter(Context context) {
        mContext = context;
    }

    public void setBigWhite(boolean bigWhite) {
        isBigWhite = bigWhite;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the elements are copied into the
     * adapter's own list, so the caller's list object is not kept.
     */
    public void setData(List<D> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getLayoutResId(), parent, false);
        // An unchecked cast. It relies on the VH rule described on the class.
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ((BaseViewHolder) holder).onBindData(dataList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The check box acts as the play/pause toggle for this row.
         */
        private CheckBox switch1;
        private TextView progressTxt, allSizeTxt, positionTxt;
        private SeekBar audio_seekbar;
        private D bean;

        BaseViewHolder(View itemView) {
            super(itemView);
            switch1 = itemView.findViewById(R.id.switch1);
            audio_seekbar = itemView.findViewById(R.id.audio_seekbar);
            if (isBigWhite) {
                audio_seekbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seekbar_shape_2));
            } else {
                audio_seekbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seekbar_shape_2));
            }
            progressTxt = itemView.findViewById(R.id.text1);
            allSizeTxt = itemView.findViewById(R.id.text2);
            positionTxt = itemView.findViewById(R.id.position);
        }

        void onBindData(D bean, int pos) {
            this.bean = bean;
            // Positions are shown 1-based, so item 0 appears as "1.".
            positionTxt.setText(String.valueOf(pos + 1) + ".");
            if (bean instanceof SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean
                    || bean instanceof SubjectInfoBean.ImageInfoBean) {
                // image items carry no audio to bind
            } else if (bean instanceof MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO) {
                MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO dto = (MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO) bean;
                // An empty length shows secToTime(0). Otherwise the value is parsed as whole
                // seconds, so text like "12.5" would throw NumberFormatException.
                if (StringUtil.isEmpty(dto.getTimeLength())) {
                    allSizeTxt.setText(AudioPlayer.secToTime(0));
                } else {
                    allSizeTxt.setText(AudioPlayer.secToTime(Integer.parseInt(dto.getTimeLength())));
                }
                // The listener is set again on every bind because holders are recycled. It
                // captures this bind's bean parameter.
                switch1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On click, isChecked already holds the new state. Pausing first stops the
                        // current audio before the player is pointed at this row's views and URL.
                        if (switch1.isChecked()) {
                            AudioPlayer.getInstance().pause();
                            AudioPlayer.getInstance().setSeekBar(audio_seekbar, switch1, progressTxt);
                            AudioPlayer.getInstance().playUrl(((MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO) bean).getFileUrl());
                        } else {
                            AudioPlayer.getInstance().pause();
                        }
                    }
                });

            }
        }
    }

    /**
     * Every row uses the same layout, whatever the item type.
     */
    private int getLayoutResId() {
        return R.layout.video_seekbar_item2_layout;
    }

}
