/*
 * Drives the collection screen's album and paper tabs against LocalServer, whose answers come from
 * a map each test fills and then rewrites between steps, so a later request such as the next page
 * gets a different body. Helpers find a tab's list, lay it out so its rows exist, and fake a drag
 * and release to trigger loading more. The tests cover a null list in the course adapter, which
 * paper a tap asks for and how it opens, the search word and page number on album requests,
 * removing a checked item from the second page, and asking again for a page that failed.
 */
package com.galtelor.onlinecourse.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.adapter.CollectCourseAdapter;
import com.galtelor.onlinecourse.collect.fragment.CollectExamFragment;
import com.galtelor.onlinecourse.collect.fragment.CollectVideoFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My collection (题库 我的收藏): the courses, albums and papers the user collected, searched and paged. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * Path fragment used both to answer album requests and to take them back out of LocalServer.
     */
    private static final String ALBUMS = "getMemberCourseCollectionInfo.action";

    /**
     * JUnit makes a new instance for every test, so each test starts with an empty map; it is a
     * concurrent map because the test changes it while requests are being answered.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        // Tests put and change entries only after this call and expect those changes to be
        // answered, so the map itself is passed in before it holds anything.
        LocalServer.answerPaths(server);
    }

    /**
     * Returns the recyclerView of the first fragment of the given class; if that tab's fragment is
     * absent, the AssertionError names the class so the failure shows which tab was missing.
     */
    private static <T extends Fragment> RecyclerView rows(CollectionActivity collection, Class<T> page) {
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(page.getName());
    }

    /**
     * Measures the list 1080 wide exactly and at most 1920 tall and lays it out, so getChildAt can
     * reach rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The list dragged to its end and let go: its load-more listener asks for the next page half a second later. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Layout comes first, so the listener sees the last row on screen when the scroll ends.
        layout(list);
        // setScrollState is not public, so reflection is needed; going DRAGGING and then IDLE
        // fires the scroll-state callbacks as a real drag and release would.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // Advancing the main looper by 500 ms lets the delayed page request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * One-album page body, for example albums("a2") gives courseId a2 named 专辑a2 by 王老师.
     */
    private static String albums(String id) {
        return "{\"success\":true,\"data\":{\"collectionList\":[{\"courseId\":\"" + id + "\",\"courseName\":\"专辑" + id
                + "\",\"memberName\":\"王老师\"}]}}";
    }

    /** The next album request for the word, passing over the requests of earlier words. */
    private static HttpUrl albumRequestFor(String word) throws InterruptedException {
        // Takes album requests in order and drops any whose courseName differs: the request made
        // when the tab opened has no courseName, queryParameter returns null, the word does not
        // equal null, and the loop moves on.
        HttpUrl url;
        do {
            url = LocalServer.takeRequest(ALBUMS).getRequestUrl();
        } while (!word.equals(url.queryParameter("courseName")));
        return url;
    }

    @Test
    public void theCourseListTakesAMissingListAsAnEmptyOne() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The adapter is built straight on the activity; setData(null) must leave it with zero
        // items instead of failing.
        CollectCourseAdapter courses = new CollectCourseAdapter(collection);
        courses.setData(null);
        assertEquals(0, courses.getItemCount());
    }

    @Test
    public void aTappedPaperAsksForItsOwnQuestions() throws Exception {
        // Two papers are listed, so a tap on the second can be told from one on the first by its
        // id.
        server.put("note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法真题\",\"count\":\"3\"},"
                + "{\"examPaperId\":\"e2\",\"examPaperName\":\"民法真题\",\"count\":\"5\"}]}}");
        server.put("note/detail", "{\"success\":true,\"code\":200,\"data\":{\"subjectList\":[{\"subjectId\":\"s1\",\"relateId\":\"w1\"}]}}");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_exam).performClick();
        RecyclerView papers = rows(collection, CollectExamFragment.class);
        LocalServer.waitFor(() -> papers.getAdapter().getItemCount() == 2);
        layout(papers);

        // After layout, child 1 is the second row, e2, and its detail request must carry
        // examPaperId e2.
        papers.getChildAt(1).performClick();
        assertEquals("e2", LocalServer.takeRequest("note/detail").getRequestUrl().queryParameter("examPaperId"));
    }

    @Test
    public void aTappedPaperOpensAsACollectedPaper() throws Exception {
        server.put("note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法真题\",\"count\":\"3\"}]}}");
        server.put("note/detail", "{\"success\":true,\"code\":200,\"data\":{\"subjectList\":[{\"subjectId\":\"s1\",\"relateId\":\"w1\"}]}}");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_exam).performClick();
        RecyclerView papers = rows(collection, CollectExamFragment.class);
        LocalServer.waitFor(() -> papers.getAdapter().getItemCount() == 1);
        layout(papers);

        // the questions open in the collection view, not the mistake book's
        papers.getChildAt(0).performClick();
        // The detail answer arrives first, so the started activity is waited for.
        LocalServer.waitFor(() -> shadowOf(collection).peekNextStartedActivity() != null);
        // A default of -1 makes a missing mode extra fail the comparison.
        assertEquals(QuestionDetailActivity.DETAIL_MODE_COLLNEW,
                shadowOf(collection).getNextStartedActivity().getIntExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, -1));
    }

    @Test
    public void theAlbumsAreSearchedByTheWordTypedAndPagedOn() throws Exception {
        server.put(ALBUMS, albums("a1"));
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_video).performClick();
        RecyclerView albums = rows(collection, CollectVideoFragment.class);
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 1);

        // The search row is tapped first, then the word is typed and search is pressed.
        collection.findViewById(R.id.search_ll).performClick();
        ((EditText) collection.findViewById(R.id.search_edit)).setText("刑法");
        collection.findViewById(R.id.search).performClick();
        // A new search asks for page 1.
        assertEquals("1", albumRequestFor("刑法").queryParameter("page"));
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 1);

        // the end of the list asks for the next page of the same search
        server.put(ALBUMS, albums("a2"));
        scrollToEnd(albums);
        assertEquals("2", albumRequestFor("刑法").queryParameter("page"));
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPaperCheckedOnTheSecondPageIsRemoved() throws Exception {
        server.put("note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法真题\",\"count\":\"3\"}]}}");
        // The answer for removing e2 is put up front, before e2 is even listed.
        server.put("note/exam/1/e2", "{\"success\":true,\"code\":200}");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_exam).performClick();
        RecyclerView papers = rows(collection, CollectExamFragment.class);
        LocalServer.waitFor(() -> papers.getAdapter().getItemCount() == 1);
        // The list answer changes only after page 1 is shown, so the load-more request gets e2.
        server.put("note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                + "{\"examPaperId\":\"e2\",\"examPaperName\":\"民法真题\",\"count\":\"5\"}]}}");
        scrollToEnd(papers);
        LocalServer.waitFor(() -> papers.getAdapter().getItemCount() == 2);

        // the paper of the second page is checked and removed
        collection.findViewById(R.id.edit_ll).performClick();
        layout(papers);
        papers.getChildAt(1).performClick();
        // The check count and the delete button live in the list's parent view.
        View page = (View) papers.getParent();
        assertEquals("已选择1个", ((TextView) page.findViewById(R.id.check_count)).getText().toString());
        page.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        // Taking the request sent to e2's path is what checks that removal reached the server.
        LocalServer.takeRequest("note/exam/1/e2");
    }

    @Test
    public void anAlbumCheckedOnTheSecondPageIsRemoved() throws Exception {
        server.put(ALBUMS, albums("a1"));
        server.put("getGoodBatch.action", "{\"success\":true}");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_video).performClick();
        RecyclerView albums = rows(collection, CollectVideoFragment.class);
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 1);
        server.put(ALBUMS, albums("a2"));
        scrollToEnd(albums);
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 2);

        // the album of the second page is checked and removed
        collection.findViewById(R.id.edit_ll).performClick();
        layout(albums);
        albums.getChildAt(1).performClick();
        View page = (View) albums.getParent();
        assertEquals("已选择1个", ((TextView) page.findViewById(R.id.check_count)).getText().toString());
        page.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        // The batch removal URL must name a2, the album checked on the second page.
        String removed = LocalServer.takeRequest("getGoodBatch.action").getRequestUrl().toString();
        assertTrue(removed, removed.contains("a2"));
    }

    @Test
    public void anAlbumPageThatFailsToLoadIsAskedForAgain() throws Exception {
        server.put(ALBUMS, albums("a1"));
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_video).performClick();
        RecyclerView albums = rows(collection, CollectVideoFragment.class);
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 1);
        // Page 1's request is taken here, so the next take returns the page 2 request.
        LocalServer.takeRequest(ALBUMS);

        // the second page meets a 404
        server.remove(ALBUMS);
        scrollToEnd(albums);
        // The failing request asked for page 2.
        assertEquals("2", LocalServer.takeRequest(ALBUMS).getRequestUrl().queryParameter("page"));
        // The loading dialog closing marks the failed request as handled before the next try.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        // the next try asks for the second page again
        server.put(ALBUMS, albums("a2"));
        scrollToEnd(albums);
        // The failed page was not counted as loaded, so the retry asks for page 2 again.
        assertEquals("2", LocalServer.takeRequest(ALBUMS).getRequestUrl().queryParameter("page"));
        LocalServer.waitFor(() -> albums.getAdapter().getItemCount() == 2);
    }
}
