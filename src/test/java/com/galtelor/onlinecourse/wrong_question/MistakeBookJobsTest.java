/*
 * Drives the mistake book, the marked-question book, answer records and the question screens they
 * lead to, under Robolectric against a local server answered by path. Each test installs its
 * replies and opens a screen by route or by a built intent. It then lays out lists so rows exist,
 * taps them, and checks the request sent or the screen started. Paths without a reply meet a 404,
 * which several tests use to check that loading dialogs close and failure toasts appear. Two tests
 * recreate a host activity to check that pages keep their content.
 */
package com.galtelor.onlinecourse.wrong_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.DocumentFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.net.URLDecoder;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The mistake book (routes ctbold and ctb) lists the mistakes, deletes the chosen ones, and a point opens its questions. */
@RunWith(RobolectricTestRunner.class)
public class MistakeBookJobsTest {

    /**
     * One single-choice question, s1, with answer A and a single option. Its reply uses the
     * returnFlag and datas shape, unlike the success and code replies of the other paths.
     */
    private static final String QUESTION = "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"subjectInfoList\":[{\"subjectId\":\"s1\",\"subjectType\":\"1\","
            + "\"question\":\"故意犯罪的成立需要？\",\"answer\":\"A\",\"options\":[{\"optionName\":\"A\",\"optionDesc\":\"主观故意\"}],"
            + "\"materailInfo\":[],\"imageInfo\":[],\"points\":[]}]}}";

    /**
     * The launching activity, rebuilt before each test so that intents started in one test are not
     * seen by the next.
     */
    private Activity from;

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Enters the route from the launching activity, asserts that it starts the expected screen,
     * and builds that screen from the intent, so a route that goes to the wrong screen fails here.
     */
    private <T extends Activity> T open(String route, Class<T> screen) {
        MainRouteUtil.getInstance().enterRoute(from, route);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aMistakeOpensItsQuestionsAndTheChosenOnesAreDeleted() throws Exception {
        // The question is answered both with and without a trailing comma on the id list, so
        // either request form gets it.
        LocalServer.answerPaths(Map.of(
                "note/examtype/list", "{\"success\":true,\"code\":200,\"data\":{\"typeList\":[{\"examTypeId\":\"12\",\"examtypeName\":\"历年真题\"}]}}",
                "note/detail", "{\"success\":true,\"code\":200,\"data\":{\"subjectList\":[{\"subjectId\":\"s1\",\"relateId\":\"w1\"}]}}",
                "subject/s1,", QUESTION,
                "subject/s1", QUESTION,
                "note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                        + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法总则错题\",\"count\":\"3\"},"
                        + "{\"examPaperId\":\"e2\",\"examPaperName\":\"民法错题\",\"count\":\"5\"}]}}",
                "note/exam/3/e2", "{\"success\":true,\"code\":200}"));
        MyNoteActivity book = open("key=ctbold", MyNoteActivity.class);
        assertEquals("错题本", ((TextView) book.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // RecyclerView creates rows only when it is laid out, so the list is measured and laid out
        // before getChildAt is used.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        // a mistake opens its questions
        rows.getChildAt(0).performClick();
        // The start may come later than the click, so the intent is waited for with peek, which
        // leaves it in place for getNextStartedActivity.
        LocalServer.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        QuestionDetailActivity questions = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        LocalServer.waitFor(() -> {
            TextView question = questions.findViewById(R.id.type_select_content_txt);
            return question != null && "故意犯罪的成立需要？".equals(question.getText().toString());
        });
        // both the book and the question screen ask for the questions of the paper tapped
        assertEquals("e1", LocalServer.takeRequest("note/detail").getRequestUrl().queryParameter("examPaperId"));
        assertEquals("e1", LocalServer.takeRequest("note/detail").getRequestUrl().queryParameter("examPaperId"));

        // After edit mode is switched on, the list is laid out again so the tap lands on a row
        // laid out in edit mode.
        book.findViewById(R.id.edit_ll).performClick();
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        // One chosen row shows as the count 1 in the delete button.
        assertEquals("删除(1)", ((TextView) book.findViewById(R.id.delete)).getText().toString());
        // Deleting asks for confirmation first, and the request is expected only after the yes
        // button.
        book.findViewById(R.id.delete).performClick();
        LocalServer.waitFor(() -> "确认删除所选错题".equals(((TextView) book.findViewById(R.id.tv_delete)).getText().toString()));
        book.findViewById(R.id.button_yes).performClick();
        LocalServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // only the chosen paper is sent: the one deletion names e2 alone, not e1
        RecordedRequest deletion;
        // Requests are taken in order until the first deletion path, skipping the loads that came
        // before it.
        do {
            deletion = LocalServer.takeRequest();
        } while (!deletion.getPath().contains("/note/exam/"));
        assertTrue(deletion.getPath(), deletion.getPath().endsWith("/note/exam/3/e2"));
    }

    /** A paper tapped in the marked-question book (route wdbjold) opens a question screen that asks for that paper's notes. */
    @Test
    public void aMarkedPaperOpensItsOwnNotes() throws Exception {
        LocalServer.answerPaths(Map.of(
                "note/examtype/list", "{\"success\":true,\"code\":200,\"data\":{\"typeList\":[]}}",
                "note/detail", "{\"success\":true,\"code\":200,\"data\":{\"subjectList\":[{\"subjectId\":\"s1\",\"relateId\":\"n1\"}]}}",
                "subject/s1,", QUESTION,
                "subject/s1", QUESTION,
                "note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                        + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法标记\",\"count\":\"1\"},"
                        + "{\"examPaperId\":\"e2\",\"examPaperName\":\"民法标记\",\"count\":\"1\"}]}}"));
        // Route wdbjold opens the same book screen as ctbold.
        MyNoteActivity book = open("key=wdbjold", MyNoteActivity.class);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        // Tapping the second row must use e2, not the first row's paper.
        rows.getChildAt(1).performClick();
        LocalServer.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals("e2", LocalServer.takeRequest("note/detail").getRequestUrl().queryParameter("examPaperId"));
        // Building the question screen sends its own notes request, which must name relateType 2
        // and the same paper.
        Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(book).getNextStartedActivity()).setup();
        RecordedRequest notes = LocalServer.takeRequest("note/detail");
        assertEquals("2", notes.getRequestUrl().queryParameter("relateType"));
        assertEquals("e2", notes.getRequestUrl().queryParameter("examPaperId"));
    }

    @Test
    public void anAnswerRecordOpensTheReportOfItsOwnExamType() throws Exception {
        LocalServer.answerPaths(Map.of(
                "note/examtype/list", "{\"success\":true,\"code\":200,\"data\":{\"typeList\":[{\"examTypeId\":\"12\",\"examtypeName\":\"历年真题\"}]}}",
                "subject/record/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                        + "{\"examPaperId\":\"e9\",\"examPaperName\":\"刑法模拟卷\",\"examTypeId\":\"995\",\"seRelationId\":\"r9\"}]}}"));
        // Built directly with relateType 4 and catalog c11, without a route, so that the screen
        // lists answer records.
        Intent intent = new Intent(from, MyNoteActivity.class).putExtra("relateType", "4").putExtra("catalog", "c11");
        MyNoteActivity records = Robolectric.buildActivity(MyNoteActivity.class, intent).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        // with the filter on "全部", a record of exam type 995 still opens the older report
        rows.getChildAt(0).performClick();
        // There is no wait here: the report screen is expected to start during the click itself.
        Intent report = shadowOf(records).getNextStartedActivity();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        // The report receives the record's paper id under the exampaperid key.
        assertEquals("e9", report.getStringExtra("exampaperid"));
    }

    @Test
    public void aKnowledgePointOpensItsMistakes() throws Exception {
        LocalServer.answerPaths(Map.of(
                "main/collection", "{\"success\":true,\"code\":200,\"data\":{\"categoryList\":["
                        + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"allName\":\"法考-刑法\"}]}}",
                "note/deleteconfig", "{\"success\":true,\"code\":200,\"data\":{\"isDelete\":\"0\"}}",
                "error/clear/count/c11", "{\"success\":true,\"code\":200,\"data\":{\"isVip\":\"1\"}}",
                "note/vip/list/sublabel", "{\"success\":true,\"code\":200,\"data\":{\"pointList\":["
                        + "{\"pointId\":\"p4\",\"pointName\":\"犯罪构成\",\"hierarchyId\":\"1\",\"subjectCount\":\"8\",\"subjectDoCount\":\"6\"}]}}"));
        WrongQuestionActivity book = open("key=ctb", WrongQuestionActivity.class);
        // One-element arrays carry values out of the wait lambdas, which may only capture
        // effectively final variables.
        RecyclerView[] rows = new RecyclerView[1];
        LocalServer.waitFor(() -> {
            // The list is looked up on each check, since it may not be in the view tree when the
            // wait starts.
            RecyclerView list = book.findViewById(R.id.recyclerView);
            rows[0] = list;
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 1920);
        // The list and the access reply (isVip) are asked for together; a tap before the access
        // reply is in only shows the VIP offer, so the tap is repeated until the point opens.
        Intent[] questions = new Intent[1];
        LocalServer.waitFor(() -> {
            rows[0].getChildAt(0).findViewById(R.id.wrong_count).performClick();
            questions[0] = shadowOf(book).getNextStartedActivity();
            return questions[0] != null;
        });
        assertEquals(ExamDetailActivity.class.getName(), questions[0].getComponent().getClassName());
        // The point's id p4 and the catelogId1 b1 from the collection reply are passed to the
        // question screen.
        assertEquals("p4", questions[0].getStringExtra(ExamDetailActivity.TYPE_PAPERID));
        assertEquals("b1", questions[0].getStringExtra(ExamDetailActivity.TYPE_CATLOGID1));
    }

    @Test
    public void aFailedAccessCheckClosesTheLoadingDialogAndSaysSo() throws Exception {
        // the catalog comes, but both practice pages' lists and access checks meet a 404
        LocalServer.answerPaths(Map.of(
                "main/collection", "{\"success\":true,\"code\":200,\"data\":{\"categoryList\":["
                        + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"allName\":\"法考-刑法\"}]}}"));
        // Only the catalogue is answered, so the point list and the access check at
        // error/clear/count/c11 both fail.
        open("key=ctb", WrongQuestionActivity.class);
        LocalServer.takeRequest("error/clear/count/c11");
        LocalServer.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be gone once the failure toast is shown.
        assertFalse(DialogMaker.isShowing());
    }

    @Test
    public void theNoteButtonBeforeAPointsMistakesLoadOpensNothing() throws Exception {
        // the point's mistake list meets a 404, so the screen has no question to write a note on
        LocalServer.answerPaths(Map.of());
        // Opened for point p4 with catalogue b1; with no replies at all, its mistake list fails to
        // load.
        ExamDetailActivity.startForNote(from, "p4", "2", "b1");
        ExamDetailActivity questions = Robolectric.buildActivity(ExamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the note button with no question loaded must start no activity.
        questions.findViewById(R.id.show_note_ll2).performClick();
        assertNull(shadowOf(questions).getNextStartedActivity());
    }

    @Test
    public void withOnlyTheWrongQuestionsShownCollectingNamesTheShownQuestion() throws Exception {
        // a paper opened from home (show mode 7) with two questions; the answer card's wrong-only
        // view then shows s2 alone
        LocalServer.answerPaths(Map.of(
                "subject/s1,s2,", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"subjectInfoList\":["
                        + "{\"subjectId\":\"s1\",\"subjectType\":\"3\",\"question\":\"一\",\"answer\":\"A\",\"isColl\":\"0\",\"options\":[],"
                        + "\"materailInfo\":[],\"imageInfo\":[],\"points\":[]},"
                        + "{\"subjectId\":\"s2\",\"subjectType\":\"3\",\"question\":\"二\",\"answer\":\"A\",\"isColl\":\"0\",\"options\":[],"
                        + "\"materailInfo\":[],\"imageInfo\":[],\"points\":[]}]}}",
                "coll/m-7", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{}}"));
        Intent intent = new Intent(from, QuestionDetailActivity.class)
                .putExtra(QuestionDetailActivity.TYPE_PAPERID, "e1")
                .putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, "s1,s2,")
                .putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, QuestionDetailActivity.DETAIL_MODE_HOME);
        QuestionDetailActivity paper = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // Waits until s2 is stored in the local database, so the paper's questions are there
        // before the wrong-only view is asked for.
        LocalServer.waitFor(() -> DataBaseService.getInstance().getSubjectInfoByID("s2") != null);

        // s1 is marked right and s2 wrong, so the wrong-only view keeps s2 alone as the shown
        // question.
        paper.showWrong(new Gson().fromJson("{\"answerInfoList\":[{\"subjectId\":\"s1\",\"isRight\":\"1\"},"
                + "{\"subjectId\":\"s2\",\"isRight\":\"0\"}]}", ExamAnswerResultBean.class));
        paper.findViewById(R.id.collect_ll).performClick();
        // The collect body is URL-encoded, so it is decoded before looking for the s2 id.
        String sent = URLDecoder.decode(LocalServer.takeRequest("coll/m-7").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("\"subjectId\":\"s2\""));
    }

    @Test
    public void aSubjectiveQuestionNotYetAnsweredOpensItsAnswerEntry() throws Exception {
        // The same question with subjectType 4 and not yet answered.
        String subjective = QUESTION.replace("\"subjectType\":\"1\"", "\"subjectType\":\"4\"");
        LocalServer.answerPaths(Map.of(
                "exam/new/e4", "{\"success\":true,\"code\":200,\"data\":{\"pointList\":[{\"pointName\":\"论述题\",\"pointDesc\":\"每题10分\","
                        + "\"subjectList\":[{\"subjectId\":\"s1\",\"sortId\":\"1\"}]}]}}",
                "subject/s1,", subjective,
                "subject/s1", subjective));
        Intent intent = new Intent(from, QuestionDetailActivity.class)
                .putExtra(QuestionDetailActivity.TYPE_PAPERID, "e4")
                .putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, "s1,");
        // The paper comes from exam/new/e4 with one point holding s1, and the answer entry must
        // become visible once the question shows.
        QuestionDetailActivity paper = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        LocalServer.waitFor(() -> {
            View entry = paper.findViewById(R.id.move_ll_sub);
            return entry != null && entry.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void aQuestionPageMadeWithoutAStateListenerShowsItsQuestion() throws Exception {
        LocalServer.answerPaths(Map.of("subject/s1", QUESTION));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page is made with only a host and a question id, without a state listener, and must
        // still fetch and show s1.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new QuestionDetailNewTabFragment(host, "s1")).commitNow();
        LocalServer.waitFor(() -> {
            TextView question = host.findViewById(R.id.type_select_content_txt);
            return question != null && "故意犯罪的成立需要？".equals(question.getText().toString());
        });
    }

    @Test
    public void aPaperThatFailsToLoadClosesItsLoadingDialog() throws Exception {
        // the same question screen in its default (exam) mode; the paper request meets a 404
        LocalServer.answerPaths(Map.of());
        Intent intent = new Intent(from, QuestionDetailActivity.class)
                .putExtra(QuestionDetailActivity.TYPE_PAPERID, "e1")
                .putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, "s1,");
        // The paper request for e1 goes out during setup and meets a 404.
        Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup();
        LocalServer.takeRequest("exam/new/e1");
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        // Besides closing the dialog, the failed load must show the failure toast.
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** A question's material page shows its text again once the system has recreated it. */
    @Test
    public void aMaterialPageShowsItsTextAfterTheScreenIsRecreated() {
        // The material has only its description set, and that text must come back after the host
        // is recreated.
        SubjectInfoBean.MaterailInfoBean material = new SubjectInfoBean.MaterailInfoBean();
        material.setMaterialDesc("甲乙二人共谋盗窃");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DocumentFragment(host.get(), material)).commitNow();

        // Recreation builds the page again, so the text must survive that rebuild.
        host.recreate();
        assertEquals("甲乙二人共谋盗窃", ((TextView) host.get().findViewById(R.id.document_tv)).getText().toString());
        // Destroying the controller ends the host so it does not outlive the test.
        host.destroy();
    }
}
