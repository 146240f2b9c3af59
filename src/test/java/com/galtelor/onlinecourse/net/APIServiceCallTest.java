/*
 * Calls the notice endpoint through UtilsPresenter with one queued JSON reply. Checks both what
 * reaches the callback and what the request carried. The session saved in ACacheDataUtil before
 * the call appears as request headers.
 */
package com.galtelor.onlinecourse.net;

import static org.junit.Assert.assertEquals;

import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.data.utils.bean.ActivityNoticeEntity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Retrofit calls through APIManager / APIService against the local server. */
@RunWith(RobolectricTestRunner.class)
public class APIServiceCallTest {

    /**
     * Set from the callback and read on the test thread in waitFor.
     */
    private final AtomicReference<List<ActivityNoticeEntity>> notices = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        // Clearing first keeps keys left by earlier tests out of this one.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        ACacheDataUtil.getInstance().saveStringData("user_phone", "13800000000");
    }

    private void loadNotices() {
        new UtilsPresenter().getActivityNotice(new DataRequestCallBack<List<ActivityNoticeEntity>>() {
            @Override
            public void onSuccessful(List<ActivityNoticeEntity> list) {
                notices.set(list);
            }

            @Override
            public void onFailed(String message) {
                failure.set(message);
            }
        });
    }

    @Test
    public void successBodyReachesTheScreenAndTheSessionTravelsInHeaders() throws Exception {
        // answer() queues one reply on the QueueDispatcher that reset() installed, so the first
        // request gets it whatever its path.
        LocalServer.answer("{\"code\":200,\"success\":true,\"message\":\"ok\","
                + "\"data\":[{\"noticeId\":\"n1\",\"noticeTitle\":\"开课通知\",\"linkType\":\"2\"}]}");
        loadNotices();
        // Stops on either outcome, so a failure ends the wait instead of running for ten seconds.
        LocalServer.waitFor(() -> notices.get() != null || failure.get() != null);

        assertEquals(1, notices.get().size());
        assertEquals("开课通知", notices.get().get(0).getNoticeTitle());
        // reset() drained the requests recorded before this test. This take waits up to ten
        // seconds.
        RecordedRequest request = LocalServer.takeRequest();
        assertEquals("/source-gateway/utils/notice/noReadNotice", request.getPath());
        // The token, member id and phone number saved in signIn travel as the satoken, memberId
        // and phoneNum headers.
        assertEquals("token-1", request.getHeader("satoken"));
        assertEquals("m-7", request.getHeader("memberId"));
        assertEquals("13800000000", request.getHeader("phoneNum"));
    }
}
