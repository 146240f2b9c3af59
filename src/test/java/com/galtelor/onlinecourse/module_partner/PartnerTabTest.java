/*
 * Drives the partner screens in Robolectric against LocalServer, which is handed the answers map
 * of request paths to JSON bodies. Each test fills that map, opens PartnerMainActivity through
 * open(), then clicks views, follows started screens with next(), and checks bound rows, toasts
 * and request bodies. open() waits until the posts page holds a row, so every test answers the
 * post-list path with at least one post. The member id saved at sign-in ends the label paths, such
 * as label/relation/labels/m100, so those keys must change with it. The paging tests record
 * adapter notices after the first page, then check that the second page arrives as one insertion.
 */
package com.galtelor.onlinecourse.module_partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.module_partner.activity.AddNewLabelActivity;
import com.galtelor.onlinecourse.module_partner.activity.PartnerMainActivity;
import com.galtelor.onlinecourse.module_partner.activity.PublishPostActivity;
import com.galtelor.onlinecourse.module_partner.activity.SearchPartnerActivity;
import com.galtelor.onlinecourse.module_partner.activity.SearchPartnerGroupActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The partner tab (home tab 1) lists the study-partner posts the server sends, publishes one and adds an interest label. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTabTest {

    /**
     * Static, so it outlives each test instance, and signIn clears it before anything else runs so
     * answers from one test do not reach the next. Tests add entries after the map has been handed
     * to LocalServer. The paging tests also overwrite an entry in the middle of a test to change
     * the answer for the next page.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void signIn() throws Exception {
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        // m100 is the id that the label answer path below ends with, and it is the memberId of the
        // post marked isMine 1 in the first test.
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m100");
        answers.put("label/relation/labels/m100", "{\"success\":true,\"code\":200,\"data\":[{\"id\":\"7\",\"labelName\":\"考研\",\"labelType\":1}]}");
    }

    @Test
    public void postsOfTheServerAreListed() throws Exception {
        // Two posts: the first is from another member (m200, isMine 0) and carries a city and a
        // label; the second is the member's own (m100, isMine 1). The list therefore binds one row
        // of each kind.
        answers.put("app/dz/getDzList.action", "{\"success\":true,\"code\":200,\"data\":{\"dzList\":["
                + "{\"dzId\":\"1\",\"memberId\":\"m200\",\"memberName\":\"小林\",\"contentDesc\":\"找一起考研的搭子\",\"labelName\":\"考研\",\"city\":\"杭州\",\"sex\":\"女\",\"isMine\":\"0\"},"
                + "{\"dzId\":\"2\",\"memberId\":\"m100\",\"memberName\":\"我\",\"contentDesc\":\"每天打卡英语\",\"isMine\":\"1\"}]}}");

        PartnerMainActivity activity = open();
        RecyclerView list = postList(activity);

        // getChildAt returns rows only because postList has laid the list out at 1080×1920, which
        // binds them.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("小林", text(first, R.id.id_tv_name));
        assertEquals("找一起考研的搭子", text(first, R.id.id_tv_content));
        // The address view puts a label in front of the city from the answer, so the bare city
        // value would not match.
        assertEquals("地区：杭州", text(first, R.id.id_tv_address));
        // Greeting is offered on other members' posts only.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_hello).getVisibility());
        // Row 1 is the m100 post marked isMine 1.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_hello).getVisibility());

        // The first post request asks for page 1 with 10 rows; the paging tests answer their first
        // page with exactly ten rows to match that pageSize.
        RecordedRequest posts = request("app/dz/getDzList.action");
        assertTrue(posts.getPath(), posts.getPath().contains("pageNo=1") && posts.getPath().contains("pageSize=10"));
    }

    @Test
    public void aPostIsPublishedAndAnInterestLabelAdded() throws Exception {
        // One post is enough for open() to return. addDz answers hasLabel 0, the case that goes on
        // to the label page after publishing.
        answers.put("app/dz/getDzList.action", "{\"success\":true,\"code\":200,\"data\":{\"dzList\":["
                + "{\"dzId\":\"1\",\"memberId\":\"m200\",\"memberName\":\"小林\",\"contentDesc\":\"找一起考研的搭子\",\"isMine\":\"0\"}]}}");
        answers.put("app/dz/addDz.action", "{\"success\":true,\"code\":200,\"data\":{\"hasLabel\":\"0\"}}");
        // The label page gets one exam label (type 1) that the member holds, one interest label
        // (type 2) and no traits. Saving answers with a new type-3 label with id 30.
        answers.put("label/all/labels/m100", "{\"success\":true,\"code\":200,\"data\":{\"examCategoryList\":[{\"id\":\"7\",\"labelName\":\"考研\",\"labelType\":1}],"
                + "\"interestList\":[{\"id\":\"20\",\"labelName\":\"跑步\",\"labelType\":2}],\"traitList\":[]}}");
        answers.put("label/v2/save", "{\"success\":true,\"code\":200,\"data\":{\"id\":\"30\",\"labelName\":\"摄影\",\"labelType\":3}}");
        PartnerMainActivity activity = open();

        ((ViewPager) activity.findViewById(R.id.id_view_pager)).getChildAt(0).findViewById(R.id.id_tv_create).performClick();
        // next() takes and consumes the intent the screen started, so each started screen can be
        // followed only once.
        PublishPostActivity publish = (PublishPostActivity) next(activity, PublishPostActivity.class);
        publish.findViewById(R.id.id_tv_publish).performClick();
        // Publishing with the content empty sends nothing and only shows this toast. toast() reads
        // the message view of the latest toast.
        assertEquals("请输入内容", toast());
        ((EditText) publish.findViewById(R.id.id_et_content)).setText("周末图书馆自习，求搭子");
        publish.findViewById(R.id.id_tv_publish).performClick();
        // The addDz request is taken by its path, and its JSON body must carry the typed text as
        // contentDesc.
        String post = LocalServer.takeRequest("app/dz/addDz.action").getBody().readUtf8();
        assertTrue(post, post.contains("\"contentDesc\":\"周末图书馆自习，求搭子\""));
        // The publish screen finishes after the success answer, and only then is the success toast
        // checked.
        LocalServer.waitFor(publish::isFinishing);
        assertEquals("发布成功", toast());

        // a member without labels goes on to the label page
        AddNewLabelActivity labels = (AddNewLabelActivity) next(publish, AddNewLabelActivity.class);
        RecyclerView mine = labels.findViewById(R.id.recycler_view_edit);
        // The edit list is waited on until it holds two rows before row 0 is clicked.
        LocalServer.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        // Row 0's card opens the add dialog, which is read back through
        // ShadowDialog.getLatestDialog().
        layOut(mine).getChildAt(0).findViewById(R.id.cv_root).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.id_et_content)).setText("摄影");
        add.findViewById(R.id.cv_save).performClick();
        // The save request's body must contain the typed name. Its answer (id 30, type 3) is what
        // the list adds next.
        String label = LocalServer.takeRequest("label/v2/save").getBody().readUtf8();
        assertTrue(label, label.contains("摄影"));
        // The list grows by one, to three rows, and the new label sits at index 2 with its delete
        // control shown.
        LocalServer.waitFor(() -> mine.getAdapter().getItemCount() == 3);
        View added = layOut(mine).getChildAt(2);
        assertEquals("摄影", text(added, R.id.tv_name));
        assertEquals(View.VISIBLE, added.findViewById(R.id.rl_delete).getVisibility());
        // the exam label the member holds can't be deleted
        assertEquals(View.GONE, mine.getChildAt(1).findViewById(R.id.rl_delete).getVisibility());
    }

    @Test
    public void aFurtherPageOfSearchedGroupsIsInsertedBelowTheFirst() throws Exception {
        // The groups list lives on pager page 1. Its search view opens the group search screen,
        // whose pager page 0 lists groups by name.
        answers.put("app/dz/getDzList.action", "{\"success\":true,\"code\":200,\"data\":{\"dzList\":["
                + "{\"dzId\":\"1\",\"memberId\":\"m200\",\"memberName\":\"小林\",\"isMine\":\"0\"}]}}");
        // groups(0, 10) gives ids 1 to 10 and IM ids g1 to g10.
        answers.put("group/page/query", groups(0, 10));
        PartnerMainActivity activity = open();

        ((ViewPager) activity.findViewById(R.id.id_view_pager)).getChildAt(1).findViewById(R.id.id_view_search).performClick();
        SearchPartnerGroupActivity search = (SearchPartnerGroupActivity) next(activity, SearchPartnerGroupActivity.class);
        View byName = ((ViewPager) search.findViewById(R.id.id_view_pager)).getChildAt(0);
        RecyclerView rows = byName.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Notices are recorded only from this point on, so the first page's own notices are not in
        // told.
        List<String> told = AdapterNotices.of(rows.getAdapter());

        // The next page is answered by overwriting the entry; groups(10, 3) gives ids 11, 12 and
        // 13.
        answers.put("group/page/query", groups(10, 3));
        SmartRefreshLayout more = byName.findViewById(R.id.smart_refresh);
        // RefreshLayouts.loadMore drives the layout's load-more, which requests the next page.
        RefreshLayouts.loadMore(more);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // Comparing with a one-element list also fails if any other notice follows the insertion.
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    public void aFurtherPageOfPostsIsInsertedBelowTheFirst() throws Exception {
        // posts(0, 10) fills the first page with ten posts, numbered 1 to 10.
        answers.put("app/dz/getDzList.action", posts(0, 10));
        PartnerMainActivity activity = open();
        RecyclerView list = postList(activity);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        List<String> told = AdapterNotices.of(list.getAdapter());

        answers.put("app/dz/getDzList.action", posts(10, 3));
        // Posts load more through pager page 0's smart_refresh, not the groups page's.
        SmartRefreshLayout more = ((ViewPager) activity.findViewById(R.id.id_view_pager)).getChildAt(0).findViewById(R.id.smart_refresh);
        RefreshLayouts.loadMore(more);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // (the online states of the posters then redraw the whole list)
        assertEquals("inserted 10+3", told.get(0));
    }

    @Test
    public void aFoundMemberShowsItsAddressOnceAfterScrollingBack() throws Exception {
        // The single post is only there so that open() returns.
        answers.put("app/dz/getDzList.action", posts(0, 1));
        // Only the first member, m200, has an address and a label. The loop adds 29 more members
        // without them, m201 to m229, for 30 rows in all, so row 0's view gets recycled when the
        // list scrolls to the end.
        StringBuilder members = new StringBuilder("{\"memberId\":\"m200\",\"memberName\":\"小林\",\"address\":\"杭州\",\"labelNames\":[\"考研\"]}");
        for (int i = 1; i < 30; i++) {
            members.append(",{\"memberId\":\"m").append(200 + i).append("\",\"memberName\":\"小林").append(i).append("\"}");
        }
        answers.put("member/page/query", "{\"success\":true,\"code\":200,\"data\":{\"rows\":[" + members + "]}}");
        PartnerMainActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.id_view_pager)).getChildAt(0).findViewById(R.id.id_view_search).performClick();
        SearchPartnerActivity search = (SearchPartnerActivity) next(activity, SearchPartnerActivity.class);
        EditText words = search.findViewById(R.id.id_et_search);
        words.setText("小林");
        // The search is started by the keyboard's search action on the field, not by a button.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> found.getAdapter().getItemCount() == 30);
        // Row 0 lists the member's label first and then the address.
        assertEquals(List.of("考研", "杭州"), ((LabelList) layOut(found).getChildAt(0).findViewById(R.id.id_labels_hobby)).getLabels());

        // Scrolling to the last row and back makes row 0 bind again. Its labels must still hold
        // the address once, not a second time.
        found.scrollToPosition(29);
        layOut(found);
        found.scrollToPosition(0);
        assertEquals(List.of("考研", "杭州"), ((LabelList) layOut(found).getChildAt(0).findViewById(R.id.id_labels_hobby)).getLabels());
    }

    @Test
    public void aFurtherPageOfGroupsIsInsertedBelowTheFirst() throws Exception {
        // The groups page of the main screen (pager page 1) loads its first page as the screen
        // opens, with no search.
        answers.put("app/dz/getDzList.action", posts(0, 1));
        answers.put("group/page/query", groups(0, 10));
        PartnerMainActivity activity = open();
        View groups = ((ViewPager) activity.findViewById(R.id.id_view_pager)).getChildAt(1);
        RecyclerView rows = groups.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        List<String> told = AdapterNotices.of(rows.getAdapter());

        answers.put("group/page/query", groups(10, 3));
        SmartRefreshLayout more = groups.findViewById(R.id.smart_refresh);
        RefreshLayouts.loadMore(more);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals(List.of("inserted 10+3"), told);
    }

    /**
     * Builds a post-list answer holding count posts, numbered from+1 to from+count, all from m200
     * and none the member's own. The comma is left off before the first row, so posts(10, 3)
     * yields dzIds 11, 12 and 13, and a count of 0 yields an empty dzList.
     */
    private static String posts(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"dzId\":\"").append(i + 1).append("\",\"memberId\":\"m200\",\"memberName\":\"小林\",")
                    .append("\"contentDesc\":\"搭子").append(i + 1).append("\",\"isMine\":\"0\"}");
        }
        return "{\"success\":true,\"code\":200,\"data\":{\"dzList\":[" + rows + "]}}";
    }

    /**
     * Same pattern as posts: the id, the IM id (g plus the number) and the group name all carry
     * i+1, and each group has openFlag 1.
     */
    private static String groups(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":\"").append(i + 1).append("\",\"imGroupId\":\"g")
                    .append(i + 1).append("\",\"groupName\":\"考研群").append(i + 1).append("\",\"openFlag\":1}");
        }
        return "{\"success\":true,\"code\":200,\"data\":{\"rows\":[" + rows + "]}}";
    }

    /**
     * Takes and consumes the next intent the screen started, and asserts that it targets screen.
     * It then builds the activity with that intent and runs setup (create, start, resume), so the
     * intent's extras reach it.
     */
    private static Activity next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A centred toast shows its message in its own view. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Sets up the main screen and waits until the posts have been bound, so callers find rows
     * without waiting again.
     */
    private static PartnerMainActivity open() throws InterruptedException {
        ActivityController<PartnerMainActivity> controller = Robolectric.buildActivity(PartnerMainActivity.class).setup();
        LocalServer.waitFor(() -> {
            RecyclerView list = postList(controller.get());
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return controller.get();
    }

    /**
     * Pager child 0 is the posts page. The list is laid out again on each call, so its child rows
     * match the adapter's current data.
     */
    private static RecyclerView postList(PartnerMainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.id_view_pager);
        return layOut((RecyclerView) pager.getChildAt(0).findViewById(R.id.id_recycler_view));
    }

    /**
     * RecyclerView binds rows only during layout, so getChildAt finds children only after measure
     * and layout. Exact 1080×1920 specs give the list a full screen of room.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes recorded requests one by one until a path contains the given text. Requests taken
     * before it are dropped, so later calls cannot see them.
     */
    private static RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = LocalServer.takeRequest();
        } while (!request.getPath().contains(path));
        return request;
    }
}
