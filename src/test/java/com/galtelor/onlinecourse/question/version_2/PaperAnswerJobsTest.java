package com.galtelor.onlinecourse.question.version_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.report.NewQuestionReportActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J26: a past paper (J27) is answered and submitted, and its report shows the score. */
@RunWith(RobolectricTestRunner.class)
public class PaperAnswerJobsTest {

    private static final String SUBJECT = "{\"success\":true,\"code\":200,\"data\":{\"subjectInfoList\":[{\"subjectId\":\"s1\",\"subjectType\":\"1\","
            + "\"question\":\"故意犯罪的成立需要？\",\"answer\":\"A\",\"options\":[{\"optionName\":\"A\",\"optionDesc\":\"主观故意\"},"
            + "{\"optionName\":\"B\",\"optionDesc\":\"过失\"}],\"materailInfo\":[],\"imageInfo\":[],\"textList\":[],\"videoList\":[],\"note\":\"\"}]}}";

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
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
        ExamDetailActivity.startNormalFromLNZT(from, "e5", "b1", "c11");
        ExamDetailActivity paper = Robolectric.buildActivity(ExamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.waitFor(() -> paper.findViewById(R.id.select_type_options) != null);
        RecyclerView options = paper.findViewById(R.id.select_type_options);
        assertEquals(2, options.getAdapter().getItemCount());
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1920);

        // handing in with a question left open asks first
        paper.findViewById(R.id.show_answer_card_ll).performClick();
        assertEquals(View.VISIBLE, paper.findViewById(R.id.answer_card_ll).getVisibility());
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还有1道题目未完成，是否确认交卷", ((TextView) ask.findViewById(R.id.text)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();

        options.getLayoutManager().findViewByPosition(0).findViewById(R.id.item).performClick();
        paper.findViewById(R.id.answer_card_submit_btn).performClick();
        String answers = LocalServer.takeRequest("subject/answer/new/b1").getBody().readUtf8();
        assertTrue(answers, answers.contains("\"answer\":\"A\"") && answers.contains("\"examPaperId\":\"e5\""));
        LocalServer.waitFor(paper::isFinishing);

        Intent next = shadowOf(paper).getNextStartedActivity();
        NewQuestionReportActivity report = Robolectric.buildActivity(NewQuestionReportActivity.class, next).setup().get();
        TextView rate = report.findViewById(R.id.right_num_txt);
        LocalServer.waitFor(() -> "100".equals(rate.getText().toString()));
    }
}
