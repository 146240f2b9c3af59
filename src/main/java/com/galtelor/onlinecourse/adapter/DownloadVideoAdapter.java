/*
 * Lists a course's videos as checkable rows for choosing downloads and keeps a caller-supplied
 * TextView showing how many are picked and their total size. setData replaces dataList, each bind
 * passes a CacheCourseBean to ViewHolder.init, and a row tap flips the bean's checked flag and the
 * checkbox together before setTextView recounts the whole list. Rows already downloaded or
 * currently downloading hide their checkbox, but only the downloaded ones ignore taps.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CacheCourseBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoAdapter extends RecyclerView.Adapter<DownloadVideoAdapter.ViewHolder> {
    private Context mContext;// 上下文
    private List<CacheCourseBean> dataList = new ArrayList<>();// 总数据
    private TextView tv_checkVideo;//设置选择了多少个视频和多大
    private String videoSize;//存储视频的大小
    /**
     * Reset to zero and recounted on every setTextView call.
     */
    private int videoNumber;//存储视频的个数

    public DownloadVideoAdapter(Context context, TextView tv_checkVideo) {
        this.mContext = context;
        this.tv_checkVideo = tv_checkVideo;
    }

    public void setData(List<CacheCourseBean> downloadList) {
        if (downloadList != null) {
            this.dataList.clear();
            this.dataList.addAll(downloadList);
            this.notifyDataSetChanged();
        } else {
            // A null list leaves the adapter empty rather than keeping the old rows.
            dataList = new ArrayList<>();
            this.dataList.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    //设置TextView数据
    private void setTextView() {
        videoNumber = 0;
        Long size = 0L;
        Double videoSize = 0D;
        // Only beans with a true checked flag count, and null counts as unchecked; a null or empty
        // size string counts the video but adds no size.
        for (CacheCourseBean bean : dataList) {
            if (bean.getChecked() != null && bean.getChecked()) {
                videoNumber++;
                if (bean.getInitialSize() != null && !bean.getInitialSize().equals("")) {
                    size = Long.valueOf(bean.getInitialSize());
                    // Both divisions are long division, so each video adds whole megabytes:
                    // 5,500,000 bytes adds 5, and anything under 1,048,576 bytes adds 0.
                    videoSize = videoSize + size / 1024 / 1024;
                }
            }
        }
        // Above 1024 MB the sum is shown in GB with two decimals, so 2,048 MB gives 2.00GB;
        // otherwise the Double is concatenated directly, so 12 MB prints as 12.0MB.
        if (videoSize > 1024) {
            Double GBSize = videoSize / 1024;
            tv_checkVideo.setText("已选择" + videoNumber + "个视频，共" + String.format("%.2f", GBSize) + "GB");
        } else {
            tv_checkVideo.setText("已选择" + videoNumber + "个视频，共" + videoSize + "MB");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView mVideoTime, mVideoName, mVideoSize;// 视频时长,视频名称,视频大小
        private CacheCourseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);

            mCheckBox = (CheckBox) itemView.findViewById(R.id.download_checkbox);
            mVideoTime = (TextView) itemView.findViewById(R.id.download_time);
            mVideoName = (TextView) itemView.findViewById(R.id.video_name);
            mVideoSize = (TextView) itemView.findViewById(R.id.download_size);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否已经下载了视频
                    if (bean.getIdDownloaded() !=null){
                        // A null downloaded flag lets the tap through; only a true flag blocks it.
                        if (bean.getIdDownloaded()) return;
                    }
                    if (mCheckBox.isChecked()) {
                        bean.setChecked(false);
                        mCheckBox.setChecked(false);
                        setTextView();
                    } else {
                        bean.setChecked(true);
                        mCheckBox.setChecked(true);
                        setTextView();
                    }
                }
            });
        }

        public void init(CacheCourseBean bean) {
            this.bean = bean;
            mVideoTime.setText("总时长"+bean.getVideoDate());
            // Shows the text after the first underscore, so 3_Intro becomes Intro; without an
            // underscore indexOf gives -1 and the whole name is shown.
            mVideoName.setText(bean.getVideoName().substring(bean.getVideoName().indexOf("_") + 1));
            //判断是否已经下载了视频
            if (bean.getIdDownloaded() != null && bean.getIdDownloaded()) {
                mCheckBox.setVisibility(View.INVISIBLE);
                mVideoSize.setText("已下载");
            } else {
                mCheckBox.setVisibility(View.VISIBLE);
                mVideoSize.setText(bean.getPrintSize());
                // A null checked flag shows as unchecked, and the box is set on every bind because
                // holders are recycled.
                if (bean.getChecked() == null){
                    mCheckBox.setChecked(false);
                }else{
                    if (bean.getChecked()) mCheckBox.setChecked(true);
                    else mCheckBox.setChecked(false);
                }
            }
            // This runs after the downloaded branch, so for a downloading row it hides the
            // checkbox and its label replaces the size text.
            if (bean.getDownloading() != null && bean.getDownloading()) {
                mCheckBox.setVisibility(View.INVISIBLE);
                mVideoSize.setText("下载中");
            }
        }
    }
}
