/*
 * Drives the exam paper screens in Robolectric on a 360×640 dp xxhdpi display, which is 1080×1920
 * pixels at three pixels per dp. signIn answers one paper, e5 in b1, with a single single-choice
 * question s1, along with its hand-in and its report. Tests that need other papers or failures
 * replace these answers by calling answerPaths again. Most tests open a paper through
 * startNormalFromLNZT with open() or openPaper(), and lay the window out with layOut(). They then
 * move the ViewPager from the section intro (page 0) to the question (page 1), click, touch or
 * turn the screen, and check dialogs, toasts, requests and started intents.
 */
package com.galtelor.onlinecourse.question.version_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.StudentNoteActivity;
import com.galtelor.onlinecourse.question.report.NewQuestionReportActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.widget.LineBreakLayout;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.suke.widget.SwitchButton;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A past paper is answered and submitted, and its report shows the score, on a 1080×1920 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PaperAnswerJobsTest {

    /**
     * One single-choice question, s1 (type 1), whose right answer is A, with options A and B and
     * empty material, image, text, video and note lists. Other tests derive their variants from it
     * with replace.
     */
    private static final String SUBJECT = "{\"success\":true,\"code\":200,\"data\":{\"subjectInfoList\":[{\"subjectId\":\"s1\",\"subjectType\":\"1\","
            + "\"question\":\"故意犯罪的成立需要？\",\"answer\":\"A\",\"options\":[{\"optionName\":\"A\",\"optionDesc\":\"主观故意\"},"
            + "{\"optionName\":\"B\",\"optionDesc\":\"过失\"}],\"materailInfo\":[],\"imageInfo\":[],\"textList\":[],\"videoList\":[],\"note\":\"\"}]}}";

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // Map.of holds five distinct paths: the paper, the question, the hand-in that answers
        // relation id r9, and the report at the path built from b1, e5 and r9. The question is
        // registered under its bare path, with a trailing comma, and with the comma URL-encoded as
        // %2C, so it is answered however the id list ends.
        LocalServer.answerPaths(Map.of(
                "exam/new/b1/e5", "{\"success\":true,\"code\":200,\"data\":{\"examPaperName\":\"2025年真题卷一\",\"isVip\":\"1\",\"pointList\":["
                        + "{\"pointName\":\"单项选择题\",\"pointDesc\":\"每题1分\",\"subjectList\":[{\"subjectId\":\"s1\",\"sortId\":\"1\"}]}]}}",
                "subject/b1/s1", SUBJECT,
                "subject/b1/s1,", SUBJECT,
                "subject/b1/s1%2C", SUBJECT,
                "subject/answer/new/b1", "{\"success\":true,\"code\":200,\"data\":{\"seRelationId\":\"r9\"}}",
                "exam/report/b1/e5/r9", "{\"success\":true,\"code\":200,\"data\":{\"examPaperAnswer\":{\"examPaperName\":\"2025年真题卷一\","
                        + "\"allCount\":1,\"rightRate\":\"100\",\"finishStr1\":\"已完成\",\"useTime\":\"12秒\"}}}"));
    }

    @Test
    public void aPaperIsAnsweredSubmittedAndReported() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens paper e5 in b1 with c11 from a plain activity, and the started intent is then
        // built into the paper screen.
        ExamDetailActivity.startNormalFromLNZT(from, "e5", "b1", "c11");
        ExamDetailActivity paper = Robolectric.buildActivity(ExamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // select_type_options exists only once the question has been bound, so this waits on it.
        LocalServer.waitFor(() -> paper.findViewById(R.id.select_type_options) != null);
        RecyclerView options = paper.findViewById(R.id.select_type_options);
        assertEquals(2, options.getAdapter().getItemCount());
        // The window is laid out before the page change so the pager has sized pages.
        layOut(paper);
        // the paper opens on its section's intro; a swipe brings the first question
        ViewPager pages = paper.findViewById(R.id.detail_viewpager);
        assertTrue(onScreen(pages));
        // Moves to page 1 without smooth scrolling, then lays out again so the option rows are
        // placed on screen.
        pages.setCurrentItem(1, false);
        layOut(paper);
        // both options are laid out on the screen with a size: A fills no more than its row
        View rowA = options.getLayoutManager().findViewByPosition(0);
        View rowB = options.getLayoutManager().findViewByPosition(1);
        // findViewByPosition returns null for a row that is not laid out, so a non-null rowB shows
        // that both rows fit.
        assertNotNull(rowB);
        assertEquals("A", ((TextView) rowA.findViewById(R.id.option_name_txt)).getText().toString());
        assertEquals("B", ((TextView) rowB.findViewById(R.id.option_name_txt)).getText().toString());
        View optionA = rowA.findViewById(R.id.item);
        assertTrue(onScreen(optionA));
        assertTrue(onScreen(rowB.findViewById(R.id.item)));

        // handing in with a question left open asks first
        assertTrue(onScreen(paper.findViewById(R.id.show_answer_card_ll)));
        paper.findViewById(R.id.show_answer_card_ll).performClick();
        // The answer card is now visible, and it must be laid out again before its submit button
        // can count as on screen.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.answer_card_ll).getVisibility());
        layOut(paper);
        assertTrue(onScreen(paper.findViewById(R.id.answer_card_submit_btn)));
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // One question with none answered, so the dialog names one open question.
        assertEquals("您还有1道题目未完成，是否确认交卷", ((TextView) ask.findViewById(R.id.text)).getText().toString());
        // Cancelling keeps the paper open for answering.
        ask.findViewById(R.id.tv_cancel).performClick();

        // Choosing A answers the only question, so the next submit sends the answers without
        // asking.
        optionA.performClick();
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        String answers = LocalServer.takeRequest("subject/answer/new/b1").getBody().readUtf8();
        // The body carries the chosen answer A and the paper id e5.
        assertTrue(answers, answers.contains("\"answer\":\"A\"") && answers.contains("\"examPaperId\":\"e5\""));
        LocalServer.waitFor(paper::isFinishing);

        // The report loads from exam/report/b1/e5/r9, the path with the relation id r9 from the
        // hand-in answer, and the rate shows its rightRate of 100.
        Intent next = shadowOf(paper).getNextStartedActivity();
        NewQuestionReportActivity report = Robolectric.buildActivity(NewQuestionReportActivity.class, next).setup().get();
        TextView rate = report.findViewById(R.id.right_num_txt);
        LocalServer.waitFor(() -> "100".equals(rate.getText().toString()));
        layOut(report);
        assertTrue(onScreen(rate));
    }

    /** The report's long "题目解析" button opens every question's analysis, as the short one does. */
    @Test
    public void theLongAnalysisButtonOpensAllQuestions() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The report is started directly with its ids, without a hand-in first.
        NewQuestionReportActivity.start(from, "b1", "e5", "r9", "c11");
        NewQuestionReportActivity report = Robolectric.buildActivity(NewQuestionReportActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView rate = report.findViewById(R.id.right_num_txt);
        LocalServer.waitFor(() -> "100".equals(rate.getText().toString()));

        report.findViewById(R.id.button_all_type_long).performClick();
        Intent all = shadowOf(report).getNextStartedActivity();
        assertNotNull(all);
        assertEquals(ExamDetailActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("e5", all.getStringExtra(ExamDetailActivity.TYPE_PAPERID));
        // The started intent must be the paper screen for e5, with isAllAnalysis set to true.
        assertTrue(all.getBooleanExtra("isAllAnalysis", false));
    }

    /** A hand-in that fails (the server is not reached: 404) can be handed in again. */
    @Test
    public void aFailedHandInCanBeHandedInAgain() throws Exception {
        ExamDetailActivity paper = openPaper();
        layOut(paper);
        ((ViewPager) paper.findViewById(R.id.detail_viewpager)).setCurrentItem(1, false);
        layOut(paper);
        RecyclerView options = paper.findViewById(R.id.select_type_options);
        options.getLayoutManager().findViewByPosition(0).findViewById(R.id.item).performClick();
        paper.findViewById(R.id.show_answer_card_ll).performClick();

        // An empty map leaves every path unanswered, so the hand-in fails, while the question
        // loaded earlier stays on screen.
        LocalServer.answerPaths(Map.of());
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        LocalServer.takeRequest("subject/answer/new/b1");
        // The failure toast is shown and the paper stays open.
        LocalServer.waitFor(() -> "交卷失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        // Only the hand-in is answered again, and the second submit then finishes the paper.
        LocalServer.answerPaths(Map.of("subject/answer/new/b1", "{\"success\":true,\"code\":200,\"data\":{\"seRelationId\":\"r9\"}}"));
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        LocalServer.takeRequest("subject/answer/new/b1");
        LocalServer.waitFor(paper::isFinishing);
    }

    @Test
    public void aLongPressStrikesAnOptionOutWithoutChoosingIt() throws Exception {
        ExamDetailActivity paper = openPaper();
        RecyclerView options = paper.findViewById(R.id.select_type_options);
        layOut(paper);
        ((ViewPager) paper.findViewById(R.id.detail_viewpager)).setCurrentItem(1, false);
        layOut(paper);
        View optionA = options.getLayoutManager().findViewByPosition(0).findViewById(R.id.item);
        // A down at (5, 5), then the looper runs past the long-press timeout plus 200 ms so the
        // long press fires, then an up with the same down time. Together these make one long press
        // and no tap.
        long down = SystemClock.uptimeMillis();
        optionA.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        optionA.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();

        // the question is still open: handing in asks first
        paper.findViewById(R.id.show_answer_card_ll).performClick();
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        // The assert message says what a missing dialog text would mean: the long press chose the
        // option.
        assertNotNull("the struck-out option was chosen", ask);
        assertEquals("您还有1道题目未完成，是否确认交卷", ask.getText().toString());
    }

    @Test
    public void aBlankQuestionWithAPercentSizedImageThatFailsToLoadIsShown() throws Exception {
        // The question becomes a fill-in (type 3). Its text holds an image sized in percent that
        // points at a file no path answers, plus an input field.
        String blank = SUBJECT.replace("\"subjectType\":\"1\"", "\"subjectType\":\"3\"")
                .replace("故意犯罪的成立需要？", "故意犯罪<img src='none.png' width='100%' height='50%'>的成立需要<input size='4'>");
        // Replaces all the signIn answers, so the paper's only section is now a fill-in section.
        LocalServer.answerPaths(Map.of(
                "exam/new/b1/e5", "{\"success\":true,\"code\":200,\"data\":{\"examPaperName\":\"2025年真题卷一\",\"isVip\":\"1\",\"pointList\":["
                        + "{\"pointName\":\"填空题\",\"pointDesc\":\"每题1分\",\"subjectList\":[{\"subjectId\":\"s1\",\"sortId\":\"1\"}]}]}}",
                "subject/b1/s1", blank,
                "subject/b1/s1,", blank,
                "subject/b1/s1%2C", blank));
        ExamDetailActivity paper = openPaper();
        // Passes once the fill-in text layout has children, that is, once the text around the
        // failed image has been shown.
        LocalServer.waitFor(() -> {
            LineBreakLayout text = paper.findViewById(R.id.type_fill_linebreak_txt);
            return text != null && text.getChildCount() > 0;
        });
    }

    @Test
    public void aPaperThatFailsToLoadClosesItsLoadingDialog() throws Exception {
        // With no answers at all, the paper request fails.
        LocalServer.answerPaths(Map.of());
        // A separate paper id, e6, lets its request be taken by its own path.
        open("e6");
        LocalServer.takeRequest("exam/new/b1/e6");
        // DialogMaker.isShowing turns false once the loading dialog has closed.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        assertEquals("试卷加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** Turning the device while a question failed to load (no analysis page yet) keeps the paper open. */
    @Test
    public void turningTheDeviceBeforeAQuestionLoadsDoesNotCrash() throws Exception {
        // Paper e8 lists question s8, which no path answers, so its question never loads.
        LocalServer.answerPaths(Map.of("exam/new/b1/e8", "{\"success\":true,\"code\":200,\"data\":{\"pointList\":["
                + "{\"pointName\":\"单项选择题\",\"subjectList\":[{\"subjectId\":\"s8\",\"sortId\":\"1\"}]}]}}"));
        ExamDetailActivity paper = open("e8");
        LocalServer.takeRequest("exam/new/b1/e8");
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        layOut(paper);
        // +land switches the configuration to landscape, and onConfigurationChanged is then called
        // by hand with it.
        RuntimeEnvironment.setQualifiers("+land");
        paper.onConfigurationChanged(paper.getResources().getConfiguration());
        // The title bar is hidden in landscape, and the call above must not throw.
        assertEquals(View.GONE, paper.findViewById(R.id.title_bar).getVisibility());
    }

    @Test
    public void theNoteButtonOnTheSectionIntroOpensNothing() throws Exception {
        // Paper e7 answers only the bare and trailing-comma question paths.
        LocalServer.answerPaths(Map.of("exam/new/b1/e7", "{\"success\":true,\"code\":200,\"data\":{\"pointList\":["
                + "{\"pointName\":\"单项选择题\",\"subjectList\":[{\"subjectId\":\"s1\",\"sortId\":\"1\"}]}]}}",
                "subject/b1/s1", SUBJECT, "subject/b1/s1,", SUBJECT));
        ExamDetailActivity paper = open("e7");
        LocalServer.waitFor(() -> paper.findViewById(R.id.select_type_options) != null);
        // the paper opens on its section's intro, which is no question
        paper.findViewById(R.id.show_note_ll2).performClick();
        // No activity is started from the intro page.
        assertNull(shadowOf(paper).getNextStartedActivity());
    }

    /** A note written on a question with the open switch turned off is sent as private. */
    @Test
    public void aNoteSavedWithTheOpenSwitchOffIsSentAsPrivate() throws Exception {
        ExamDetailActivity paper = openPaper();
        layOut(paper);
        ((ViewPager) paper.findViewById(R.id.detail_viewpager)).setCurrentItem(1, false);
        layOut(paper);
        // On the question page, the note button starts the note screen.
        paper.findViewById(R.id.show_note_ll2).performClick();
        Intent write = shadowOf(paper).getNextStartedActivity();
        assertEquals(StudentNoteActivity.class.getName(), write.getComponent().getClassName());
        StudentNoteActivity notes = Robolectric.buildActivity(StudentNoteActivity.class, write).setup().get();
        ((EditText) notes.findViewById(R.id.et_feed_back)).setText("主观故意是关键");
        ((SwitchButton) notes.findViewById(R.id.switchbutton)).setChecked(false);
        // Saving sends the note to note/b1, with isOpen 0 because the switch was turned off.
        notes.findViewById(R.id.tv_finish).performClick();
        String body = LocalServer.takeRequest("note/b1").getBody().readUtf8();
        assertTrue(body, body.contains("\"note\":\"主观故意是关键\"") && body.contains("\"isOpen\":0"));
    }

    /** A subjective question opened for discussion shows the entry to write its answer in. */
    @Test
    public void aSubjectiveQuestionOpenedForDiscussionShowsItsAnswerEntry() throws Exception {
        // The question becomes s4, subjective (type 4), with catelogId1 b1, and all three path
        // forms are answered for s4.
        String subjective = SUBJECT.replace("\"subjectId\":\"s1\",\"subjectType\":\"1\"", "\"subjectId\":\"s4\",\"subjectType\":\"4\",\"catelogId1\":\"b1\"");
        LocalServer.answerPaths(Map.of("subject/b1/s4", subjective, "subject/b1/s4,", subjective, "subject/b1/s4%2C", subjective));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens s4 in b1 for discussion, with the extra arguments 1 and g1.
        ExamDetailActivity.startForDiscuss(from, "b1", "s4", "1", "g1");
        ExamDetailActivity paper = Robolectric.buildActivity(ExamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits both for the bottom view to show and for the answer entry to be placed into
        // frame_bottom_sub_enter.
        LocalServer.waitFor(() -> paper.findViewById(R.id.move_ll_sub) != null && paper.findViewById(R.id.move_ll_sub).getVisibility() == View.VISIBLE);
        LocalServer.waitFor(() -> ((ViewGroup) paper.findViewById(R.id.frame_bottom_sub_enter)).getChildCount() > 0);
    }

    /** A section's intro that the system recreates (the device turned) still names its section. */
    @Test
    public void aSectionIntroKeepsItsTextsWhenTheScreenIsRecreated() {
        // A bare FragmentActivity hosts the intro fragment so it can be tested on its own.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new QuestionDescribeFragment(host.get(), "单项选择题", "每题1分"), "intro").commitNow();
        // recreate destroys and rebuilds the host. The intro found again by its tag must still
        // show the texts that were given to its constructor.
        host.recreate();
        View intro = host.get().getSupportFragmentManager().findFragmentByTag("intro").getView();
        assertEquals("单项选择题", ((TextView) intro.findViewById(R.id.point_name_tv)).getText().toString());
        assertEquals("每题1分", ((TextView) intro.findViewById(R.id.point_describe_tv)).getText().toString());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.point_tip_tv).getVisibility());
        // Destroys the host so it does not outlive the test.
        host.destroy();
    }

    /**
     * Opens e5 and waits until its question is bound.
     */
    private static ExamDetailActivity openPaper() throws InterruptedException {
        ExamDetailActivity paper = open("e5");
        LocalServer.waitFor(() -> paper.findViewById(R.id.select_type_options) != null);
        return paper;
    }

    /**
     * Opens a paper by id in b1 with c11 and returns at once, before its answers arrive.
     */
    private static ExamDetailActivity open(String paperId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExamDetailActivity.startNormalFromLNZT(from, paperId, "b1", "c11");
        return Robolectric.buildActivity(ExamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Shown on the screen with a size, not cut off by its parents. */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part of the view is visible, and a zero width or
        // height also counts as not shown.
        return view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0;
    }

    /** Lays the screen out on the 1080×1920 display, as it shows. */
    private static void layOut(Activity screen) {
        // Pending main-thread work runs first, so views added by answers exist before they are
        // measured.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        // Exact 1080×1920 specs on the decor view match the display set by @Config.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
