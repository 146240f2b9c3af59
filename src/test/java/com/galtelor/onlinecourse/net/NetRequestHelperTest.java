/*
 * Sends form requests through NetRequestHelper against a one-path answer map. Checks how the
 * returnFlag envelope is split between the listener's success and failure. The first test signs in
 * and inspects the form body. The second runs with an empty cache and checks that flag 9999 is
 * handled as a plain failure.
 */
package com.galtelor.onlinecourse.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Form requests through NetRequestHelper and the returnFlag envelope. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestHelperTest {

    /**
     * Written from the response path and read by waitFor on the test thread.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<Object> failure = new AtomicReference<>();
    private final IRequestListener listener = new IRequestListener() {
        @Override
        public void onSuccess(Object object) {
            success.set(object);
        }

        @Override
        public void onFailed(Object object) {
            failure.set(object);
        }
    };

    @Before
    public void setUp() {
        LocalServer.reset();
        // Clearing the cache leaves the second test without a session.
        ACacheDataUtil.getInstance().clearData();
    }

    /** Screens of earlier tests may still be sending: only this path gets the answer. */
    private static void answerRemindInfo(String json) {
        LocalServer.answerPaths(Map.of("getRemindInfo.action", json));
    }

    private static void signIn() {
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void returnFlag1HandsTheDatasObjectToTheListener() throws Exception {
        signIn();
        // returnFlag "1" marks success, and datas is what the listener receives.
        answerRemindInfo("{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"remindCount\":3}}");
        // Only type is put here. The tokenId and memberId found in the form are added from the
        // cache filled by signIn.
        Map<String, Object> params = NetRequestHelper.getRequestMap();
        params.put("type", 2);
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_REMIND_INFO, listener);
        LocalServer.waitFor(() -> success.get() != null || failure.get() != null);

        // The listener gets datas as a JSONObject, not the whole envelope.
        assertEquals(3, ((JSONObject) success.get()).getInt("remindCount"));
        // Found by path end, since other requests may be queued ahead of it.
        RecordedRequest request = LocalServer.takeRequest("getRemindInfo.action");
        assertEquals("/source-gateway/store-web/main/getRemindInfo.action", request.getPath());
        String form = request.getBody().readUtf8();
        // The body is form-encoded key=value pairs.
        assertTrue(form, form.contains("tokenId=token-1") && form.contains("memberId=m-7") && form.contains("type=2"));
    }

    @Test
    public void returnFlag9999WithoutASessionIsAnOrdinaryFailure() throws Exception {
        // Flag 9999 with an errorMsg, while the cache holds no token.
        answerRemindInfo("{\"returnFlag\":\"9999\",\"errorMsg\":\"请先登录\",\"datas\":null}");
        NetRequestHelper.request(NetRequestHelper.getRequestMap(), NetFunctionIdUtil.GET_REMIND_INFO, listener);
        LocalServer.waitFor(() -> failure.get() != null);

        // The failure value is the errorMsg text itself.
        assertEquals("请先登录", failure.get());
        assertNull(success.get());
        // No screen is started, a login screen included.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(LoginUtil.isLogin());
    }
}
