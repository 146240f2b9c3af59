/*
 * Drives the question detail screen under Robolectric. Each test gives LocalServer a map from
 * request path to canned JSON, opens the screen through the wtxq route, waits for the asynchronous
 * loads, then checks what was posted and what the lists show. The answer list and each answer's
 * nested reply list are RecyclerViews, so the helper laidOut measures and lays out a list before
 * its rows are read, and texts flattens a row's text for contains checks. Before triggering a page
 * 2, the paging tests drain the first-page request with takeRequest and start recording adapter
 * notices, so the later takeRequest and notices belong to the second page alone.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * A buyer answers a course question from its detail page (route wtxq); a blank answer can't be sent; pulling up
 * for more answers adds the next page under the first, and so does "展开更多" for an answer's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionDetailActivityTest {

    /** A bought course's question q1, asked by someone else. */
    private static final String QUESTION = "{\"success\":true,\"data\":{\"questionId\":\"q1\",\"questionContent\":\"极限怎么求？\","
            + "\"askMemberName\":\"小王\",\"askTime\":\"1小时前\",\"buyStatus\":\"1\",\"isSelfAsked\":\"0\",\"followStatus\":\"0\"}}";

    /**
     * Runs before each test: clears LocalServer's state and stores token-1 under tokenId, so every
     * request in the test is made with that sign-in.
     */
    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void anAnswerIsPostedAndABlankOneIsRefused() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getQuestionDetail.action", QUESTION);
        // One answer and hasNextPage false, so the list should settle at exactly one row with no
        // further page.
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"pageNum\":1,\"total\":1,\"list\":["
                + "{\"answerId\":\"a1\",\"answerContent\":\"先看定义\",\"answerMemberName\":\"小李\"}]}}");
        server.put("addAnswer.action", "{\"success\":true,\"message\":\"ok\"}");
        LocalServer.answerPaths(server);
        // A plain Activity is the caller: Robolectric records the Intent the route starts instead
        // of launching it, and getNextStartedActivity reads it back.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=wtxq&questionId=q1");
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(AskQuestionDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The recorded Intent, carrying the route's questionId, is what the detail screen is built
        // from.
        AskQuestionDetailActivity detail = Robolectric.buildActivity(AskQuestionDetailActivity.class, opened).setup().get();
        RecyclerView answers = detail.findViewById(R.id.id_recycler_view);
        // Lists fill from a background request, so the test polls until the adapter exists and
        // holds the one canned answer.
        LocalServer.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);

        // cv_answer opens the answer input dialog, which is then fetched as the latest dialog.
        detail.findViewById(R.id.cv_answer).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.id_et_introduce);
        TextView submit = input.findViewById(R.id.tv_submit);
        // Three spaces must leave submit disabled, so whitespace-only text counts as blank, not
        // just an empty string.
        text.setText("   ");
        assertFalse(submit.isEnabled());

        text.setText("用洛必达法则");
        assertTrue(submit.isEnabled());
        submit.performClick();
        RecordedRequest posted = LocalServer.takeRequest("addAnswer.action");
        // The body is read as UTF-8 so the Chinese answer text can be matched.
        String body = posted.getBody().readUtf8();
        // The body doubles as the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"questionId\":\"q1\"") && body.contains("用洛必达法则"));
        // Waiting for the dialog to close lets the success handling run before the toast is read.
        LocalServer.waitFor(() -> !input.isShowing());
        // The toast carries a custom view, so its text is read from tv_message in that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("发布成功", toast.getText().toString());
    }

    @Test
    public void anAnswerQuotingATermIsSentAsTyped() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getQuestionDetail.action", QUESTION);
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"pageNum\":1,\"total\":0,\"list\":[]}}");
        server.put("addAnswer.action", "{\"success\":true,\"message\":\"ok\"}");
        LocalServer.answerPaths(server);
        AskQuestionDetailActivity detail = openedByRoute();
        // Drains the first-page answer request before the dialog is used.
        LocalServer.takeRequest("getAnswerList.action");

        detail.findViewById(R.id.cv_answer).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.id_et_introduce)).setText("书上叫它\"洛必达法则\"");
        input.findViewById(R.id.tv_submit).performClick();
        String body = LocalServer.takeRequest("addAnswer.action").getBody().readUtf8();
        // Parsing the body as JSON undoes its escaping, so the answer must come back exactly as
        // typed, with both quote marks around 洛必达法则 intact.
        assertEquals("书上叫它\"洛必达法则\"", new org.json.JSONObject(body).getString("answerContent"));
    }

    @Test
    public void loadingMoreAnswersKeepsTheFirstPage() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getQuestionDetail.action", QUESTION);
        // hasNextPage true on page 1 keeps loading more possible; total says 2 while this page
        // carries one row.
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":true,\"pageNum\":1,\"total\":2,\"list\":["
                + "{\"answerId\":\"a1\",\"answerContent\":\"先看定义\",\"answerMemberName\":\"小李\"}]}}");
        LocalServer.answerPaths(server);
        AskQuestionDetailActivity detail = openedByRoute();
        RecyclerView answers = detail.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        // Removes the first-page request so the takeRequest after the pull reads the page-2
        // request.
        LocalServer.takeRequest("getAnswerList.action");
        // Notices are recorded from here, so only what the second page causes is counted.
        List<String> told = AdapterNotices.of(answers.getAdapter());

        // The page-2 body (pageNum 2, hasNextPage false) replaces the first, and the map is handed
        // over again after the change.
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"pageNum\":2,\"total\":2,\"list\":["
                + "{\"answerId\":\"a2\",\"answerContent\":\"再用洛必达\",\"answerMemberName\":\"小张\"}]}}");
        LocalServer.answerPaths(server);
        // the user pulls the list up for more
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.smart_refresh)).autoLoadMore());
        // autoLoadMore schedules its work on the paused main looper; idling it for two seconds
        // runs that work, and the page-2 request read below must result from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String asked = LocalServer.takeRequest("getAnswerList.action").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"pageNo\":2"));
        LocalServer.waitFor(() -> answers.getAdapter().getItemCount() == 2);
        // A single notice: the first page's size (1) as the start and one new row as the count, an
        // insert at the end rather than a reload of the whole list.
        assertEquals(List.of("inserted 1+1"), told);
        // Laid out again so both positions have bound view holders.
        laidOut(answers);
        assertTrue(texts(answers.findViewHolderForAdapterPosition(0).itemView).contains("先看定义"));
        assertTrue(texts(answers.findViewHolderForAdapterPosition(1).itemView).contains("再用洛必达"));
    }

    @Test
    public void repliesColourTheirWholeTextAndAFurtherPageOfThemGoesInBelow() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getQuestionDetail.action", QUESTION);
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"pageNum\":1,\"total\":1,\"list\":["
                + "{\"answerId\":\"a1\",\"answerContent\":\"先看定义\",\"answerMemberName\":\"小李\",\"replyNum\":4}]}}");
        // The second reply r2 has an empty commentContent, so its row must show the prefix alone.
        server.put("getAnswerCommentList.action", "{\"success\":true,\"data\":{\"hasNextPage\":true,\"list\":["
                + "{\"commentId\":\"r1\",\"replyName\":\"小李\",\"commentContent\":\"谢谢\"},"
                + "{\"commentId\":\"r2\",\"replyName\":\"小王\",\"commentContent\":\"\"},"
                + "{\"commentId\":\"r3\",\"replyName\":\"小李\",\"commentContent\":\"好的\"}]}}");
        LocalServer.answerPaths(server);
        AskQuestionDetailActivity detail = openedByRoute();
        RecyclerView answers = detail.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        // The list is laid out first, because a RecyclerView that has not been laid out has no
        // view holders to return.
        android.view.View answer = laidOut(answers).findViewHolderForAdapterPosition(0).itemView;
        RecyclerView replies = answer.findViewById(R.id.sub_recycler_view);

        // The first tap on tv_more loads the first reply page, three replies, into the nested
        // list.
        answer.findViewById(R.id.tv_more).performClick();
        LocalServer.waitFor(() -> replies.getAdapter().getItemCount() == 3);
        // Laying out the outer list again lays out the answer row and its nested reply list, so
        // reply holders exist.
        laidOut(answers);
        // "回复小李：谢谢": the grey name and colon, then the reply itself from its first character
        android.text.Spanned first = (android.text.Spanned) ((TextView) replies.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_content)).getText();
        ForegroundColorSpan[] colours = first.getSpans(0, first.length(), ForegroundColorSpan.class);
        assertEquals(0xFF666666, colours[1].getForegroundColor());
        // If the span began one character late the text under it would be 谢 instead of 谢谢, so this
        // pins its start and its end.
        assertEquals("谢谢", first.subSequence(first.getSpanStart(colours[1]), first.getSpanEnd(colours[1])).toString());
        // texts returns a TextView's own text with no separator, so the empty reply must render as
        // exactly 回复小王： with nothing after the colon.
        assertEquals("回复小王：", texts(replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)));

        // Recording starts after the first reply page, so only the second page's effect is
        // captured.
        List<String> told = AdapterNotices.of(replies.getAdapter());
        server.put("getAnswerCommentList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"list\":["
                + "{\"commentId\":\"r4\",\"replyName\":\"小王\",\"commentContent\":\"明白了\"}]}}");
        LocalServer.answerPaths(server);
        // Drains the first reply-page request so the next takeRequest reads the one the second tap
        // sends.
        LocalServer.takeRequest("getAnswerCommentList.action");
        answer.findViewById(R.id.tv_more).performClick();
        assertTrue(LocalServer.takeRequest("getAnswerCommentList.action").getBody().readUtf8().contains("\"pageNo\":2"));
        LocalServer.waitFor(() -> replies.getAdapter().getItemCount() == 4);
        // 3+1: one reply inserted after the three already shown.
        assertEquals(List.of("inserted 3+1"), told);
    }

    /** The question q1, opened through the app's route as a link to it does. */
    private static AskQuestionDetailActivity openedByRoute() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=wtxq&questionId=q1");
        // getNextStartedActivity consumes the routed Intent, so each call makes its own caller
        // Activity first.
        return Robolectric.buildActivity(AskQuestionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Measures at exactly 1080 px wide and at most 1920 px high, then lays out at the measured
     * height; until then the RecyclerView binds no rows and findViewHolderForAdapterPosition
     * returns null. Returns the same list for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Flattens a view tree into text: a TextView gives its text alone, a ViewGroup gives each
     * child's result followed by '|' in child order, and any other view gives an empty string. A
     * row holding TextViews 小李 and 先看定义 yields 小李|先看定义|, which is why rows are checked with
     * contains.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }
}
