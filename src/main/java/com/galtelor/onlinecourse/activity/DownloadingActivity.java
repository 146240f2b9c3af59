/*
 * Shows the downloads in progress and lets the user start, pause, select and delete them. Updates
 * arrive through three local broadcasts, each registered once in onResume and removed in
 * onDestroy. "update_UI" and "Pause_UI" replace the static map and redraw the list, while
 * "finish_UI" rebuilds the list with a new adapter. state switches the two bottom buttons between
 * start/pause-all and select-all/delete. Every redraw goes through setData(map, state, checkMap),
 * so these three fields together decide what the rows show.
 */
package com.galtelor.onlinecourse.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownloadingVideoAdapter;
import com.galtelor.onlinecourse.beans.DownloadVideoBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.downloadManager.DownloadManager;

import java.util.HashMap;
import java.util.Map;

public class DownloadingActivity extends BaseActivity {

    private TextView cache_manage;
    private LinearLayout right_ll;
    private TextView all_start;
    private TextView all_stop;
    private RecyclerView downloadingRecyeclerView;
    private DownloadingVideoAdapter downloadingVideoAdapter;
    /**
     * Static and replaced by each broadcast. It stays null until the first "update_UI" or
     * "Pause_UI" arrives, so the button handlers skip their loops over it until then.
     */
    public static Map<String, DownloadVideoBean> map;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver broadcastReceiver1;
    private BroadcastReceiver broadcastReceiver2;
    private int state = 0;//默认状态为0，管理状态为1
    private boolean allCheck = false;
    /**
     * Holds the rows picked for deletion, keyed as courseId + videoId, so course 12 with video 345
     * gives 12345. The same keys are passed to DownloadManager.remove and map.remove.
     */
    private Map<String, DownloadVideoBean> checkMap = new HashMap<>();
    private DownloadVideoBean videoBean;
    /**
     * Set true on each onResume. A Pause_UI broadcast sets it false as soon as one item is not
     * pausing, and while it is false the Pause_UI and management-toggle redraws are skipped.
     */
    private boolean allPause = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
    }

    private void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each update_UI swaps in the sender's whole map, which is then drawn with the
                // current state and selection.
                map = (Map<String, DownloadVideoBean>) intent.getSerializableExtra("map");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadingVideoAdapter.setData(map, state, checkMap);
                    }
                });

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("update_UI");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, filter);
    }

    private void initBroadcastReceiver1() {
        broadcastReceiver1 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finished download rebuilds the list. The new adapter shows nothing
                        // until the next setData from a broadcast, a button or onResume.
                        initRecyclerView();
                    }
                });
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_UI");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver1, filter);
    }

    private void initView() {
        cache_manage = findViewById(R.id.cache_manage);
        all_start = findViewById(R.id.all_start);
        all_stop = findViewById(R.id.all_stop);
        right_ll = findViewById(R.id.right_ll);
    }

    private void initClickListener() {
        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 1, all_start becomes select-all and all_stop becomes a red delete
                // button. State 0 restores start-all and pause-all.
                if (state == 0) {
                    state = 1;
                    cache_manage.setText("取消");
                    all_start.setText("全部");
                    all_stop.setText("删除");
                    all_stop.setTextColor(Color.RED);
                } else {
                    state = 0;
                    cache_manage.setText("管理");
                    all_start.setText("全部开始");
                    all_stop.setText("全部暂停");
                    all_stop.setTextColor(Color.BLACK);
                }
                // Redraws only if no Pause_UI since onResume has reported an item that is not
                // pausing.
                if (allPause) {
                    Log.i("Testwxx", "onResume");
                    downloadingVideoAdapter.setData(map, state, checkMap);
                }

            }
        });
        all_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    // map is null until the first broadcast, and then only
                    // DownloadManager.pauseAll runs.
                    if (map != null)
                    for (DownloadVideoBean d : map.values()) {
                        d.setDonwnLoading(false);
                        d.setPausing(true);
                    }
                    DownloadManager.pauseAll();
                } else {
                    // In delete mode, each selected key is removed from the manager and from the
                    // shown map, and then the selection is emptied.
                    for (String s : checkMap.keySet()) {
                        DownloadManager.remove(s);
                        map.remove(s);
                    }
                    checkMap.clear();
                }
                if (broadcastReceiver == null) {
                    initBroadcastReceiver();
                }
                // Builds a fresh adapter and fills it at once. The listeners are set again at the
                // end, and because each setOn...Listener replaces the previous one, they do not
                // pile up.
                initRecyclerView();
                downloadingVideoAdapter.setData(map, state, checkMap);

                // After a delete checkMap is empty, so the label reads 删除(0).
                all_stop.setText("删除(" + checkMap.size() + ")");
                initClickListener();
            }
        });

        all_start.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on the press itself, not on a click. Returning false leaves the event to
                // the view's normal touch handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (state == 0) {
                        if (map != null)
                        for (DownloadVideoBean d : map.values()) {
                            // Beans are marked as downloading before startAll, so the redraw just
                            // above shows them running straight away.
                            d.setDonwnLoading(true);
                            d.setPausing(false);
                        }
                        downloadingVideoAdapter.setData(map, state, checkMap);
                        DownloadManager.startAll();
                    } else {
                        // The first press puts every row of map into checkMap and the second press
                        // clears it. Three downloads give 删除(3).
                        if (!allCheck) {
                            allCheck = true;

                            if (map != null)
                            for (DownloadVideoBean d : map.values()) {
                                checkMap.put(d.getCourseId() + d.getVideoId(), d);
                            }
                        } else {
                            allCheck = false;
                            checkMap.clear();
                        }
                        all_stop.setText("删除(" + checkMap.size() + ")");
                        downloadingVideoAdapter.setData(map, state, checkMap);
                    }
                }
                return false;
            }
        });

    }

    private void initRecyclerView() {
        downloadingRecyeclerView = findViewById(R.id.downloading_rv);

        downloadingRecyeclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each call replaces the old adapter with an empty new one, so callers follow it with
        // setData. all_stop is handed to the adapter as well.
        downloadingVideoAdapter = new DownloadingVideoAdapter(this, all_stop);
        downloadingRecyeclerView.setAdapter(downloadingVideoAdapter);
    }

    private void initBroadcastReceiver2() {
        broadcastReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A Pausing flag of null or false on any bean clears allPause, which
                        // suppresses the redraw below.
                        map = (Map<String, DownloadVideoBean>) intent.getSerializableExtra("map");
                        for (DownloadVideoBean d : map.values()) {
                            if (d.isPausing() == null || !d.isPausing()) {
                                allPause = false;
                            }
                        }
                        if (allPause) {
                            Log.i("Testwxx", "onResume");
                            downloadingVideoAdapter.setData(map, state, checkMap);
                        }
                    }
                });
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("Pause_UI");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver2, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks register each receiver only once, even though onResume runs on every
        // return to the screen.
        if (broadcastReceiver == null) {
            initBroadcastReceiver();
        }
        if (broadcastReceiver1 == null) {
            initBroadcastReceiver1();
        }
        if (broadcastReceiver2 == null) {
            initBroadcastReceiver2();
        }
        // allPause is set true just before the check, so this redraw always runs and shows the
        // last map received.
        allPause = true;
        initRecyclerView();
        if (allPause) {
            Log.i("Testwxx", "onResume");
            downloadingVideoAdapter.setData(map, state, checkMap);
        }
        // The listeners are bound here rather than in onCreate because they use
        // downloadingVideoAdapter, which is created just above.
        initClickListener();
    }

    @Override
    protected void onDestroy() {
        // All three receivers are removed from the same LocalBroadcastManager. Any that were never
        // registered are still null and are skipped.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
        if (broadcastReceiver != null) {
            manager.unregisterReceiver(broadcastReceiver);
        }
        if (broadcastReceiver1 != null) {
            manager.unregisterReceiver(broadcastReceiver1);
        }
        if (broadcastReceiver2 != null) {
            manager.unregisterReceiver(broadcastReceiver2);
        }
        super.onDestroy();
    }
}
