/*
 * Checks what a user who hasn't bought a material can reach, and that a knowledge point whose load
 * fails sends nothing extra. The first test starts the guide, waits for the title, switches to the
 * catalogue page and clicks rows. The row with isStudy 0 is refused with a custom toast, and the
 * row with isStudy 1 opens the point screen. The second test answers nothing, so the point's load
 * fails. It then opens the catalogue panel and a second point, and scans every recorded request up
 * to the second point's to make sure none adds a note.
 */
package com.galtelor.onlinecourse.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.version_2.point.PointDescribeActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Someone who hasn't bought a series material sees its title and catalogue; only the free knowledge point opens. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSalesPageTest {

    /**
     * Measures at full width with a height of at most 1920 and lays out at the measured height, so
     * findViewHolderForAdapterPosition finds holders for the rows that fit.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void aNonBuyerSeesTheCatalogueAndMustBuyToStudy() throws Exception {
        // This class has no @Before, so each test stores its own token and registers its own
        // answers.
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Map<String, String> server = new HashMap<>();
        server.put("countViews.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}");
        // isBuy 0 with price 99 is the not-bought case the guide must show.
        server.put("getMaterialDetailNew.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"commentCount\":\"0\","
                + "\"materialInfo\":{\"materialId\":\"mat-2\",\"materialName\":\"行测每科干货\",\"isBuy\":\"0\",\"isOver\":\"0\",\"isMark\":\"0\","
                + "\"price\":\"99\",\"buyDesc\":\"0\"}}}");
        // Two knowledge rows in adapter order. Position 0 is k1 with isStudy 1 and position 1 is
        // k2 with isStudy 0.
        server.put("getMaterialCateLog.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"materialKnowledge\":["
                + "{\"knowledgeId\":\"k1\",\"knowledgeName\":\"言语理解试学\",\"isStudy\":\"1\",\"type\":\"1\"},"
                + "{\"knowledgeId\":\"k2\",\"knowledgeName\":\"数量关系\",\"isStudy\":\"0\",\"type\":\"1\"}]}}");
        LocalServer.answerPaths(server);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialGuideActivity.start(from, "mat-2", false);
        MaterialGuideActivity guide = Robolectric.buildActivity(MaterialGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView title = guide.findViewById(R.id.title_tv);
        LocalServer.waitFor(() -> title.getText().length() > 0);
        assertEquals("行测每科干货", title.getText().toString());

        // Page 1 of the guide's pager holds the catalogue lists.
        guide.getViewPager().setCurrentItem(1);
        RecyclerView knowledge = guide.findViewById(R.id.recyclerView_know);
        LocalServer.waitFor(() -> knowledge.getAdapter().getItemCount() == 2);
        // The catalogue request must end with the material's id as its query.
        String asked = LocalServer.takeRequest("getMaterialCateLog.action").getPath();
        assertTrue(asked, asked.endsWith("materialId=mat-2"));

        // Row 1 (k2) is refused, and its message is read from the custom toast view's tv_message.
        // Row 0 (k1) then starts the point screen.
        laidOut(knowledge).findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("需购买后学习", toast.getText().toString());
        knowledge.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent point = shadowOf(guide).getNextStartedActivity();
        assertEquals(PointDescribeActivity.class.getName(), point.getComponent().getClassName());
    }

    @Test
    public void aPointThatFailsToLoadClosesItsDialogAndItsCatalogueAddsNoNote() throws Exception {
        // The server is reset here and an empty map registered, so every request, the point's load
        // included, gets no canned answer.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        LocalServer.answerPaths(new HashMap<>());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PointDescribeActivity.start(from, "mat-2", "k1");
        PointDescribeActivity point = Robolectric.buildActivity(PointDescribeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The failed load must both close the loading dialog and show 加载失败.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        // opening the catalogue panel posts nothing: no note reaches the server before the next point's requests
        point.findViewById(R.id.right_ll).performClick();
        // The pause gives any request from the panel time to reach the server before the next
        // point starts.
        Thread.sleep(300);
        PointDescribeActivity.start(from, "mat-2", "k2");
        Robolectric.buildActivity(PointDescribeActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        RecordedRequest request;
        // Requests are taken in arrival order and none may be an addKnowledgeNote. The loop stops
        // at the first path that names k2. That shows the second point's requests have begun, so
        // anything sent by the panel would already have been seen.
        do {
            request = LocalServer.takeRequest();
            assertFalse(request.getPath(), request.getPath().contains("addKnowledgeNote"));
        } while (!request.getPath().contains("k2"));
    }
}
