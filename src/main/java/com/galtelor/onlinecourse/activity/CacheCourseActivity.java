/*
 * Lists the .mp4 files cached under the app's external Downloads directory and lets the user
 * delete or play each one. onCreate builds the swipe-to-reveal list, then setData walks the
 * directory through GetFiles, which turns every matching file into a LocalVideoBean carrying its
 * name, size in MB and a mm:ss duration from getPlayTime. All of these collect in the shared list
 * field. The delete callback removes the entry by position and deletes the path. The play callback
 * splits the file name on underscores to get the course id and opens CourseVideoDetailActivity
 * with the local path.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CacheCourseAdapter;
import com.galtelor.onlinecourse.beans.LocalVideoBean;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.FileSizeUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ScaleUtils;
import com.galtelor.onlinecourse.view.SlideRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheCourseActivity extends BaseActivity {

    private SlideRecyclerView slideRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private CacheCourseAdapter cacheCourseAdapter;
    private int itemSpacing = 0;
    /**
     * Shared by GetFiles, which appends to it, and by the delete callback, which removes entries
     * by adapter position, so its order must match what the adapter shows.
     */
    private List<LocalVideoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_cache_course);
        super.onCreate(savedInstanceState);

        // Must run after setContentView, because it looks the list view up in the inflated layout.
        initView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        slideRecyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
        itemSpacing = ScaleUtils.dip2px(this, 12);
        slideRecyclerView.addItemDecoration(new SlideRecyclerView.SpacesItemDecoration(itemSpacing));
        slideRecyclerView.setHasFixedSize(true);
        // The adapter must exist before setData, which hands it the scanned list.
        cacheCourseAdapter = new CacheCourseAdapter(this);
        slideRecyclerView.setAdapter(cacheCourseAdapter);
        setData();
        cacheCourseAdapter.setOnDeleteClickListener(new CacheCourseAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position,String url) {
                // The position comes from the adapter, so it indexes the same list that setData
                // and later deletes passed to it.
                list.remove(position);
                if (FileDeleteUtil.deleteDir(url)){
                    showToast("delete success");
                }else {
                    showToast("delete failed");
                }
                cacheCourseAdapter.notifyDataSetChanged();
                cacheCourseAdapter.setData(list);
                slideRecyclerView.closeMenu();
            }
        });

        cacheCourseAdapter.setOnPlayClickListener(new CacheCourseAdapter.OnPlayClickListener() {
            @Override
            public void onPlayClick(View view, int position,String url) {
                // The file name is expected to have the form name_chapter_courseId_videoId.mp4;
                // for example "Java_3_42_7.mp4" gives courseId "42". A name with fewer than four
                // underscore-separated parts throws at the array reads.
                String fileName = url.substring(url.lastIndexOf("/")+1);
                fileName = fileName.replace(".mp4","");
                String[] array = fileName.split("_");
                String courseName = array[0];
                String chapter = array[1];
                String courseId = array[2];
                String videoId = array[3];
                Intent intent = new Intent(mContext, CourseVideoDetailActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("fromcourse","true");
                intent.putExtra("localUrl", url);
                mContext.startActivity(intent);
            }
        });

    }

    private void initView() {
        slideRecyclerView = (SlideRecyclerView) findViewById(R.id.cache_course_rv);
    }

    /**
     * The scan appends to list, so calling this twice without clearing would show every video
     * twice.
     */
    private void setData(){
        String downloadDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
        GetFiles(downloadDir,".mp4",true);
        cacheCourseAdapter.setData(list);

    }

    /**
     * 根据指定的路径获取文件夹下所有的文件,详细到文件的路径
     * @param Path 默认文件路径
     * */
    public  void GetFiles(String Path, String Extension, boolean IsIterative)  //搜索目录，扩展名，是否进入子文件夹
    {
        // Visits each entry of the directory in the order listFiles returns and recurses into
        // subdirectories.
        File[] files = new File(Path).listFiles();

        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                if (f.getPath().endsWith(Extension)) {//判断扩展名
                    LocalVideoBean localVideoBean = new LocalVideoBean();
                    String originUrl = f.getPath();
                    localVideoBean.setVideoAdderss(originUrl);
                    // Takes the text between the last slash and the last dot, so
                    // "/x/Java_3_42_7.mp4" becomes "Java_3_42_7".
                    String fileName = originUrl.substring(originUrl.lastIndexOf("/")+1,originUrl.lastIndexOf("."));
                    localVideoBean.setVideoName(fileName);
                    localVideoBean.setVideoSize(FileSizeUtil.getFileOrFilesSize(originUrl,FileSizeUtil.SIZETYPE_MB)+"MB");
                    localVideoBean.setVideoTime("时长:"+getPlayTime(originUrl));
                    list.add(localVideoBean);
                }
                // When IsIterative is false the loop stops at the first plain file it meets,
                // whether or not that file matched.
                if (!IsIterative) {
                    break;
                }
            } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1) {
                GetFiles(f.getPath(), Extension, IsIterative);
            }
        }
    }

    /**
     * Returns the duration as zero-padded mm:ss. For example 125000 ms gives minute 2 and second
     * 5, so the result is "02:05". A video of 100 minutes or more keeps all its minute digits.
     */
    private String getPlayTime(String filePath){
        String timeString = null;
        try {
            // 使用MediaMetadataRetriever
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            // If the metadata is missing, Long.valueOf throws, and any failure here, including an
            // unreadable file, is reported as "00:00".
            long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String minute = duration / (60*1000) + "";
            String second = duration % (60*1000) / 1000 + "";
            if (minute.length()<2){
                minute = "0"+minute;
            }
            if (second.length()<2){
                second = "0"+second;
            }
            timeString = minute+":"+second;
        } catch (Exception ex) {
            timeString = "00:00";
        }

        return timeString;
    }
}
