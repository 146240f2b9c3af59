/*
 * Drives the search screen in Robolectric against LocalServer, which answers each request path
 * with the JSON mapped to it and records the requests for takeRequest. The first test checks that
 * the word passed in the intent becomes the box hint, and that one search lists the one course the
 * server answers. The second swaps the answers between steps to check that load-more appends a
 * page, and that each new word, even after a failed search, restarts at page 1. The private
 * helpers type and submit a word, find a word's request, build one-course answers and trigger
 * load-more.
 */
package com.galtelor.onlinecourse.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A search for the suggested word finds courses on the server and lists them. */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {

    /**
     * Path of the search request; the second test uses it both to change the answer and to take
     * the requests sent to it.
     */
    private static final String SEARCH = "recommend/getSearchCourseNew.action";

    @Test
    public void searchingTheSuggestedWordListsTheCoursesFound() throws Exception {
        // Only these two paths are answered; the recommend answer carries one suggested word and
        // two search labels.
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getRecommend.action", "{\"success\":true,\"data\":{\"recommendSearch\":[\"英语四级\"],"
                + "\"searchLabel\":[{\"labelType\":\"1\",\"labelName\":\"课程\"},{\"labelType\":\"3\",\"labelName\":\"老师\"}]}}");
        server.put("recommend/getSearchCourseNew.action", "{\"success\":true,\"data\":{\"courseInfoS\":["
                + "{\"courseId\":\"c1\",\"courseName\":\"高等数学精讲\",\"courseType\":\"12\",\"price\":\"99\",\"additions\":[]}]}}");
        LocalServer.answerPaths(server);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class);
        intent.putExtra("content", "高等数学");
        // setup() runs create, start and resume, so the screen's first requests can already be
        // under way when the checks begin.
        SearchDetailActivity search = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        TextView hint = search.findViewById(R.id.search_et);
        assertEquals("高等数学", hint.getHint().toString());
        // Waiting for the hot-search panel keeps the click below from racing the recommend answer.
        LocalServer.waitFor(() -> search.findViewById(R.id.rl_hot_search).getVisibility() == View.VISIBLE);

        // The box is left empty, so the one course must come from a search that the click makes
        // without typed text.
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only when laid out, so without this measure and
        // layout getChildAt(0) would be null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertEquals("高等数学精讲", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The course carries no activityStatus: it is shown as a plain course, at its price.
        assertEquals("99", ((TextView) results.getChildAt(0).findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_result).getVisibility());
    }

    @Test
    public void morePagesJoinTheListAndEachNewSearchPagesFromItsStart() throws Exception {
        // A concurrent map, since the answers are replaced while the server may be reading them.
        Map<String, String> server = new ConcurrentHashMap<>();
        server.put(SEARCH, courses("c1"));
        LocalServer.answerPaths(server);
        SearchDetailActivity search = Robolectric.buildActivity(SearchDetailActivity.class).setup().get();
        search(search, "高等数学");
        RecyclerView results = search.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // Each answer holds one course, so the item count counts the pages joined: 1 after the
        // search, 2 after load-more.
        server.put(SEARCH, courses("c2"));
        loadMore(search);
        LocalServer.waitFor(() -> results.getAdapter().getItemCount() == 2);

        // a new word is searched from its first page, not from the page the last word reached
        server.put(SEARCH, "{\"success\":false}");
        search(search, "线性代数");
        LocalServer.waitFor(() -> search.findViewById(R.id.pic_no_data).getVisibility() == View.VISIBLE);
        // requestFor skips the earlier word's requests, so this is the first request sent for the
        // new word.
        assertEquals("1", requestFor("线性代数").queryParameter("page"));
        // and after that failed search the next word still pages on
        server.put(SEARCH, courses("c3"));
        search(search, "概率论");
        LocalServer.waitFor(() -> results.getAdapter().getItemCount() == 1);
        loadMore(search);
        // The two takes read this word's requests in the order they were sent: the search's first,
        // then load-more's.
        assertEquals("1", requestFor("概率论").queryParameter("page"));
        assertEquals("2", requestFor("概率论").queryParameter("page"));
    }

    private static void search(SearchDetailActivity search, String word) {
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
    }

    /** The next search request for the word, passing over the requests of earlier words. */
    private static HttpUrl requestFor(String word) throws InterruptedException {
        // Each pass takes the next recorded search request and drops it unless its searchName
        // equals the word, so later calls never see the requests taken here.
        HttpUrl url;
        do {
            url = LocalServer.takeRequest(SEARCH).getRequestUrl();
        } while (!word.equals(url.queryParameter("searchName")));
        return url;
    }

    /**
     * A successful answer with one course whose id is the argument and whose name is the fixed
     * prefix plus that id, at price 99.
     */
    private static String courses(String id) {
        return "{\"success\":true,\"data\":{\"courseInfoS\":[{\"courseId\":\"" + id + "\",\"courseName\":\"课程" + id
                + "\",\"courseType\":\"12\",\"price\":\"99\",\"additions\":[]}]}}";
    }

    /** The list scrolled to its end: the layout asks its listener for the next page (this layout has no footer to pull). */
    private static void loadMore(SearchDetailActivity search) throws Exception {
        SmartRefreshLayout more = search.findViewById(R.id.smart_refresh);
        RefreshLayouts.loadMore(more);
    }
}
