/*
 * Lists the .mp4 files found under the folder passed as the "filePath" extra, and lets the user
 * select and delete them. onCreate scans that folder tree into list before the adapter is built.
 * The "管理" toggle (isClick) and the select-all toggle (allCheck) both change beans in that shared
 * list and push it back through adapter.setData. Delete removes the checked files from disk and
 * then rescans, so the list matches what is left on storage.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownloadedVideoRvAdapter;
import com.galtelor.onlinecourse.beans.LocalVideoBean;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.FileSizeUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadedActivity extends BaseActivity {

    private LinearLayout right_ll;
    private TextView cache_manage;
    private LinearLayout ll_manage;
    private TextView all_check;
    private TextView delete_tv;
    private RecyclerView downloadedRv;
    private DownloadedVideoRvAdapter adapter;
    /**
     * Shared with the adapter through setData. GetFiles only appends, so the list has to be
     * cleared before a rescan or every entry would appear twice.
     */
    private List<LocalVideoBean> list = new ArrayList<>();
    /**
     * True while management mode is shown. It is sent with every setData so the rows can show
     * their selection state.
     */
    private boolean isClick = false;
    private boolean allCheck = false;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityManager2.addActivity(this);
        HelpToolsUtil.showFullScreenTitleBar(this);
        path = getIntent().getStringExtra("filePath");
        // Scanning before initRecyclerView means the adapter's first setData already gets the
        // filled list. A missing or unreadable folder leaves the list empty.
        GetFiles(path, ".mp4", true);
        initView();
        initRecyclerView();
        initClickListener();
    }

    private void initClickListener() {
        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClick) {
                    isClick = true;
                    cache_manage.setText("取消");
                    ll_manage.setVisibility(View.VISIBLE);
                } else {
                    isClick = false;
                    cache_manage.setText("管理");
                    ll_manage.setVisibility(View.GONE);
                }
                adapter.setData(list, isClick);
            }
        });

        all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks or unmarks every bean in place. The label shows the full count, so four
                // videos give 删除(4).
                if (!allCheck) {
                    allCheck = true;
                    for (LocalVideoBean bean : list) {
                        bean.setChecked(true);
                    }
                    delete_tv.setText("删除(" + list.size() + ")");
                    adapter.setData(list, isClick);
                } else {
                    allCheck = false;
                    for (LocalVideoBean bean : list) {
                        bean.setChecked(false);
                    }
                    delete_tv.setText("删除");
                    adapter.setData(list, isClick);
                }
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LocalVideoBean bean : list) {
                    // isChecked returns a Boolean that may be null for rows never touched, so it
                    // is tested before unboxing.
                    if (bean.isChecked() != null && bean.isChecked()) {
                        FileDeleteUtil.deleteDir(bean.getVideoAdderss());
                    }
                }
                // The list is rebuilt from disk rather than trimmed entry by entry, so any checked
                // file still present after deleteDir shows up again.
                list.clear();
                GetFiles(path, ".mp4", true);
                adapter.setData(list, isClick);
                delete_tv.setText("删除");
            }
        });
    }

    private void initView() {
        right_ll = findViewById(R.id.right_ll);
        cache_manage = findViewById(R.id.cache_manage);
        ll_manage = findViewById(R.id.ll_manage);
        all_check = findViewById(R.id.all_check);
        delete_tv = findViewById(R.id.delete_tv);
    }

    private void initRecyclerView() {
        downloadedRv = findViewById(R.id.video_downloaded);
        downloadedRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created after initView because it is handed delete_tv, which would still be null before
        // that.
        adapter = new DownloadedVideoRvAdapter(this, delete_tv);
        adapter.setData(list, isClick);
        downloadedRv.setAdapter(adapter);
    }


    /**
     * 遍历指定文件夹，把符合后缀的视频文件加入列表
     *
     * @param strPath  传入的文件路径
     * @param filetype 筛选文件后缀
     * @param isadd    为false时遇到第一个文件即停止遍历
     */
    public void GetFiles(String strPath, String filetype, boolean isadd) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        //目录不存在或无法读取
        if (files == null) {
            return;
        }

        // Walks the tree depth-first and appends one bean per matching file.
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                //过滤不是mp4的文件路径
                if (f.getPath().endsWith(filetype)) {

                    LocalVideoBean bean = new LocalVideoBean();
                    String paths = f.getPath();


                    //目录名
                    List<String> strings = Arrays.asList(paths.split("/"));
                    // Paths are expected to look like .../12_math/part/345_720.mp4. The
                    // third-from-last segment is 12_math, which gives course id 12. The text
                    // between the last / and the last _ gives video id 345, and the text between
                    // the last / and the last . gives name 345_720.
                    String courseId = strings.get(strings.size() - 3);
                    // A course folder name without "_" makes indexOf return -1, and substring then
                    // throws.
                    bean.setcourseId(courseId.substring(0, courseId.indexOf("_")));

                    //视频地址
                    bean.setVideoAdderss(paths);
                    //视频Id
                    bean.setVideoId(paths.substring(paths.lastIndexOf("/") + 1, paths.lastIndexOf("_")));

                    //视频名称
                    bean.setVideoName(paths.substring(paths.lastIndexOf("/") + 1, paths.lastIndexOf(".")));

                    bean.setVideoSize(FileSizeUtil.getFileOrFilesSize(paths, FileSizeUtil.SIZETYPE_MB) + "MB");
                    list.add(bean);
                }
                // This check sits outside the suffix test, so with isadd false any plain file,
                // .mp4 or not, ends the scan of this directory.
                if (!isadd) {
                    break;
                }
            } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1) {
                // Any subfolder whose path contains "/." is skipped, so dot-named folders and
                // everything below them are never scanned.
                GetFiles(f.getPath(), filetype, isadd);
            }
        }
    }


}
