package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** J18: a buyer answers a course question from its detail page (route wtxq); a blank answer can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionDetailActivityTest {

    @Test
    public void anAnswerIsPostedAndABlankOneIsRefused() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Map<String, String> server = new HashMap<>();
        server.put("getQuestionDetail.action", "{\"success\":true,\"data\":{\"questionId\":\"q1\",\"questionContent\":\"极限怎么求？\","
                + "\"askMemberName\":\"小王\",\"askTime\":\"1小时前\",\"buyStatus\":\"1\",\"isSelfAsked\":\"0\",\"followStatus\":\"0\"}}");
        server.put("getAnswerList.action", "{\"success\":true,\"data\":{\"hasNextPage\":false,\"pageNum\":1,\"total\":1,\"list\":["
                + "{\"answerId\":\"a1\",\"answerContent\":\"先看定义\",\"answerMemberName\":\"小李\"}]}}");
        server.put("addAnswer.action", "{\"success\":true,\"message\":\"ok\"}");
        LocalServer.answerPaths(server);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=wtxq&questionId=q1");
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(AskQuestionDetailActivity.class.getName(), opened.getComponent().getClassName());

        AskQuestionDetailActivity detail = Robolectric.buildActivity(AskQuestionDetailActivity.class, opened).setup().get();
        RecyclerView answers = detail.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.cv_answer).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.id_et_introduce);
        TextView submit = input.findViewById(R.id.tv_submit);
        text.setText("   ");
        assertFalse(submit.isEnabled());

        text.setText("用洛必达法则");
        assertTrue(submit.isEnabled());
        submit.performClick();
        RecordedRequest posted = LocalServer.takeRequest("addAnswer.action");
        String body = posted.getBody().readUtf8();
        assertTrue(body, body.contains("\"questionId\":\"q1\"") && body.contains("用洛必达法则"));
        LocalServer.waitFor(() -> !input.isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("发布成功", toast.getText().toString());
    }
}
