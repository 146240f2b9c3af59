/*
 * Base for tasks resent under a RetryPolicy: tryRequest makes an attempt and retryIfAllowed later
 * ones, both consulting policy.nextRetry(). Sending refreshes the request's serial id and hands
 * the task to TaskDispatcher; otherwise a 408 ErrorResponse built from the request header is
 * dispatched.
 */
package com.netease.nimlib.event.handler;

import com.netease.nimlib.event.TaskDispatcher;
import com.netease.nimlib.event.request.Request;
import com.netease.nimlib.event.response.Response;

public abstract class RetryableTask {
    private final RetryPolicy policy;
    /**
     * Set by retryIfAllowed when max retries is -1; once true, tryRequest reports 408 instead of
     * sending.
     */
    private boolean retryEnabled = false;

    public RetryableTask(RetryPolicy retryPolicy) {
        policy = retryPolicy == null ? null : new RetryPolicy(retryPolicy);
    }

    public boolean hasRetries() {
        return policy != null && policy.getMaxRetries() > 0;
    }

    public boolean hasRequest() {
        return getRequest() != null;
    }

    public int getRetryCount() {
        return policy != null ? policy.getRetriedCount() : 0;
    }

    /**
     * A nextRetry result of -1, or a set retryEnabled, reports 408; a result below -1 returns
     * false silently; any other result sends.
     */
    public boolean tryRequest() {
        if (policy == null) {
            return false;
        }

        int quotaRetries = policy.nextRetry();
        if (quotaRetries != -1 && !retryEnabled) {
            if (quotaRetries < -1) {
                return false;
            }
            return execute();
        }
        reportError((short) 408);
        return false;
    }

    public boolean retryIfAllowed() {
        if (policy == null) {
            return false;
        }
        int quotaRetries = policy.nextRetry();
        if (quotaRetries < -1) {
            return false;
        }
        if (quotaRetries == -1) {
            reportError((short) 408);
            return false;
        }
        retryEnabled = policy.getMaxRetries() == -1;
        return execute();
    }

    protected boolean execute() {
        finish(getRequest());
        return true;
    }

    public void reportError(short status) {
        Response.ErrorResponse response = Response.ErrorResponse.create(getRequest().getHeader(), status);
        TaskDispatcher.getInstance().dispatchResponse(response);
    }

    /**
     * Chosen by execute because getRequest() returns a Request; the new serial id is set before
     * dispatch.
     */
    final void finish(Request request) {
        request.getHeader().updateSerialId();
        TaskDispatcher.getInstance().execute(this);
    }

    public abstract void finish(Response response);
    public abstract Request getRequest();
}
