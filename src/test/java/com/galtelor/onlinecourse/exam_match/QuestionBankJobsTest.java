package com.galtelor.onlinecourse.exam_match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25: route tk opens the question bank of the chosen subject: its counts, chapters and the daily amount. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest {

    private static final String CATEGORIES = "{\"success\":true,\"code\":200,\"data\":{\"routeList\":[],\"categoryList\":["
            + "{\"catelogId\":\"c10\",\"catelogId1\":\"b1\",\"catelogName\":\"法考\",\"fatherId\":\"0\",\"isColl\":\"0\",\"allName\":\"法考\"},"
            + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"fatherId\":\"c10\",\"isColl\":\"1\",\"allName\":\"法考-刑法\"}]}}";
    private static final String DYNAMICS = "{\"success\":true,\"code\":200,\"data\":{"
            + "\"countMemberMap\":{\"allCount\":\"120\",\"dayCount\":\"15\",\"doCount\":\"42\"},"
            + "\"secondButtonMap\":{\"isDay\":\"0\",\"isFinish\":\"0\",\"isPk\":\"0\"},"
            + "\"pointList\":[{\"pointId\":\"p1\",\"pointName\":\"总则\",\"hierarchyId\":\"1\",\"subjectCount\":\"10\",\"subjectDoCount\":\"7\"}]}}";

    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void signIn() throws Exception {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // the subject chosen on first use (J24)
        CategoryBean father = new CategoryBean();
        father.setCatelogId("c10");
        father.setCatelogName("法考");
        father.setFatherId("0");
        CategoryBean child = new CategoryBean();
        child.setCatelogId("c11");
        child.setCatelogId1("b1");
        child.setCatelogName("刑法");
        child.setFatherId("c10");
        child.setIsColl("1");
        DataBaseService.getInstance().inOrUpCatelogInfo(Arrays.asList(father.toSqlString(), child.toSqlString()));
        answers.put("main/staticsnew/m-7", CATEGORIES);
        answers.put("main/dynamicsnew/c11", DYNAMICS);
        LocalServer.answerPaths(answers);
    }

    @Test
    public void theSubjectPageShowsItsCountsAndChaptersAndSetsTheDailyAmount() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=tk");
        Intent intent = shadowOf(from).getNextStartedActivity();
        QuestionBankHomeActivity bank = Robolectric.buildActivity(QuestionBankHomeActivity.class, intent).setup().get();

        LocalServer.takeRequest("main/dynamicsnew/c11");
        TextView allCount = bank.findViewById(R.id.allCount);
        LocalServer.waitFor(() -> "120".equals(allCount.getText().toString()));
        assertEquals("42", ((TextView) bank.findViewById(R.id.doCount)).getText().toString());
        RecyclerView chapters = bank.findViewById(R.id.recyclerView_test);
        assertEquals(1, chapters.getAdapter().getItemCount());
        chapters.measure(0, 0);
        chapters.layout(0, 0, 1080, 1920);
        assertEquals("总则", ((TextView) chapters.getChildAt(0).findViewById(R.id.name)).getText().toString());
        chapters.getChildAt(0).performClick();
        Intent practice = shadowOf(bank).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("p1", practice.getStringExtra(ExamDetailActivity.TYPE_PAPERID));

        // the daily amount: 5 unless another value is picked
        answers.put("exam/sub/singlecount", "{\"success\":true,\"code\":200}");
        bank.findViewById(R.id.setting_ll).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("5", LocalServer.takeRequest("exam/sub/singlecount").getRequestUrl().queryParameter("singleCount"));
        LocalServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // a refused amount says so
        answers.put("exam/sub/singlecount", "{\"success\":false,\"code\":500,\"message\":\"no\"}");
        bank.findViewById(R.id.setting_ll).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        LocalServer.takeRequest("exam/sub/singlecount");
        LocalServer.waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
