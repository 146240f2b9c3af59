/*
 * Binds one fixed request to the retry logic of RetryableTask, using RetryPolicy.DEFAULT unless
 * given a policy; its finish(Response) does nothing, so subclasses override it to handle replies.
 */
package com.netease.nimlib.event.handler;

import com.netease.nimlib.event.request.Request;
import com.netease.nimlib.event.response.Response;

public class RequestTask extends RetryableTask {
    protected final Request request;

    public RequestTask(Request request) {
        this(request, RetryPolicy.DEFAULT);
    }

    public RequestTask(Request request, RetryPolicy policy) {
        super(policy);
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void finish(Response response) {
    }
}
