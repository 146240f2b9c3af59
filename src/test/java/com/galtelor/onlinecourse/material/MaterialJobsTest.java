/*
 * Follows a material's guide page from its start call either into the learning room or to a
 * document shown in place. Every test signs in through ACacheDataUtil and maps request paths to
 * answers. One detail answer drives both cases, with its isBuy and isMark fields set to 0 by
 * string replacement for the second. For a bought material the guide finishes and starts the room,
 * whose tabs and title follow a second detail request. For one not bought the guide stays open,
 * and the free document in its catalogue is fetched from the local server and shown in the PDF
 * view before a file page is started.
 */
package com.galtelor.onlinecourse.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A material from a list (route jc, type 16) that is already bought opens its learning room; a free 资料
 * document of one not bought shows in the page's PDF view.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    /**
     * Detail answer with isBuy 1, which the first test needs. The second test derives its answer
     * by replacing the exact substrings "isBuy":"1" and "isMark":"1", so those must stay written
     * exactly this way.
     */
    private static final String BOUGHT = "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"commentCount\":\"3\","
            + "\"materialInfo\":{\"materialId\":\"mat-1\",\"materialName\":\"申论资料包\",\"isBuy\":\"1\",\"isOver\":\"0\","
            + "\"isMark\":\"1\",\"markTeacherId\":\"t-5\"}}}";

    @Before
    public void signIn() {
        // Resets the server, then empties the cache so no earlier value remains, then stores the
        // token and member id that make the user signed in.
        LocalServer.reset();
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void aBoughtMaterialOpensItsLearningRoomWithCatalogueAndMarking() throws Exception {
        // the sales page counts a view and loads the material at once; the pages of the room ask for more (404 here)
        LocalServer.answerPaths(Map.of("countViews.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}",
                "getMaterialDetailNew.action", BOUGHT));
        // Starting from a bare Activity lets start() build the real intent, which is then read
        // back to build the guide.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialGuideActivity.start(from, "mat-1", false);
        MaterialGuideActivity guide = Robolectric.buildActivity(MaterialGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // For a bought material the guide finishes itself once the detail answer arrives, after
        // starting the room.
        LocalServer.waitFor(guide::isFinishing);

        Intent room = shadowOf(guide).getNextStartedActivity();
        assertEquals(NewMaterialActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("mat-1", room.getStringExtra("materialId"));
        // Consumes the guide's detail request and checks its service prefix and materialId query.
        // The next take is then left to find the room's own request.
        String detail = LocalServer.takeRequest("getMaterialDetailNew.action").getPath();
        assertTrue(detail, detail.contains("/store-web-new/app/material/getMaterialDetailNew.action?materialId=mat-1"));

        NewMaterialActivity learning = Robolectric.buildActivity(NewMaterialActivity.class, room).setup().get();
        TabLayout tabs = learning.findViewById(R.id.tabs);
        LocalServer.waitFor(() -> tabs.getTabCount() == 4);
        // Idling the main looper for a second lets posted and delayed work run before the room's
        // detail request is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordedRequest request = LocalServer.takeRequest("getMaterialDetailNew.action");
        assertTrue(request.getPath(), request.getPath().endsWith("getMaterialDetailNew.action?materialId=mat-1"));
        assertEquals("申论资料包", ((TextView) learning.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("目录", tabs.getTabAt(1).getText().toString());
        assertEquals("批改", tabs.getTabAt(2).getText().toString());
        // The pager adapter holds one page per tab, so its count matches the four tabs.
        assertEquals(4, learning.viewPager.getAdapter().getCount());
    }

    @Test
    public void aFreeDocumentOfAMaterialNotBoughtShowsInThePdfView() throws Exception {
        // the catalogue (目录) of a material not bought: its free 资料 document is fetched and shown in the page's PDF view
        String doc = System.getProperty("onlinecourse.server") + "files/d-1.pdf";
        LocalServer.answerPaths(Map.of("countViews.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}",
                "getMaterialDetailNew.action", BOUGHT.replace("\"isBuy\":\"1\"", "\"isBuy\":\"0\"").replace("\"isMark\":\"1\"", "\"isMark\":\"0\""),
                "getMaterialCateLog.action", "{\"success\":true,\"data\":{\"materialDoc\":[{\"pid\":\"d-1\",\"docName\":\"真题汇编\","
                        + "\"docType\":\"pdf\",\"isNeedUnlock\":\"0\",\"docUrl\":\"" + doc + "\"}]}}",
                "files/d-1.pdf", "%PDF-1.4"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialGuideActivity.start(from, "mat-1", false);
        MaterialGuideActivity guide = Robolectric.buildActivity(MaterialGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The test waits for the pager adapter before switching to page 1, which is the catalogue.
        LocalServer.waitFor(() -> guide.getViewPager().getAdapter() != null);
        guide.getViewPager().setCurrentItem(1);
        RecyclerView docs = guide.findViewById(R.id.recyclerView_material);
        LocalServer.waitFor(() -> docs.getAdapter().getItemCount() == 1);
        // An AT_MOST height is used, and the list is laid out at its measured height, so view
        // holder 0 exists to be clicked.
        docs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        docs.layout(0, 0, 1080, docs.getMeasuredHeight());
        docs.findViewHolderForAdapterPosition(0).itemView.performClick();

        // peek leaves the intent in the queue, so it can still be taken after the PDF view check.
        // The wait ends once the document has been handled and a screen started.
        LocalServer.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.pdfView).getVisibility());
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(X5TbsFileServicePage.class.getName(), page.getComponent().getClassName());
        // The path ends in materialId_materialName/Material/pid_docName.pdf. Here mat-1, 申论资料包,
        // d-1 and 真题汇编 give /mat-1_申论资料包/Material/d-1_真题汇编.pdf.
        assertTrue(page.getStringExtra("path"), page.getStringExtra("path").endsWith("/mat-1_申论资料包/Material/d-1_真题汇编.pdf"));
    }
}
