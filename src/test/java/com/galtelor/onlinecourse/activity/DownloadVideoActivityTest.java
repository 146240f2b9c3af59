/*
 * Runs one course's video download from the download screen to the file on disk, against
 * LocalServer's canned answers. The screen lists the course's single video, the test checks all
 * and taps download, and the DownloadService created beforehand is expected to fetch the file and
 * announce the end by local broadcast. A receiver registered before the screen opens records each
 * finish, pause and error action, so the wait can end on finish_UI. Only then is the saved file
 * looked for under DownloadService.downloadDir2.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.services.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A course's videos chosen on the video download screen download through DownloadService. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideoActivityTest {

    @Test
    public void aChosenVideoDownloadsAndTheDownloadScreensHearItFinish() throws Exception {
        // Starts from a fresh LocalServer, so answers or requests left by another test do not mix
        // in.
        LocalServer.reset();
        Map<String, String> server = new HashMap<>();
        // The listing's videoUrl points back at the same server under files/v1.mp4, so the entry
        // below answers the download itself; initialSize 11 matches the 11 characters of
        // "video-bytes".
        server.put(NetFunctionIdUtil.GET_DOWNLOAD_VIDEO, "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"dataList\":[{\"videoId\":\"v1\","
                + "\"videoName\":\"第1讲\",\"videoUrl\":\"" + NetFunctionIdUtil.BASE_URL + "files/v1.mp4\",\"initialSize\":\"11\",\"printSize\":\"11B\"}]}}");
        server.put("files/v1.mp4", "video-bytes");
        LocalServer.answerPaths(server);
        // the service runs already (started by an earlier download)
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // what the downloading and cache screens listen for
        List<String> heard = new CopyOnWriteArrayList<>();
        // Pause and error notices are recorded too, but only the finish notice is waited for.
        IntentFilter notices = new IntentFilter("finish_UI");
        notices.addAction("Pause_UI");
        notices.addAction("Error_UI");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, notices);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadVideoActivity.class)
                .putExtra("courseId", "c1").putExtra("courseType", "13").putExtra("courseName", "申论");
        // setup() takes the screen through create, start and resume, so its listing request goes
        // out here.
        DownloadVideoActivity screen = Robolectric.buildActivity(DownloadVideoActivity.class, intent).setup().get();
        RecyclerView videos = screen.findViewById(R.id.rv_download);
        LocalServer.waitFor(() -> videos.getAdapter().getItemCount() == 1);
        // ll_allCheck checks every listed row, and idling the main looper runs the work the tap
        // posted before download is tapped.
        screen.findViewById(R.id.ll_allCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.holdAnswers();
        screen.findViewById(R.id.tv_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.releaseAnswers();

        LocalServer.waitFor(() -> heard.contains("finish_UI"));
        // The expected path is downloadDir2 + "/" + courseId_courseName + "/Video/" +
        // videoId_videoName + ".mp4", built from the extras c1 and 申论 and the listing's v1 and
        // 第1讲.
        File video = new File(DownloadService.downloadDir2 + "/c1_申论/Video/v1_第1讲.mp4");
        // The path is the failure message, so a failing run shows where the file was looked for.
        assertTrue(video.getPath(), video.isFile());
        // Destroying the service keeps it from outliving this test.
        service.destroy();
    }
}
