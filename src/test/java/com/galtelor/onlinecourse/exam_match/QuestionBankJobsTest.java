/*
 * Walks the question-bank jobs through real screens under Robolectric on a 1080×1920 display.
 * signIn stores member id m-7 and hands LocalServer the answers map, which each test fills before
 * the step that needs a reply. The first test starts the home so it stores the catalogue, then
 * picks and saves a subject on the subject screens. The second writes a chosen subject straight
 * into the store, so route tk opens the bank page. The third opens a subject by id over the one
 * last viewed.
 */
package com.galtelor.onlinecourse.exam_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabAddActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabNextAddActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

/**
 * On first use route tk opens the subject screen, where a subject is chosen and saved. Once one is
 * chosen, route tk opens the question bank of that subject: its counts, chapters and the daily amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuestionBankJobsTest {

    /**
     * Catalogue reply with root c10 and its child c11, the only entry with isColl 1.
     */
    private static final String CATEGORIES = "{\"success\":true,\"code\":200,\"data\":{\"routeList\":[],\"categoryList\":["
            + "{\"catelogId\":\"c10\",\"catelogId1\":\"b1\",\"catelogName\":\"法考\",\"fatherId\":\"0\",\"isColl\":\"0\",\"allName\":\"法考\"},"
            + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"fatherId\":\"c10\",\"isColl\":\"1\",\"allName\":\"法考-刑法\"}]}}";
    /**
     * Subject page reply for c11: 120 questions in all, 15 a day and 42 done, plus one chapter p1
     * with 7 of 10 questions done.
     */
    private static final String DYNAMICS = "{\"success\":true,\"code\":200,\"data\":{"
            + "\"countMemberMap\":{\"allCount\":\"120\",\"dayCount\":\"15\",\"doCount\":\"42\"},"
            + "\"secondButtonMap\":{\"isDay\":\"0\",\"isFinish\":\"0\",\"isPk\":\"0\"},"
            + "\"pointList\":[{\"pointId\":\"p1\",\"pointName\":\"总则\",\"hierarchyId\":\"1\",\"subjectCount\":\"10\",\"subjectDoCount\":\"7\"}]}}";

    private static final String OK = "{\"success\":true,\"code\":200}";

    /**
     * Handed to LocalServer in signIn, and tests put replies into it afterwards that are still
     * answered; a ConcurrentHashMap lets the server read it while the test writes.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void signIn() throws Exception {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        LocalServer.answerPaths(answers);
    }

    @Test
    public void onFirstUseASubjectIsChosenOnTheSubjectScreenAndSaved() throws Exception {
        // the server's catalogue, nothing chosen yet: the home stores it when it starts
        answers.put("main/staticsnew/m-7", "{\"success\":true,\"code\":200,\"data\":{\"routeList\":[],\"categoryList\":["
                + "{\"catelogId\":\"c10\",\"catelogId1\":\"b1\",\"catelogName\":\"法考\",\"fatherId\":\"0\",\"hasSon\":\"1\",\"isColl\":\"0\",\"allName\":\"法考\"},"
                + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"fatherId\":\"c10\",\"hasSon\":\"0\",\"isColl\":\"0\",\"allName\":\"法考-刑法\"},"
                + "{\"catelogId\":\"c12\",\"catelogId1\":\"b1\",\"catelogName\":\"民法\",\"fatherId\":\"c10\",\"hasSon\":\"0\",\"isColl\":\"0\",\"allName\":\"法考-民法\"}]}}");
        // Starting the home is what writes the catalogue into the store. The wait for two children
        // of c10, 刑法 and 民法, makes sure the rows are there before the route is taken.
        startHome();
        LocalServer.takeRequest("main/staticsnew/m-7");
        LocalServer.waitFor(() -> DataBaseService.getInstance().getChildCatelogInfoById("c10").size() == 2);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing has isColl 1 yet, so route tk opens the subject screen.
        MainRouteUtil.getInstance().enterRoute(from, "key=tk");
        Intent first = shadowOf(from).getNextStartedActivity();
        assertEquals(QuestionLabAddActivity.class.getName(), first.getComponent().getClassName());
        // The controller is kept so this same screen can later be paused and resumed.
        ActivityController<QuestionLabAddActivity> opened = Robolectric.buildActivity(QuestionLabAddActivity.class, first).setup();
        QuestionLabAddActivity add = opened.get();
        layOut(add);
        RecyclerView levels = add.findViewById(R.id.all_lab_review);
        View law = levels.getLayoutManager().findViewByPosition(0);
        assertEquals("法考", ((TextView) law.findViewById(R.id.name_tv)).getText().toString());
        // The row must be visible on the laid-out screen, not only present in the list.
        assertTrue(onScreen(law));
        law.performClick();

        // the category's subjects, each a row of its own
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(QuestionLabNextAddActivity.class.getName(), next.getComponent().getClassName());
        QuestionLabNextAddActivity subjects = Robolectric.buildActivity(QuestionLabNextAddActivity.class, next).setup().get();
        layOut(subjects);
        RecyclerView rows = subjects.findViewById(R.id.all_lab_review);
        View criminal = rows.getLayoutManager().findViewByPosition(0);
        View civil = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("刑法", ((TextView) criminal.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("民法", ((TextView) civil.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(onScreen(criminal) && onScreen(civil));
        answers.put("studyPage/addNewExam.action", OK);
        criminal.performClick();
        // Tapping a subject sends its id, c11, as cateLogIds and closes the subject list.
        assertEquals("c11", LocalServer.takeRequest("studyPage/addNewExam.action").getRequestUrl().queryParameter("cateLogIds"));
        assertTrue(subjects.isFinishing());

        // back on the subject screen the choice is listed, and the last one can't be removed
        opened.pause().resume();
        layOut(add);
        RecyclerView chosen = add.findViewById(R.id.selected_lab_review);
        assertEquals(1, chosen.getAdapter().getItemCount());
        View mine = chosen.getLayoutManager().findViewByPosition(0);
        assertEquals("法考-刑法", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        View remove = mine.findViewById(R.id.delete_img);
        assertTrue(onScreen(remove));
        remove.performClick();
        // Removing the only choice is refused with a toast.
        LocalServer.waitFor(() -> "至少保留一个题库".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, chosen.getAdapter().getItemCount());

        // saving collects the chosen subject
        answers.put("main/collection/catelog/m-7/c11,", OK);
        TextView save = add.findViewById(R.id.save_button);
        assertEquals("保存", save.getText().toString());
        assertTrue(onScreen(save));
        save.performClick();
        // The save posts to a path built from the member id and the chosen id followed by a comma.
        assertEquals("POST", LocalServer.takeRequest("main/collection/catelog/m-7/c11,").getMethod());
        LocalServer.waitFor(add::isFinishing);
        // The success toast shows in its own view, so it is read through toast rather than the
        // plain shadow text.
        assertEquals("保存成功！", toast());
    }

    @Test
    public void theSubjectPageShowsItsCountsAndChaptersAndSetsTheDailyAmount() throws Exception {
        // a subject already chosen on first use (chosen through the screens in the test above)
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
        // Writing c10 and its collected child c11 directly makes route tk open the bank page
        // instead of the subject screen.
        DataBaseService.getInstance().inOrUpCatelogInfo(Arrays.asList(father.toSqlString(), child.toSqlString()));
        answers.put("main/staticsnew/m-7", CATEGORIES);
        answers.put("main/dynamicsnew/c11", DYNAMICS);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=tk");
        Intent intent = shadowOf(from).getNextStartedActivity();
        QuestionBankHomeActivity bank = Robolectric.buildActivity(QuestionBankHomeActivity.class, intent).setup().get();

        // The page asks for the dynamics of c11, the collected subject.
        LocalServer.takeRequest("main/dynamicsnew/c11");
        TextView allCount = bank.findViewById(R.id.allCount);
        // allCount and doCount come from countMemberMap, 120 and 42.
        LocalServer.waitFor(() -> "120".equals(allCount.getText().toString()));
        assertEquals("42", ((TextView) bank.findViewById(R.id.doCount)).getText().toString());
        RecyclerView chapters = bank.findViewById(R.id.recyclerView_test);
        assertEquals(1, chapters.getAdapter().getItemCount());
        // measure(0, 0) followed by a 1080×1920 layout creates the chapter row, so getChildAt(0)
        // finds it.
        chapters.measure(0, 0);
        chapters.layout(0, 0, 1080, 1920);
        assertEquals("总则", ((TextView) chapters.getChildAt(0).findViewById(R.id.name)).getText().toString());
        chapters.getChildAt(0).performClick();
        Intent practice = shadowOf(bank).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), practice.getComponent().getClassName());
        // The chapter's pointId p1 is passed as the paper id of the practice screen.
        assertEquals("p1", practice.getStringExtra(ExamDetailActivity.TYPE_PAPERID));

        // the daily amount: 5 unless another value is picked
        answers.put("exam/sub/singlecount", "{\"success\":true,\"code\":200}");
        bank.findViewById(R.id.setting_ll).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without picking a value sends the default of 5.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("5", LocalServer.takeRequest("exam/sub/singlecount").getRequestUrl().queryParameter("singleCount"));
        LocalServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // a refused amount says so
        answers.put("exam/sub/singlecount", "{\"success\":false,\"code\":500,\"message\":\"no\"}");
        bank.findViewById(R.id.setting_ll).performClick();
        // Waiting for a dialog other than the first makes sure the second tap opened a new one
        // before its confirm is pressed.
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        LocalServer.takeRequest("exam/sub/singlecount");
        // A reply with success false gives the failure toast.
        LocalServer.waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSubjectOpenedByItsIdShowsThatSubjectNotTheLastOneViewed() throws Exception {
        // two subjects chosen, 民法 looked at last; the home's subject card opens 刑法 by its id
        answers.put("main/staticsnew/m-7", "{\"success\":true,\"code\":200,\"data\":{\"routeList\":[],\"categoryList\":["
                + "{\"catelogId\":\"c10\",\"catelogId1\":\"b1\",\"catelogName\":\"法考\",\"fatherId\":\"0\",\"isColl\":\"0\",\"allName\":\"法考\"},"
                + "{\"catelogId\":\"c11\",\"catelogId1\":\"b1\",\"catelogName\":\"刑法\",\"fatherId\":\"c10\",\"isColl\":\"1\",\"allName\":\"法考-刑法\"},"
                + "{\"catelogId\":\"c12\",\"catelogId1\":\"b1\",\"catelogName\":\"民法\",\"fatherId\":\"c10\",\"isColl\":\"1\",\"allName\":\"法考-民法\"}]}}");
        answers.put("main/dynamicsnew/c11", DYNAMICS);
        answers.put("main/dynamicsnew/c12", DYNAMICS);
        // The cache key is the member id followed by questionTabId; it points at c12, which the
        // explicit id must override.
        ACacheDataUtil.getInstance().saveStringData("m-7questionTabId", "c12");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start puts c11 in the intent; the built screen then asks for the catalogue to make its
        // tabs.
        QuestionBankHomeActivity.start(from, "c11");
        QuestionBankHomeActivity bank = Robolectric.buildActivity(QuestionBankHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.takeRequest("main/staticsnew/m-7");
        TabLayout tabs = bank.findViewById(R.id.tabLayout);
        // Two tabs, one for each collected subject, c11 and c12.
        LocalServer.waitFor(() -> tabs.getTabCount() == 2);
        // c11 comes before c12 in the catalogue, so choosing it selects the first tab and page 0.
        assertEquals("c11", tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());
        assertEquals(0, ((ViewPager) bank.findViewById(R.id.detail_viewpager)).getCurrentItem());
    }

    /** Starts the home as sign-in does (HomeTabActivity.start). */
    private static void startHome() {
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        HomeTabActivity.start(signIn, null);
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class, shadowOf(signIn).getNextStartedActivity());
        // Robolectric's TabActivity hands out a TabHost of its own; give it the tab row and content a host has
        TabHost stand = home.get().getTabHost();
        TabWidget row = new TabWidget(RuntimeEnvironment.getApplication());
        row.setId(android.R.id.tabs);
        stand.addView(row);
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        content.setId(android.R.id.tabcontent);
        stand.addView(content);
        // TabHost.setup looks up these two ids, so it is called only after both views are added,
        // and before home.setup runs the activity's lifecycle.
        stand.setup();
        home.setup();
    }

    /** Lays the screen out on the 1080×1920 display, as it shows. */
    private static void layOut(Activity screen) {
        // Pending main-looper work runs first so the screen's lists are filled; 1080×1920 is the
        // configured 360×640 dp at xxhdpi's three pixels per dp.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Shown on the screen with a size, not cut off by its parents. */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the view is clipped away entirely; a zero width or
        // height also counts as hidden.
        return view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0;
    }

    /** The latest toast's text, also of a centred toast that shows it in its own view. */
    private static String toast() {
        // Same as PastPaperJobsTest.toast: the tv_message of a toast's own view, otherwise the
        // shadow's plain toast text.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
