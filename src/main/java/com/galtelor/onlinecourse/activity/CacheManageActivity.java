/*
 * Shows a summary of cached course videos and a live panel for a running download. onResume, and
 * the "finish_UI" broadcast, reset videoNum and list and call initRecyclerView. That creates a new
 * adapter, and initData fills it through GetFiles and GetVideos. GetFiles makes one
 * DownloadedVideoBean per top-level entry of the Downloads directory, and GetVideos adds .mp4
 * counts and sizes into it. Four local-broadcast receivers are registered in onCreate and
 * unregistered in onDestroy. "update_UI" stores the static task map and draws progress, and
 * "Error_UI" removes a failed task from that same map. The header shows the total video count and
 * the free external storage.
 */
package com.galtelor.onlinecourse.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownloadedCourseAdapter;
import com.galtelor.onlinecourse.beans.DownloadVideoBean;
import com.galtelor.onlinecourse.beans.DownloadedVideoBean;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.FileSizeUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CacheManageActivity extends BaseActivity{

    private TextView cache_course_num;
    private RecyclerView downloadedVideos;
    private RelativeLayout RL_noCacheCourse;
    private DownloadedCourseAdapter courseAdapter;
    private List<DownloadedVideoBean> list = new ArrayList<>();
    /**
     * Total .mp4 count across all course folders, incremented by GetVideos; it must be reset to 0
     * before each rescan or counts accumulate.
     */
    private int videoNum = 0;
    /**
     * Resolved once, when the class is first loaded, from the application instance rather than
     * from this activity.
     */
    public static final String downloadDir2 = OnlineCourseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
    /**
     * Indexed by getUnit: each step divides by 1024 and moves one unit to the right.
     */
    private String[] units = {"B", "KB", "MB", "GB", "TB"};//根据存储容量的大小,分别对应不同的单位

    private TextView downloadingName,downloadingNum,tv_downloadingSize,tv_downloaded,tv_downloading;
    private ProgressBar progressBar;
    private DownloadVideoBean videoBean;
    private LinearLayout ll_downloading;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver broadcastReceiver1;
    private BroadcastReceiver broadcastReceiver2;
    private BroadcastReceiver broadcastReceiver3;
    /**
     * Latest task map received with "update_UI", keyed by task id; static, so it is shared across
     * instances and outlives the activity. It stays null until the first such broadcast, which the
     * "Error_UI" receiver checks.
     */
    public static Map<String, DownloadVideoBean> map;

    /**
     * Convenience launcher that callers can use without building the intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CacheManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager2.addActivity(this);
        initView();
        // Each receiver is created and registered at most once per instance; onDestroy unregisters
        // all four.
        if (broadcastReceiver==null){
            initBroadcastReceiver();
        }
        if (broadcastReceiver1==null){
            initBroadcastReceiver1();
        }
        if (broadcastReceiver2==null){
            initBroadcastReceiver2();
        }
        if (broadcastReceiver3==null){
            initBroadcastReceiver3();
        }
        initClickListener();
    }

    private void initClickListener() {
        ll_downloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CacheManageActivity.this,DownloadingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tv_downloading.setVisibility(View.VISIBLE);
                ll_downloading.setVisibility(View.VISIBLE);
                RL_noCacheCourse.setVisibility(View.GONE);
                // The sender's whole task map replaces the stored one on every update, and the
                // task named by taskId is the one displayed.
                map = (Map<String, DownloadVideoBean>) intent.getSerializableExtra("map");
                String taskId = intent.getStringExtra("taskId");
                videoBean = map.get(taskId);
                // Byte counts are converted to MB. For example 52428800 loaded of 104857600 gives
                // 50.0 and 100.0, so the bar shows 50 and the text reads "50.0MB/100.0MB".
                double current = videoBean.getLoadedLen() / (double)(1024*1024);
                double total = videoBean.getLength() / (double)(1024*1024);
                int num = map.size();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadingNum.setText(num+"");
                        // Shows the file name after its first underscore, dropping the leading
                        // segment.
                        downloadingName.setText(videoBean.getFileName().substring(videoBean.getFileName().indexOf("_")+1));
                        progressBar.setProgress((int) ((current/total)*100));
                        tv_downloadingSize.setText(String.format("%.1f",current)+"MB/"+String.format("%.1f",total)+"MB");
                    }
                });
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("update_UI");//只有持有相同的action的接受者才能接收此广播
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, filter);//注册广播接收者
    }

    private void initBroadcastReceiver1() {
        broadcastReceiver1 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A finished download hides the progress panel and rescans the disk so the new
                // file appears in the list.
                tv_downloading.setVisibility(View.GONE);
                ll_downloading.setVisibility(View.GONE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the counter and list before rebuilding, the same sequence
                        // onResume uses.
                        videoNum = 0;
                        list = new ArrayList<>();
                        initRecyclerView();
                    }
                });
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_UI");//只有持有相同的action的接受者才能接收此广播
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver1, filter);//注册广播接收者
    }


    private void initBroadcastReceiver2() {
        broadcastReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A pause only logs; the panel keeps its last drawn progress.
                        Log.i("testWxx","CacheManageActivity.pause");
                    }
                });
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("Pause_UI");//只有持有相同的action的接受者才能接收此广播
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver2, filter);//注册广播接收者
    }

    private void initBroadcastReceiver3() {
        broadcastReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //处理异常广播
                String taskId = intent.getStringExtra("taskId");
                // Nothing is tracked until an "update_UI" broadcast has set the map; the panel hides
                // once no tasks remain.
                if (map == null){
                    return;
                }
                if (map.get(taskId) != null){
                    // Drops the failed task so that later size checks see only live tasks.
                    map.remove(taskId);
                }
                if (map.size() == 0){
                    tv_downloading.setVisibility(View.GONE);
                    ll_downloading.setVisibility(View.GONE);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("Error_UI");//只有持有相同的action的接受者才能接收此广播
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver3, filter);//注册广播接收者
    }

    /**
     * Builds a fresh adapter each time, and initData fills it, so the adapter is created before
     * GetFiles calls setDataList on it.
     */
    private void initRecyclerView() {
        downloadedVideos.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        courseAdapter = new DownloadedCourseAdapter(this);

        initData();
        // An empty scan shows the "no cached course" layout instead of the downloaded header.
        if (list.size()>0){
            RL_noCacheCourse.setVisibility(View.GONE);
            tv_downloaded.setVisibility(View.VISIBLE);
            downloadedVideos.setVisibility(View.VISIBLE);
        }else {
            tv_downloaded.setVisibility(View.GONE);
            RL_noCacheCourse.setVisibility(View.VISIBLE);
        }
        downloadedVideos.setAdapter(courseAdapter);
    }

    private void initView() {
        cache_course_num = (TextView) findViewById(R.id.cache_course_num);
        tv_downloaded = (TextView) findViewById(R.id.tv_downloaded);
        downloadedVideos = (RecyclerView) findViewById(R.id.rv_downloaded);
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);
        downloadingName = (TextView) findViewById(R.id.tv_downloadingName);
        downloadingNum = (TextView) findViewById(R.id.tv_downloadingNum);
        progressBar = (ProgressBar) findViewById(R.id.progress_downloading);
        tv_downloadingSize = (TextView) findViewById(R.id.tv_downloadingSize);
        ll_downloading = (LinearLayout) findViewById(R.id.ll_downloading);
        tv_downloading = (TextView) findViewById(R.id.tv_downloading);
    }

    private void initData() {
        // Fills list and videoNum, so the header text below must be built after this call.
        GetFiles(downloadDir2);

        // Free space is measured on the external storage root, not on the app directory.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize27 = stat.getAvailableBytes();

        cache_course_num.setText("已缓存"+videoNum+"个视频，可用空间"+getUnit(blockSize27));
    }

    //将字节数转换为带单位的字符串
    private String getUnit(float n){
        float size = n;
        int index = 0;
        while (size > 1024 && index < 4){
            size = size / 1024;
            index++;
        }
        return String.format(Locale.getDefault()," %.2f %s",size,units[index]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver1);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver2);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver3);
    }

    /**
     * 根据指定的路径获取文件夹下所有的文件,详细到文件的路径
     * @param Path 默认文件路径
     * */
    public  void GetFiles(String Path)
    {
        // A missing or unreadable directory yields null, which is treated as empty, and the
        // adapter still receives the current list.
        File[] files = new File(Path).listFiles();
        if (files!=null&&files.length>0) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];

                //activty显示的数据 View
                DownloadedVideoBean bean = new DownloadedVideoBean();
                // The course name is the entry's full path; the adapter receives that path as the
                // name.
                bean.setCourseName(f.getPath());
                bean.setDownloadNum(0);
                bean.setVideoSize(0.0);
                // For a plain file at the top level, listFiles inside GetVideos returns null, so
                // its count stays 0 and it is not added.
                GetVideos(f.getPath(), ".mp4", true, bean);
                // Only folders holding at least one .mp4 anywhere below them become rows.
                if (bean.getDownloadNum() > 0) {
                    list.add(bean);
                }
            }
        }

        courseAdapter.setDataList(list);
    }

    /**
     * 根据指定的路径获取文件夹下所有的文件,详细到文件的路径
     * @param Path 默认文件路径
     * */
    public void GetVideos(String Path, String Extension, boolean IsIterative,DownloadedVideoBean bean)  //搜索目录，扩展名，是否进入子文件夹
    {
        // Adds every matching file's count and size into the one bean passed down, so a course row
        // totals all its nested subfolders.
        File[] files = new File(Path).listFiles();
        if (files!=null&&files.length>0) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    if (f.getPath().endsWith(Extension)) {//判断扩展名
                        videoNum++;
                        bean.setDownloadNum(bean.getDownloadNum() + 1);
                        // The size unit code 3 is passed to FileSizeUtil, and the results are
                        // summed as doubles.
                        bean.setVideoSize(bean.getVideoSize()+FileSizeUtil.getFileOrFilesSize(f.getPath(),3));
                    }
                    // With IsIterative false the loop stops at the first plain file, matching or
                    // not.
                    if (!IsIterative) {
                        break;
                    }
                } else if (f.isDirectory()) {
                    GetVideos(f.getPath(), Extension, IsIterative, bean);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans on every return to the screen, so deletions made in other screens show up here.
        videoNum = 0;
        list = new ArrayList<>();
        initRecyclerView();
    }
}
