/*
 * Opens the collection screen with a cached token and a path-keyed server that lists two courses
 * and accepts the batch call. It then drives edit-and-delete and search through the UI. Setup
 * waits until both courses are in the adapter and takes the first list request. Any later list
 * request is therefore one the test caused. row() lays the list out so view holders exist before a
 * position is clicked.
 */
package com.galtelor.onlinecourse.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.collection.CollectionV2Activity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My collection removes the courses the user checks, and its search box sends the words typed. */
@RunWith(RobolectricTestRunner.class)
public class CollectionV2ActivityTest {

    private CollectionV2Activity collection;
    private RecyclerView list;

    @Before
    public void openCollection() throws Exception {
        LocalServer.reset();
        // Stored before the activity is built so it is in the cache when setup() starts the first
        // request.
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Map<String, String> server = new HashMap<>();
        // Two entries, c1 and c2, so setup waits for a count of 2; the other fields fill the rows
        // and are not checked.
        server.put("getCourseCollectionInfo.action", "{\"success\":true,\"data\":{\"dataList\":["
                + "{\"courseId\":\"c1\",\"courseName\":\"高等数学\",\"courseType\":\"12\",\"price\":\"99\",\"mspecType\":\"1\",\"contentType\":\"1\"},"
                + "{\"courseId\":\"c2\",\"courseName\":\"线性代数\",\"courseType\":\"13\",\"price\":\"59\",\"mspecType\":\"1\",\"contentType\":\"1\"}]}}");
        server.put("getGoodBatch.action", "{\"success\":true,\"message\":\"ok\"}");
        LocalServer.answerPaths(server);
        collection = Robolectric.buildActivity(CollectionV2Activity.class).setup().get();
        list = collection.findViewById(R.id.recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Taking the initial list request here keeps it from being mistaken for the one a later
        // search or refresh sends.
        LocalServer.takeRequest("getCourseCollectionInfo.action");
    }

    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the measure and layout above are required.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCheckedCourseIsRemoved() throws Exception {
        // Edit mode goes on first so the row click that follows marks the course.
        collection.findViewById(R.id.edit_ll).performClick();
        // Only position 1, c2, is marked, so the batch data must name c2 and must not name c1.
        row(1).performClick();
        collection.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_yes).performClick();

        // The removed courses travel as JSON in the data query parameter, not in the body.
        String data = LocalServer.takeRequest("getGoodBatch.action").getRequestUrl().queryParameter("data");
        assertTrue(data, data.contains("\"courseId\":\"c2\""));
        assertFalse(data, data.contains("\"courseId\":\"c1\""));
        // the list is asked for again once the server has removed them
        LocalServer.takeRequest("getCourseCollectionInfo.action");
    }

    @Test
    public void searchSendsTheWordsTyped() throws Exception {
        collection.findViewById(R.id.search_ll).performClick();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.search_bar).getVisibility());
        ((EditText) collection.findViewById(R.id.search_edit)).setText("代数");
        collection.findViewById(R.id.search).performClick();

        HttpUrl asked = LocalServer.takeRequest("getCourseCollectionInfo.action").getRequestUrl();
        assertEquals("代数", asked.queryParameter("courseName"));
        // Sending the search also hides the search bar again.
        assertEquals(View.GONE, collection.findViewById(R.id.search_bar).getVisibility());
    }

    @Test
    public void aFailedSearchDoesNotLeaveTheScreenLoading() throws Exception {
        // the server answers the list with 404
        LocalServer.answerPaths(new HashMap<>());
        collection.findViewById(R.id.search_ll).performClick();
        ((EditText) collection.findViewById(R.id.search_edit)).setText("代数");
        collection.findViewById(R.id.search).performClick();

        LocalServer.takeRequest("getCourseCollectionInfo.action");
        // Passes only if the failure path closes the loading dialog; a dialog left open would keep
        // the condition false.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
    }
}
