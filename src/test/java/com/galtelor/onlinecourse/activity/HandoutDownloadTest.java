/*
 * Follows a handout from route jyxz to route hcsj: the server answers the label tree, the notes of
 * a label, the download record and the PDF bytes. Tapping the one note row must open
 * X5TbsFileServicePage on the saved file under JiangYi and report the download with the note's id;
 * the downloads screen then lists that one PDF by name with its empty text hidden. A second test
 * runs the document cache page from setup to destroy with Robolectric's receiver export-flag check
 * on, and then expects no receiver left for pdf_downloaded.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.im.fragment.DownLoadJiangYiFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A handout downloaded from 讲义下载 (route jyxz) opens, and then shows in 我的下载 (route hcsj). */
@RunWith(RobolectricTestRunner.class)
public class HandoutDownloadTest {

    /**
     * Measures the list 1080 wide exactly and at most 1920 tall, then lays it out at the measured
     * height, so its rows exist as view holders before one is looked up or tapped.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The note list of the label page on show. */
    private static RecyclerView notes(DownLoadJiangYiActivity handouts) {
        // Only fragments that already have a view count; until the label page has been created the
        // method returns null, which is why the wait below checks for null before reading the
        // adapter.
        for (Fragment page : handouts.getSupportFragmentManager().getFragments()) {
            if (page instanceof DownLoadJiangYiFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void aDownloadedHandoutShowsInMyDownloads() throws Exception {
        // The tokenId is stored in ACacheDataUtil before any screen is built.
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Map<String, String> server = new HashMap<>();
        server.put("studyPage/getNoteLabelInfo.action", "{\"success\":true,\"data\":{\"labelInfo\":[{\"labelId\":\"P1\",\"labelName\":\"公务员\","
                + "\"sonLabelInfo\":[{\"labelId\":\"S1\",\"labelName\":\"申论\"}]}]}}");
        server.put("studyPage/getNoteInfoByLabel.action", "{\"success\":true,\"data\":{\"noteInfo\":[{\"noteId\":\"n1\",\"noteName\":\"申论讲义\","
                + "\"noteUrl\":\"" + NetFunctionIdUtil.BASE_URL + "files/n1.pdf\",\"downloadFlag\":\"1\",\"noteSize\":\"1KB\"}]}}");
        server.put("studyPage/addDownloadNoteById.action", "{\"success\":true,\"message\":\"ok\"}");
        server.put("files/n1.pdf", "%PDF-1.4 申论讲义");
        LocalServer.answerPaths(server);
        // A plain Activity serves only as the starting point: enterRoute starts an Intent from it,
        // and that same Intent, extras included, is used to build the target screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=jyxz");
        DownLoadJiangYiActivity handouts = Robolectric.buildActivity(DownLoadJiangYiActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.waitFor(() -> notes(handouts) != null && notes(handouts).getAdapter().getItemCount() == 1);
        laidOut(notes(handouts)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity below
        // takes the same one.
        LocalServer.waitFor(() -> shadowOf(handouts).peekNextStartedActivity() != null);
        Intent opened = shadowOf(handouts).getNextStartedActivity();
        assertEquals(X5TbsFileServicePage.class.getName(), opened.getComponent().getClassName());
        // The saved name is noteId_noteName.pdf, here n1_申论讲义.pdf, inside a JiangYi folder.
        assertTrue(opened.getStringExtra("path"), opened.getStringExtra("path").endsWith("/JiangYi/n1_申论讲义.pdf"));
        // The download record request must end with the tapped note's id, noteId=n1.
        assertTrue(LocalServer.takeRequest("addDownloadNoteById.action").getPath().endsWith("noteId=n1"));

        // The handout screen's Intent was already taken, so the next Intent started from this
        // activity is the one for MyDownActivity.
        MainRouteUtil.getInstance().enterRoute(from, "key=hcsj");
        MyDownActivity downloads = Robolectric.buildActivity(MyDownActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // No wait comes before this check, so the one downloaded file must already be listed by
        // the time setup() returns.
        RecyclerView files = laidOut(downloads.findViewById(R.id.recyclerView));
        assertEquals(1, files.getAdapter().getItemCount());
        TextView name = files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pdf_name);
        assertEquals("申论讲义.pdf", name.getText().toString());
        assertEquals(View.GONE, downloads.findViewById(R.id.tv_empty).getVisibility());
    }

    /** A course's document cache page opens under Android 14's receiver rules and, once closed, no longer listens for finished handout downloads. */
    @Test
    public void theDocumentCachePageOpensAndStopsListeningOnceClosed() {
        // The property is on only while the page is built and torn down, so Robolectric checks
        // that each receiver it registers states whether it is exported, as Android 14 requires
        // for receivers registered at run time.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFManageActivity.class)
                .putExtra("courseId", "c-1").putExtra("courseName", "高等数学");
        Robolectric.buildActivity(PDFManageActivity.class, intent).setup().pause().stop().destroy();
        // Clearing the property keeps the check from carrying over into other tests in the same
        // JVM.
        System.clearProperty("robolectric.validateReceiverExportFlags");
        // After destroy no receiver may match pdf_downloaded any more, which means the page
        // unregistered the one it added.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("pdf_downloaded")));
    }
}
