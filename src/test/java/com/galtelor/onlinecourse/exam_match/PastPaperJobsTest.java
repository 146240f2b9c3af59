/*
 * Opens the past-paper list through its route and checks what it requests, shows and starts. The
 * member's catalogue marks c11 as chosen, so the list asks for exam/point/c11/12 with the route's
 * type 12. Its one paper shows as unfinished, refuses to open a file it lacks, and opens for
 * answering. toast is shared with ExamMatchJobsTest.
 */
package com.galtelor.onlinecourse.exam_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Route liniantj lists the past papers of a type for each chosen subject; a paper opens to be answered. */
@RunWith(RobolectricTestRunner.class)
public class PastPaperJobsTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        LocalServer.answerPaths(Map.of(
                "main/staticsnew/m-7", "{\"success\":true,\"code\":200,\"data\":{\"routeList\":[],\"categoryList\":["
                        + "{\"catelogId\":\"c10\",\"catelogId1\":\"b1\",\"catelogName\":\"法考\",\"fatherId\":\"0\",\"isColl\":\"0\",\"allName\":\"法考\"},"
                        + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"fatherId\":\"c10\",\"isColl\":\"1\",\"allName\":\"法考-刑法\"}]}}",
                "exam/point/c11/12", "{\"success\":true,\"code\":200,\"data\":{\"examPaperList\":["
                        + "{\"examPaperId\":\"e5\",\"examPaperName\":\"2025年真题卷一\",\"countAll\":\"30\",\"countDo\":\"0\",\"allUrl\":\"\"}]}}"));
    }

    @Test
    public void papersOfTheTypeAreListedAndOpen() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=liniantj&type=12&title=历年真题");
        Intent intent = shadowOf(from).getNextStartedActivity();
        NewPaperListActivity papers = Robolectric.buildActivity(NewPaperListActivity.class, intent).setup().get();
        assertEquals("历年真题", ((TextView) papers.findViewById(R.id.title_tv)).getText().toString());

        String path = LocalServer.takeRequest("exam/point/c11/12").getPath();
        // The first page is asked for, with twenty papers per page.
        assertTrue(path, path.contains("page=1&pageSize=20"));
        RecyclerView rows = papers.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // measure(0, 0) is an unspecified spec; the layout on a 1080×1920 area then creates the
        // row views, so getChildAt(0) is the first paper.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView status = rows.getChildAt(0).findViewById(R.id.status);
        // countDo is 0 of countAll 30, so the paper shows as not finished.
        assertEquals("未完成", status.getText().toString());

        // a paper without a file for this type
        rows.getChildAt(0).findViewById(R.id.tv_see).performClick();
        // The reply's allUrl is empty, and tapping tv_see gives this toast rather than opening
        // anything.
        LocalServer.waitFor(() -> "暂无该试卷类型".equals(toast()));

        rows.getChildAt(0).performClick();
        Intent paper = shadowOf(papers).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("e5", paper.getStringExtra(ExamDetailActivity.TYPE_PAPERID));
        assertTrue(paper.getBooleanExtra("isLNZT", false));
    }

    /** The latest toast's text, also of a centred toast that shows it in its own view. */
    static String toast() {
        // A toast shown in its own view keeps its text in tv_message. With no such view or field,
        // or no toast at all, the shadow's plain toast text is returned.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
