/*
 * Robolectric tests for the course-comment fragment, run against LocalServer answers keyed by
 * request path. Each test hosts the fragment in a bare FragmentActivity and waits on view state.
 * Between steps it edits the answer map, then checks which page the next comment request names.
 * One scenario is an empty first page followed by a posted comment. The other is a second page
 * that fails and must be asked for again rather than skipped.
 */
package com.galtelor.onlinecourse.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.fragment.CollectionCommentFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A course's comment page lists its comments page by page and takes a new comment. */
@RunWith(RobolectricTestRunner.class)
public class CollectionCommentFragmentTest {

    /**
     * Path of the comment-list request. It is the key in each answer map and the filter for
     * takeRequest, so the first load, every reload and every next page all match it.
     */
    private static final String COMMENTS = "app/wy/getCourseComment.action";

    @Before
    public void signIn() {
        // Each test starts from a reset LocalServer with a token cached under "tokenId" before any
        // fragment is built.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    private static String comments(String id) {
        // One-comment success body. Distinct ids such as k1 and k2 let a test see a second page
        // appended: the adapter count goes from 1 to 2.
        return "{\"success\":true,\"data\":{\"dataList\":[{\"id\":\"" + id + "\",\"memberId\":\"m-2\",\"memberName\":\"李同学\","
                + "\"comment\":\"讲得清楚\",\"isLike\":\"0\",\"likeCount\":\"0\"}]}}";
    }

    @Test
    public void aCommentPostedOnAnEmptyPageLetsTheListPageOn() throws Exception {
        // The map is edited after answerPaths to change later answers, so it must tolerate changes
        // while requests are being answered.
        Map<String, String> server = new ConcurrentHashMap<>();
        // An empty dataList makes the fragment show noCommentRl instead of the list.
        server.put(COMMENTS, "{\"success\":true,\"data\":{\"dataList\":[]}}");
        server.put("app/wy/insertCourseComment.action", "{\"success\":true}");
        LocalServer.answerPaths(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its views at once, so the findViewById calls
        // below find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionCommentFragment("c1", "13")).commitNow();
        LocalServer.waitFor(() -> host.findViewById(R.id.noCommentRl).getVisibility() == View.VISIBLE);

        // the first comment is posted and the list is loaded again
        server.put(COMMENTS, comments("k1"));
        ((EditText) host.findViewById(R.id.edit_text)).setText("讲得清楚");
        // Sending posts to insertCourseComment and reloads the list, which now gets the
        // one-comment body answered for k1.
        host.findViewById(R.id.send_btn).performClick();
        RecyclerView list = host.findViewById(R.id.item_recview);
        // Both conditions are needed: the list was hidden while the page was empty and must come
        // back as well as fill.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);

        // the end of the list asks for the second page
        scrollToEnd(list);
        // nextPageAskedFor skips the page-1 requests from the first load and the reload, so the
        // first other page named must be 2.
        assertEquals("2", nextPageAskedFor());
    }

    @Test
    public void aPageThatFailsToLoadClosesItsLoadingDialogAndIsAskedForAgain() throws Exception {
        Map<String, String> server = new ConcurrentHashMap<>();
        server.put(COMMENTS, comments("k1"));
        LocalServer.answerPaths(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionCommentFragment("c1", "13")).commitNow();
        RecyclerView list = host.findViewById(R.id.item_recview);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // the second page meets a 404
        server.remove(COMMENTS);
        // With COMMENTS removed from the map, the page-2 request has no answer and fails (a 404).
        scrollToEnd(list);
        assertEquals("2", nextPageAskedFor());
        // The loading dialog opened for page 2 must close on failure as well as on success.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        // the next try asks for the second page again
        server.put(COMMENTS, comments("k2"));
        scrollToEnd(list);
        // The retry must still name page 2. A counter that advanced on the failed attempt would
        // ask for 3 and skip a page.
        assertEquals("2", nextPageAskedFor());
        // k2 is appended after k1, giving two rows.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** The list dragged to its end and let go: its load-more listener asks for the next page half a second later. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Width exactly 1080 and height at most 1920, then a layout at the measured height, so the
        // list has laid-out children when its scroll state changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // setScrollState is not public, hence reflection. Going DRAGGING then IDLE looks to
        // listeners like a drag that was let go.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // Runs the main looper half a second ahead so the delayed next-page request is actually
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The page of the next comment request after the first page. */
    private static String nextPageAskedFor() throws InterruptedException {
        String page;
        // Takes COMMENTS requests in turn, dropping those for page "1", and returns the first
        // other page number.
        do {
            page = LocalServer.takeRequest(COMMENTS).getRequestUrl().queryParameter("page");
        } while ("1".equals(page));
        return page;
    }
}
