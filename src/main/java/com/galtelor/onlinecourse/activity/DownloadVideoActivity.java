/*
 * Shows a course's downloadable videos, marks those already stored locally, and hands ticked ones
 * to DownloadService. Each onResume resets the labels, scans the app's Downloads tree for mp4
 * files into list, requests the video list with courseId and courseType, and builds a fresh
 * adapter. When the response arrives, any entry whose videoId_videoName equals a local file name
 * is flagged as downloaded. The download button starts DownloadService and then sends a local
 * broadcast carrying the ticked items. The select-all row and setTextView share
 * cacheCourseBeanList and the tv_checkVideo summary.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ToastHelper;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownloadVideoAdapter;
import com.galtelor.onlinecourse.beans.CacheCourseBean;
import com.galtelor.onlinecourse.beans.DownloadVideoBean;
import com.galtelor.onlinecourse.beans.LocalVideoBean;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.services.DownloadService;
import com.galtelor.onlinecourse.util.FileSizeUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadVideoActivity extends BaseActivity {
    /**
     * Root that is scanned for local videos: the app's external Downloads directory, read once
     * through the application singleton when the class loads.
     */
    public static final String downloadDir2=OnlineCourseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
    private RecyclerView downloadRecyclerview;
    private LinearLayout ll_allchecked;
    private CheckBox checkbox_allCheck;
    private TextView tv_allChecked;
    private TextView tv_checkVideo;
    private TextView cacheManage;
    private DownloadVideoAdapter downloadVideoAdapter;
    private List<CacheCourseBean> cacheCourseBeanList;
    private String courseId;
    private String courseType;
    private String courseName;

    /**
     * Rebuilt on each download click. Keys are courseId and videoId joined without a separator,
     * e.g. course 12 and video 3 give 123, so a later entry with the same key replaces an earlier
     * one.
     */
    private Map<String,DownloadVideoBean> beanMap=new HashMap<>();
    private TextView tv_download;
    public static Map<String,DownloadVideoBean> map;
    /**
     * Local mp4 files found by GetFiles; initData resets it before each scan so earlier results
     * are not counted twice.
     */
    private List<LocalVideoBean> list=new ArrayList<>();
    private int videoNumber;
    private DownloadVideoBean downloadVideoBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏需要白底黑字
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityManager2.addActivity(this);
        HelpToolsUtil.showFullScreenTitleBar(this);
        courseId=getIntent().getStringExtra("courseId");
        courseType=getIntent().getStringExtra("courseType");
        courseName=getIntent().getStringExtra("courseName");

        initView();
        // Listeners are attached only once, here; at click time they read cacheCourseBeanList and
        // the adapter field, which onResume replaces.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets both labels to their empty-selection text before the data is
        // reloaded.
        tv_allChecked.setText("全选  |  ");
        tv_checkVideo.setText("已选择0个视频，共0MB");
        initData();
        // Creates a new adapter on every resume; this is the adapter the response callback later
        // fills.
        initRecyclerView();
    }

    private void initView()
    {
        ll_allchecked=findViewById(R.id.ll_allCheck);
        checkbox_allCheck=findViewById(R.id.download_checkbox_allCheck);
        tv_allChecked=findViewById(R.id.tv_allChecked);
        tv_checkVideo=findViewById(R.id.tv_checkVideo);
        cacheManage=findViewById(R.id.cache_manage);
        tv_download=findViewById(R.id.tv_download);
    }

    private void initListener()
    {
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous batch so only items ticked now are sent.
                beanMap.clear();
                Intent intent3=new Intent(DownloadVideoActivity.this,DownloadService.class);
                // The service is started before the broadcast is sent.
                startService(intent3);
                for(CacheCourseBean bean:cacheCourseBeanList)
                {
                    if(bean.getChecked()!=null&&bean.getChecked()) {
                        // Each ticked item becomes a DownloadVideoBean whose file name is
                        // videoId_videoName.mp4. This is the same form that initData matches
                        // against local files to flag finished downloads, and the size passed is
                        // the print size.
                        downloadVideoBean = new DownloadVideoBean(courseId, bean.getVideoId()
                                , bean.getVideoUrl(), bean.getVideoId()+"_"+bean.getVideoName() + ".mp4", courseName
                                ,bean.getPrintSize());
                        beanMap.put(downloadVideoBean.getCourseId()+downloadVideoBean.getVideoId(),downloadVideoBean);
                    }
                }
                Intent intent1=new Intent();
                intent1.putExtra("message","start_download");
                // The map travels as a Serializable extra with action start_download. It goes
                // through LocalBroadcastManager, so only receivers registered in this process see
                // it.
                intent1.putExtra("beanMap", (Serializable) beanMap);
                intent1.setAction("start_download");
                intent1.setPackage(getPackageName());
                LocalBroadcastManager.getInstance(DownloadVideoActivity.this).sendBroadcast(intent1);
                Log.i("testwxx","sendBroadcast");
            }
        });
        cacheManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                intent.setClass(DownloadVideoActivity.this,CacheManageActivity.class);
                startActivity(intent);
            }
        });



        ll_allchecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler already runs on the UI thread, so runOnUiThread executes the
                // Runnable immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticking sets only items not yet downloaded, while unticking clears every
                        // item, downloaded or not.
                        if(!checkbox_allCheck.isChecked())
                        {
                            checkbox_allCheck.setChecked(true);
                            tv_allChecked.setText("取消全选  |  ");
                            for(CacheCourseBean bean:cacheCourseBeanList)
                            {
                                if(bean.getIdDownloaded()==null||!bean.getIdDownloaded())
                                {
                                    bean.setChecked(true);
                                }
                            }
                            downloadVideoAdapter.setData(cacheCourseBeanList);
                            setTextView();
                        }
                        else
                        {
                            checkbox_allCheck.setChecked(false);
                            tv_allChecked.setText("全选  |  ");
                            for(CacheCourseBean bean:cacheCourseBeanList)
                            {
                                bean.setChecked(false);
                            }
                            downloadVideoAdapter.setData(cacheCourseBeanList);
                            setTextView();
                        }

                    }
                });

            }
        });


    }
    /**
     * Walks Path recursively and adds a LocalVideoBean for each file whose path ends with
     * Extension. It matches by suffix only, so mp4 also matches a name such as clipmp4, and
     * directories whose path contains /. are skipped as hidden. With IsIterative false, the loop
     * for a directory stops at its first regular file, whether or not that file matched.
     */
    public void GetFiles(String Path, String Extension, boolean IsIterative)  //搜索目录，扩展名，是否进入子文件夹
    {
        File[] files=new File(Path).listFiles();

        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {  //检查文件

                if (f.getPath().endsWith(Extension)) {

                    LocalVideoBean bean=new LocalVideoBean();
                    String videoAdderss=f.getPath();
                    bean.setVideoAdderss(videoAdderss);
                    // Keeps the name between the last slash and the last dot, e.g. /x/12_Intro.mp4
                    // gives 12_Intro, which is the form initData compares against
                    // videoId_videoName.
                    String rename=videoAdderss.substring(videoAdderss.lastIndexOf("/")+1,videoAdderss.lastIndexOf("."));
                    bean.setVideoName(rename);
                    // FileSizeUtil measures the size in MB, and it is stored as text with an MB
                    // suffix.
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(videoAdderss,FileSizeUtil.SIZETYPE_MB);
                    bean.setVideoSize(fileOrFilesSize +"MB");
                    list.add(bean);

                }
                if (!IsIterative)   //假如不是循环搜索，则结束
                    break;
            } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1)  //忽略点文件（隐藏文件/文件夹）
                GetFiles(f.getPath(), Extension, IsIterative);   //递归搜索子文件夹
        }

    }

    private void initRecyclerView()
    {

        downloadRecyclerview=findViewById(R.id.rv_download);
        downloadRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        downloadVideoAdapter=new DownloadVideoAdapter(this,tv_checkVideo);
        downloadRecyclerview.setAdapter(downloadVideoAdapter);

    }

    private void initData()
    {
        cacheCourseBeanList=new ArrayList<>();

        list=new ArrayList<>();
        // Scans the whole Downloads tree, subfolders included, before the request is sent, so list
        // is complete when the response is matched against it.
        GetFiles(downloadDir2,"mp4",true);
        //获取列表数据
        Map<String,Object> params=new HashMap<>();
        params.put("courseId",courseId);
        params.put("courseType",courseType);
        // GET_DOWNLOAD_VIDEO sends courseId and courseType; both callbacks switch to the UI thread
        // before touching views.
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_DOWNLOAD_VIDEO, new IRequestListener() {
            @Override
            public void onSuccess(final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(data!=null)
                        {
                            Gson gson=new Gson();
                            JsonObject jsonObject=gson.fromJson(data.toString(), JsonObject.class);
                            // Reads the response's dataList array into CacheCourseBean objects; a
                            // null response leaves the empty list in place.
                            cacheCourseBeanList=gson.fromJson(jsonObject.get("dataList"),
                                    new TypeToken<List<CacheCourseBean>>(){}.getType());
                            // Compares every server entry against every local file, so n entries
                            // and m files take n×m string checks.
                            for (CacheCourseBean bean:cacheCourseBeanList
                                 ) {
                                for (LocalVideoBean localBean:list
                                     ) {
                                    if(localBean.getVideoName().equals(bean.getVideoId()+"_"+bean.getVideoName()))
                                    {
                                        bean.setIdDownloaded(true);
                                    }
                                }
                            }
                            downloadVideoAdapter.setData(cacheCourseBeanList);
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object stack) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(DownloadVideoActivity.this,"网络请求错误");
                    }
                });
            }
        });


    }

    private void setTextView()
    {

        // Counts ticked items and sums initialSize, read as bytes and divided by 1048576 with
        // integer division. Each file is truncated to whole MB: 1572864 bytes adds 1, and anything
        // under 1 MB adds 0.
        videoNumber=0;
        Long fileSize=0L;
        Double totalSize=0.0;
        for(CacheCourseBean bean:cacheCourseBeanList)
        {
            if(bean.getChecked()!=null&&bean.getChecked())
            {
                videoNumber++;
                if(bean.getInitialSize()!=null&&!bean.getInitialSize().equals(""))
                {
                    fileSize=Long.valueOf(bean.getInitialSize()) ;
                    totalSize+=fileSize/1048576L;
                }
            }
        }
        // Above 1024 MB the total is shown in GB with two decimals, e.g. 2048 MB gives 2.00GB;
        // otherwise the Double is printed as it is, e.g. 300.0MB.
        if(totalSize>1024){
            Double totalSizeGb=totalSize/1024;

            tv_checkVideo.setText("已选择"+videoNumber+"个视频，共"+String.format("%.2f",totalSizeGb)+"GB");

        }
        else
        {
            tv_checkVideo.setText("已选择"+videoNumber+"个视频，共"+totalSize+"MB");

        }
    }
}
