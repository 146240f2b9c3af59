/*
 * Checks paging in the question message screen's three tab lists. Each test opens
 * QuestionMessageActivity, finds its tab's fragment by class, lets it load a first page of two
 * rows, then pulls up for a page of one and returns the adapter notices recorded between the two
 * pages. page builds the JSON bodies, and the shared map holds whichever page is current.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.fragment.AnswerListFragment;
import com.galtelor.onlinecourse.module_course.fragment.AskListFragment;
import com.galtelor.onlinecourse.module_course.fragment.InviteListFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The question messages: invitations, my questions and my answers are listed a page at a time; a further page goes in below. */
@RunWith(RobolectricTestRunner.class)
public class QuestionMessageActivityTest {

    /**
     * Handed to LocalServer once in signIn while still empty; loadMore changes its entries
     * afterwards without handing it over again.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        LocalServer.answerPaths(server);
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void aFurtherPageOfMyQuestionsIsInsertedBelowTheFirst() throws Exception {
        // 2+1: the one row of page 2 goes in after the two rows of page 1.
        assertEquals(List.of("inserted 2+1"), loadMore(AskListFragment.class, "getMyQuestionList.action"));
    }

    @Test
    public void aFurtherPageOfInvitationsIsInsertedBelowTheFirst() throws Exception {
        assertEquals(List.of("inserted 2+1"), loadMore(InviteListFragment.class, "getInviteList.action"));
    }

    @Test
    public void aFurtherPageOfMyAnswersIsInsertedBelowTheFirst() throws Exception {
        assertEquals(List.of("inserted 2+1"), loadMore(AnswerListFragment.class, "getMyAnswerList.action"));
    }

    /** Opens the tab, shows a first page of two rows, pulls up for a page of one; what the list's adapter told its view. */
    private List<String> loadMore(Class<? extends Fragment> tab, String path) throws Exception {
        server.put(path, page(true, "q1", "q2"));
        QuestionMessageActivity messages = Robolectric.buildActivity(QuestionMessageActivity.class).setup().get();
        // The tab's fragment is picked by class among all the activity's fragments.
        Fragment list = messages.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        RecyclerView rows = list.getView().findViewById(R.id.id_recycler_view);
        // Polls until the first page's two rows are shown.
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Drains the first-page request so the takeRequest after the pull reads the page-2
        // request.
        LocalServer.takeRequest(path);
        // Notices are recorded from here on, so only what page 2 causes is returned.
        List<String> told = AdapterNotices.of(rows.getAdapter());

        server.put(path, page(false, "q3"));
        SmartRefreshLayout more = list.getView().findViewById(R.id.smart_refresh);
        // RefreshLayouts.loadMore pulls the list up to ask for page 2.
        RefreshLayouts.loadMore(more);
        assertEquals(true, LocalServer.takeRequest(path).getBody().readUtf8().contains("\"pageNo\":2"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        return told;
    }

    /**
     * Builds a list answer with one row per id, all sharing the same question and course text; a
     * comma goes before every row but the first. page(false, "q3") gives hasNextPage false and a
     * list holding the single row for q3, and with no ids the list is empty.
     */
    private static String page(boolean hasNext, String... questionIds) {
        StringBuilder rows = new StringBuilder();
        for (String id : questionIds) {
            rows.append(rows.length() > 0 ? "," : "").append("{\"questionId\":\"").append(id)
                    .append("\",\"questionContent\":\"极限怎么求？\",\"courseName\":\"高等数学\"}");
        }
        return "{\"success\":true,\"data\":{\"hasNextPage\":" + hasNext + ",\"list\":[" + rows + "]}}";
    }
}
