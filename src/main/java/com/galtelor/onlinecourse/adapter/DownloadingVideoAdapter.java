/*
 * Shows the videos still queued for download, built from a map keyed by course id plus video id,
 * with each row's speed or status, size and a progress bar. The mode comes from state: with 0 a
 * tap pauses or starts that download through DownloadManager; otherwise rows show checkboxes, taps
 * add or remove the bean in checkMap, and the caller's label shows the delete count. A tap sets
 * isClick and mRunnable clears it, and while it is set the two-argument setData stores data
 * without redrawing. The three-argument setData always redraws and adopts the caller's checkMap.
 */
package com.galtelor.onlinecourse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.DownloadVideoBean;
import com.galtelor.onlinecourse.util.downloadManager.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadingVideoAdapter extends RecyclerView.Adapter<DownloadingVideoAdapter.ViewHolder> {
    private Context mContext;
    private TextView all_stop;//全部暂停
    /**
     * 0 means normal mode, where taps pause or resume; any other value turns on checkbox
     * selection.
     */
    private int state;//判断是编辑状态还是恢复状态

    List<DownloadVideoBean> dataList;//数据源
    private Map<String, DownloadVideoBean> map;//正在下载视频的地址
    private int flag = 0;
    /**
     * Set by a row tap and cleared by mRunnable; while true, the two-argument setData swaps in new
     * data without notifying, so a refresh arriving right after a tap does not rebind the rows.
     */
    private boolean isClick = false;//判断是否点击
    /**
     * Keys are courseId + videoId strings, the same key used for DownloadManager calls.
     */
    private Map<String, DownloadVideoBean> checkMap = new HashMap<>();//选中的对象

    public DownloadingVideoAdapter(Context context, TextView all_stop) {
        this.all_stop = all_stop;
        this.mContext = context;
    }

    /**
     * A null map leaves dataList as it was, so the old rows stay on screen.
     */
    public void setData(Map<String, DownloadVideoBean> downloadingMap, int state) {
        this.state = state;
        this.map = downloadingMap;
        // Rows take the map's values in its iteration order, so the row order follows whatever
        // order the given map keeps.
        if (downloadingMap != null)
            dataList = new ArrayList<>(downloadingMap.values());
        //判断是否点击状态的逻辑
        if (!isClick) {
            notifyDataSetChanged();
        }
    }

    public void setData(Map<String, DownloadVideoBean> downloadingMap, int state, Map<String, DownloadVideoBean> checkMap) {
        this.state = state;
        this.map = downloadingMap;
        this.isClick = isClick;
        // The caller's map is kept by reference, so selections made by taps are written into it
        // and the caller sees them.
        this.checkMap = checkMap;
        if (downloadingMap != null)
            dataList = new ArrayList<>(downloadingMap.values());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // dataList stays null until a non-null map reaches setData, so until then the list reports
        // no rows.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_downloading_course, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.init(dataList.get(position));
    }
    
    /**
     * A Handler created with no Looper uses the thread that constructs the adapter, so mRunnable
     * runs on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Posted on each tap, this resets isClick 500 ms later, so deferred refreshes resume soon
     * after a tap.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            isClick = false;
        }
    };
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView downloading_name, downloading_state, tv_downloadingSize;
        private ProgressBar progressBar;//进度条
        private CheckBox download_checkbox;
        private DownloadVideoBean bean;
        private LinearLayout ll_item,ll_item1;

        public ViewHolder(View itemView) {
            super(itemView);
            downloading_name = (TextView) itemView.findViewById(R.id.downloading_name);
            downloading_state = (TextView) itemView.findViewById(R.id.downloading_state);
            tv_downloadingSize = (TextView) itemView.findViewById(R.id.tv_downloadingSize);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            download_checkbox = (CheckBox) itemView.findViewById(R.id.download_checkbox);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void init(DownloadVideoBean videoBean) {
            bean = videoBean;

            // Both values are converted from bytes to MB: progress holds the downloaded amount and
            // loadedLen the full length.
            double progress = videoBean.getLoadedLen() / 1024.0 / 1024.0;
            double loadedLen = videoBean.getLength() / 1024.0 / 1024.0;

            //判断是否打开选中状态
            if (state == 0) {
                download_checkbox.setVisibility(View.GONE);
            } else {
                download_checkbox.setVisibility(View.VISIBLE);
                // Whether a row is checked comes from membership in checkMap, not from a flag on
                // the bean.
                if (checkMap.get(videoBean.getCourseId() + videoBean.getVideoId()) != null) {
                    download_checkbox.setChecked(true);
                } else {
                    download_checkbox.setChecked(false);
                }
            }

            // Shows the file name after its first underscore; a name with no underscore is shown
            // whole.
            downloading_name.setText(videoBean.getFileName().substring(videoBean.getFileName().indexOf("_") + 1));
            // Only a true downloading flag shows the speed; otherwise a true pausing flag shows
            // paused, and anything else shows waiting.
            if (videoBean.isDonwnLoading() != null && videoBean.isDonwnLoading()) {
                downloading_state.setText(videoBean.getSpeed());
            } else {
                if (videoBean.isPausing() != null && videoBean.isPausing()) {
                    downloading_state.setText("暂停中");
                } else downloading_state.setText("等待下载");
            }
            tv_downloadingSize.setText(String.format("%.2f", progress) + "Mb/" + videoBean.getPrintSize());
            // The percentage is truncated, so 25.6 MB of 100 MB sets the bar to 25.
            int k = (int) ((progress / loadedLen) * 100);
            progressBar.setProgress(k);


            //点击事件 实现编辑 非编辑状态
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Acts on ACTION_UP and consumes the touch so the release is delivered.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        isClick = true;
                        // Removing the pending reset first restarts the 500 ms window, so rapid
                        // taps keep isClick true until half a second after the last one.
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 500);
                        //判断是否是编辑状态
                        if (state == 0) {
                            //判断是否在下载
                            if (bean.isDonwnLoading() != null && bean.isDonwnLoading()) {
                                // Pausing redraws every row at once, while the start branch only
                                // updates the bean and leaves the status text to the next refresh.
                                DownloadManager.pause(bean.getCourseId() + bean.getVideoId());
                                bean.setPausing(true);
                                bean.setDonwnLoading(false);
                                notifyDataSetChanged();
                            } else {
                                DownloadManager.start(bean.getCourseId() + bean.getVideoId());
                                bean.setPausing(false);
                                bean.setDonwnLoading(true);
                            }
                        } else {
                            //判断是否是选中状态
                            if (download_checkbox.isChecked()) {
                                download_checkbox.setChecked(false);
                                // The box and the map entry are flipped together, and the label
                                // then shows the map's size, so two entries give 删除(2).
                                checkMap.remove(bean.getCourseId() + bean.getVideoId());
                            } else {
                                download_checkbox.setChecked(true);
                                checkMap.put(bean.getCourseId() + bean.getVideoId(), bean);
                            }
                            all_stop.setText("删除(" + checkMap.size() + ")");
                        }
                    }
                    return true;
                }
            });
        }
    }
}
