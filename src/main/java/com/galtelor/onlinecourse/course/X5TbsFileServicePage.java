/*
 * Shows a local PDF in a PDFView and reports how long the page stayed open. onCreate reads the
 * intent extras, sets the title, wires the WeChat share button and starts a timing Handler. The
 * Handler resends message 2 every ten minutes and posts the elapsed seconds, and onDestroy sends
 * message 3 to post the last part. displayFile is a second route that opens a file in a
 * TbsReaderView. onDestroy releases that view when it exists.
 */
package com.galtelor.onlinecourse.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.SkipWxUtils;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class X5TbsFileServicePage extends AppCompatActivity implements TbsReaderView.ReaderCallback {
    /**
     * Temp directory passed to TbsReaderView as "tempPath". It is built from the external storage
     * root when the activity instance is created.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    RelativeLayout mRelativeLayout;
    TbsReaderView mTbsReaderView;

    /**
     * Created and first messaged in onCreate; onDestroy sends to it without a null check, so
     * onCreate must have run.
     */
    private upLoadDataHandler dataHandler;
    private TextView title_tv;//标题
    private String title = "";

    private String examName = "";

    /**
     * Chooses the share file name: examName plus ".pdf" when true, otherwise a name derived from
     * the path.
     */
    private boolean isExam = false;

    private PDFView pdfView;
    //上报观看时长所需
    private String itemId = null;
    /**
     * Reports are only sent when both this and itemId arrived as intent extras.
     */
    private String courseId = null;

    /**
     * Opens a file with no title extra, so the title is derived from the path, and with no ids, so
     * no watch time is reported.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, X5TbsFileServicePage.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Exam variant: the given title is shown and sharing uses examName.
     */
    public static void examStart(Context context, String path, String title,String examName) {
        Intent intent = new Intent(context, X5TbsFileServicePage.class);
        intent.putExtra("path", path);
        intent.putExtra("examName", examName);
        intent.putExtra("title", title);

        intent.putExtra("isExam",true);

        context.startActivity(intent);
    }

    //上报观看时长所需
    public static void start(Context context, String path, String itemId, String courseId) {
        // Of the three starters here, only this one supplies the ids that postWatchTime needs
        // before it sends a report.
        Intent intent = new Intent(context, X5TbsFileServicePage.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("TestBack","onCreate");
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_x5_tbs_file_service_page);
        //布局延伸到状态栏，状态栏使用浅色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        mRelativeLayout = findViewById(R.id.X5TbsView);

        new FileModel();
        title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");
        // A non-empty "title" extra wins. Otherwise setTitleName cuts a name out of the path.
        if (title != null && title.length() > 0) {
            setTitle(title);
        } else {
            setTitleName(path);
        }
        examName = getIntent().getStringExtra("examName");

        isExam = getIntent().getBooleanExtra("isExam",false);

        itemId = getIntent().getStringExtra("itemId");
        courseId = getIntent().getStringExtra("courseId");
        // Message 1 records the start time and schedules the first ten-minute report.
        dataHandler = new upLoadDataHandler(this);
        dataHandler.sendEmptyMessage(1);

        findViewById(R.id.share_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipWxUtils.showSkipWxDialog(X5TbsFileServicePage.this,
                        "请选择分享平台",
                        "取消分享",
                        new SkipWxUtils.OnSkipClickListener() {
                            @Override
                            public void onWeixinAction() {
                                // Takes the last path segment and drops everything up to the first
                                // underscore. For example, "/d/42_notes.pdf" becomes "notes.pdf",
                                // and a name with no underscore is kept whole because indexOf
                                // gives -1 and +1 makes 0.
                                List<String> sPictureList = Arrays.asList(path.split("/"));
                                String sPictureName = sPictureList.get(sPictureList.size() - 1);
                                sPictureName = sPictureName.substring(sPictureName.indexOf("_") + 1, sPictureName.length());
                                if (isExam == true){
                                    WeixinUtil.getInstance(X5TbsFileServicePage.this).shareFileToWeiXin(examName + ".pdf", path);
                                } else {
                                    WeixinUtil.getInstance(X5TbsFileServicePage.this).shareFileToWeiXin(sPictureName, path);
                                }
                            }
                        });
            }
        });
        pdfView = findViewById(R.id.pdfView);
        // Runs after pdfView is bound, since preView dereferences it.
        preView(path);
    }

    /**
     * Loads the file at path with vertical swiping and double-tap zoom, starting at the first
     * page. No password, scroll handle or annotations are used.
     */
    private void preView(String path){
        File pdfFile = new File(path);//filePath
        pdfView.fromFile(pdfFile)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                // allows to draw something on the current page, usually visible in the middle of the screen
                .enableAnnotationRendering(false)
                // it is optional, if null, only page number will be shown
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0) // in dp
                .load();
    }


    /**
     * Each call replaces the current reader view with a new one sized to fill mRelativeLayout. It
     * then opens fileModel's path with tbsReaderTemp as the cache directory.
     */
    public void displayFile(FileModel fileModel) {
        if (mTbsReaderView != null) {
            // Stops the previous reader so two documents do not hold resources at once.
            mTbsReaderView.onStop();//打开新文件前先释放上一个文件的资源
            mTbsReaderView.destroyDrawingCache();
        }
        mTbsReaderView = new TbsReaderView(this, this);

        String bsReaderTemp = tbsReaderTemp;//tbs缓存文件的目录
        File bsReaderTempFile = new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            // mkdir creates only the last directory level and returns false if it already exists
            // or fails. A failure is only logged.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", fileModel.getPath());
        bundle.putString("tempPath", bsReaderTemp);
        // preOpen is given the extension from getFileType. Its result is only logged, and openFile
        // runs either way.
        Log.d("print", "查看文档---" + mTbsReaderView.preOpen(getFileType(fileModel.getPath()), false) + "");
        mTbsReaderView.openFile(bundle);
    }

    /**
     * 根据文件路径拿到文件类型
     * @return 返回文件类型
     */
    private String getFileType(String paramString) {
        // Returns the text after the last '.', for example "docx" for "a/b.docx". It returns ""
        // for a null or empty path or one without a dot.
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        Log.i("触摸监听：", " ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("TestBack","onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //外部停止handler消息
        dataHandler.sendEmptyMessage(3);
        Log.i("TestBack","onDestroy");
        // Only needed when displayFile created a reader view.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();//释放TbsReaderView的资源
            mTbsReaderView.destroyDrawingCache();
        }
    }

    /**
     * 设置Title名字
     */
    private void setTitleName(String filePath) {
        // Takes the text between the last "_" and the last ".", for example "/x/7_Lesson.pdf"
        // gives "Lesson". A null path or one without a dot throws, and the exception is swallowed
        // so the title stays unset.
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        try {
            String name = filePath.substring(filePath.lastIndexOf("_") + 1, filePath.lastIndexOf("."));
            title_tv.setText(name);
        } catch (Exception e) {

        }
    }

    /**
     * 设置Title名字
     */
    private void setTitle(String title) {
        // Looks the title view up each time rather than caching it before use.
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(title);
    }

    /**
     * 页面观看时长统计
     *
     * @param time  (单位：秒)
     */
    private void postWatchTime(long time) {
        // Does nothing without both ids. Time is in seconds and is capped at 600, so an interval
        // measured as 605 s is sent as 600.
        if (itemId != null && courseId != null) {
            if (time > 600) {
                time = 600;
            }
            APIManager.getInstance()
                    .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onUpdateCourseWatchTime(courseId, itemId, String.valueOf(time), "7")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onSubscribe(Subscription sub) {
                            // Requests the single response. Whether it succeeds or fails, nothing
                            // more is done.
                            sub.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult baseResultCourse) {
                            if (baseResultCourse.isSuccess()) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * Inner handler, so it reads the activity's dataHandler and calls postWatchTime directly. Its
     * dataTime marks the start of the interval not yet reported.
     */
    class upLoadDataHandler extends Handler {

        private long dataTime; // 上次上报的时间，每次上报后重置，600000是10分钟
        /**
         * Ten minutes in milliseconds, used both as the delay between reports and as the expected
         * length of each interval.
         */
        private int intervalTime = 600 * 1000; // 心跳间隔
        private Context context;

        upLoadDataHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Starts the cycle: schedules the first message 2 and stamps the start time.
                case 1://初始化的时候调用handler sendEmptyMessage(1)
                    if (dataHandler == null) {
                        return;
                    }
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    dataTime = System.currentTimeMillis();
                    break;

                case 2://每10分钟
                    if (X5TbsFileServicePage.this.dataHandler == null) {
                        return;
                    }
                    // Schedules the next report before computing this one, so the ten-minute cycle
                    // continues without waiting for the request.
                    X5TbsFileServicePage.this.dataHandler.sendEmptyMessageDelayed(2, this.intervalTime);
                    // Elapsed whole seconds since the last stamp. A normal tick gives about 600,
                    // and a result of 0 skips the report.
                    long time = (System.currentTimeMillis() - this.dataTime) / 1000;
                    if (time > 0) {
                        //时长统计（时间秒为单位）
                        postWatchTime(time);
                    }
                    dataTime = System.currentTimeMillis();
                    break;

                case 3://页面销毁时调用handler sendEmptyMessage(3)
                    if (dataHandler == null) {
                        return;
                    }

                    // Cancels the pending tick so no report is sent after the page closes.
                    dataHandler.removeMessages(2);

                    // Reports the leftover part of the interval. For example, closing 250 s after
                    // the last tick sends 250.
                    long onDestroyTime = (System.currentTimeMillis() - dataTime) / 1000;
                    if (onDestroyTime > 0) {
                        //时长统计（时间秒为单位）
                        postWatchTime(onDestroyTime);
                    }
                    dataTime = System.currentTimeMillis();
                    break;

                default:
                    break;
            }
        }
    }

}
