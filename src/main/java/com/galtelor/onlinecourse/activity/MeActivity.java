/*
 * Profile screen that shows the cached member's avatar, name and sex icon plus the app version,
 * and routes its rows to other screens. onCreate registers a local receiver for
 * "broadcast_refresh_user_info" that re-runs initData, so the header is redrawn from the cache
 * whenever that broadcast arrives. onResume calls LoginUtil.getUserInfo each time the screen comes
 * back. Two rows download a fixed video file to external storage, one through DownloadUtil with
 * toasts and one through OkHttp with log output only. MyHandler turns messages into NIM
 * peer-to-peer chat sessions.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.onlinelive.MyStudyActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.CommonDialog;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MeActivity extends Activity {

    private CommonDialog dialog;
    private LinearLayout mMyOrderLl;
    private LinearLayout mMyCollationLl;
    private HeadImageView mIconImg;
    private TextView mNameTv;
    private ImageView mSexImg;
    private TextView mStudyTimeLengthTv;
    private TextView mExperienceValueTv;
    private LinearLayout mSettingLl;
    private LinearLayout mInviteFriendsLl;
    private TextView version_code_tv;
    /**
     * Any matching broadcast just re-reads the cached member in initData, so the header only
     * changes if the cache was updated before the broadcast.
     */
    BroadcastReceiver refreshInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // The receiver is registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshInfoReceiver,
                new IntentFilter("broadcast_refresh_user_info"));
        // initView must run before initData, which writes into the bound views.
        initView();
        initData();
        initListener();
        myHandler = new MyHandler(this);
    }

    /**
     * Each navigation row starts its screen and then sets the slide transition on getParent().
     * This requires the activity to be hosted inside a parent activity.
     */
    private void initListener() {
        mMyOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MeActivity.this, MyStudyActivity.class);
                // The flag is passed as the string "true", not a boolean extra.
                intent.putExtra("showback", "true");
                startActivity(intent);
                MeActivity.this.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mMyCollationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MeActivity.this, CommunityActivity.class));
                MeActivity.this.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mIconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile opened is the current member's, using the id from ACacheDataUtil.
                PersonCenterActivity.start(MeActivity.this, ACacheDataUtil.getInstance().getMemberId());
                MeActivity.this.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mSettingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MeActivity.this, SettingActivity.class));
                MeActivity.this.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mInviteFriendsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This row opens OrderActivity.
                startActivity(new Intent(MeActivity.this, OrderActivity.class));
                MeActivity.this.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        findViewById(R.id.setting_onlineservice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target directory on external storage; the file is written as "hehe.mp4" inside
                // it.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "1998-crash-log";
                DownloadUtil.get().download("http://vod.example/video/sample.mp4?wsSecret=YOUR_WS_SECRET&wsTime=1600240306", filePath, "hehe.mp4", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        System.out.println(12312);
                        // The listener callbacks switch to the UI thread before toasting, so they
                        // may arrive on a worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MeActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onDownloading(long fileSizeDownloaded, long fileTotalSize, int progress) {
                        System.out.println(12312);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A toast is shown for every progress callback, with the progress
                                // value as its text.
                                Toast.makeText(MeActivity.this, String.valueOf(progress), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        System.out.println(12312);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MeActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });


        findViewById(R.id.setting_myqr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the OkHttp-based download, which reports only through the log.
                downloadFile();
            }
        });

    }

    /**
     * 下载视频
     */
    public void downloadFile() {
        // The start time is kept so the success path can log the total elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        LogUtil.i(MyStudyActivity.TAG, "startTime=" + startTime);
        // A new client is built for each call. enqueue runs the request asynchronously and calls
        // back off the main thread, and neither callback touches views.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://vod.example/video/sample.mp4?wsSecret=YOUR_WS_SECRET&wsTime=1600240306")
                .addHeader("Connection", "close")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.i(MyStudyActivity.TAG, "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream os = null;
                // The response body is copied in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                String dirPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "1998-crash-log";
                try {
                    is = response.body().byteStream();
                    // contentLength() is -1 when the server sends no length.
                    long total = response.body().contentLength();
                    // The name is fixed and FileOutputStream truncates, so each run overwrites the
                    // same file.
                    File file = new File(dirPath, "heheh"+".mp4");
                    // Creates the target directory if it is absent; the result is not checked.
                    file.getParentFile().mkdirs();
                    os = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);

                        sum += len;


                        // Float percentage. For example, 2048 bytes read of 10240 gives 0.2 × 100
                        // = 20. A total of -1 makes the value negative; it is only logged.
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogUtil.e(MyStudyActivity.TAG, "download progress : " + progress);
                    }
                    os.flush();
                    LogUtil.e(MyStudyActivity.TAG, "download success");
                    LogUtil.e(MyStudyActivity.TAG, "totalTime=" + (System.currentTimeMillis() - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(MyStudyActivity.TAG, "download failed : " + e.getMessage());
                } finally {
                    // Both streams are closed independently, so a failure closing one still lets
                    // the other close. Close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (os != null)
                            os.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * The version text is always set. The avatar, name and sex icon change only when a cached
     * member exists; otherwise they keep their previous content.
     */
    private void initData() {
        version_code_tv.setText("版本 " + AppUtils.getVersionName(MeActivity.this));
        MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (memberBean != null) {
            ImageLoaderUtil.getInstance().loadCircleImageUrl(this, memberBean.getImageUrl(), R.drawable.head_de_de_img, mIconImg);
            mNameTv.setText(memberBean.getMemberName());
            String sex = memberBean.getSex();
            // Only the exact value "女" selects the women icon; null or any other value falls to
            // the man icon.
            if (sex != null && sex.equals("女")) {
                mSexImg.setBackgroundResource(R.drawable.icon_women);
            } else {
                mSexImg.setBackgroundResource(R.drawable.icon_man);
            }
        }
    }

    private void initView() {
        version_code_tv = (TextView) findViewById(R.id.version_code_tv);
        mMyOrderLl = (LinearLayout) findViewById(R.id.my_order_ll);
        mMyCollationLl = (LinearLayout) findViewById(R.id.my_collation_ll);
        mIconImg = (HeadImageView) findViewById(R.id.icon_img);
        mNameTv = (TextView) findViewById(R.id.name_tv);
        mSexImg = (ImageView) findViewById(R.id.sex_img);
        mStudyTimeLengthTv = (TextView) findViewById(R.id.study_time_length_tv);
        mExperienceValueTv = (TextView) findViewById(R.id.experience_value_tv);
        mSettingLl = (LinearLayout) findViewById(R.id.setting_ll);
        mInviteFriendsLl = (LinearLayout) findViewById(R.id.invite_friends_ll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate.
        LoginUtil.getUserInfo(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver can no longer call initData on a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshInfoReceiver);
        super.onDestroy();
    }

    private MyHandler myHandler;

    /**
     * Every message first dismisses the progress dialog, then opens a P2P session. what 0 uses a
     * fixed account; what 1 uses msg.obj as the account and falls back to that same fixed value
     * when it is null or empty. Other what values only dismiss the dialog.
     */
    class MyHandler extends Handler {

        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            DialogMaker.dismissProgressDialog();
            // The activity is reached through the weak reference rather than the outer instance
            // and cast back to MeActivity for NimUIKit.
            MeActivity context = (MeActivity) weakReference.get();
            switch (msg.what) {
                case 0:
                    String account = "1998";
                    NimUIKit.startP2PSession(context, account);
                    break;
                case 1:
                    String accountname = (String) msg.obj;
                    if (accountname == null || accountname.length() == 0) {
                        accountname = "1998";
                    }
                    NimUIKit.startP2PSession(context, accountname);
                    break;
            }
        }
    }
}
