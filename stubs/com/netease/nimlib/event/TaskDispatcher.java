// Stand-in for the NetEase NIM SDK's request dispatcher (com.netease.nimlib.event.TaskDispatcher):
// keeps each executed task until the response with its serial id is dispatched, then finishes it.
// No link to the vendor's server exists here, so only responses made on this side arrive.
package com.netease.nimlib.event;

import com.netease.nimlib.event.handler.RetryableTask;
import com.netease.nimlib.event.response.Response;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final Map<Short, RetryableTask> pending = new ConcurrentHashMap<>();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void execute(RetryableTask task) {
        if (task != null && task.hasRequest()) {
            pending.put(task.getRequest().getHeader().getSerialId(), task);
        }
    }

    public void dispatchResponse(Response response) {
        if (response == null || response.getHeader() == null) {
            return;
        }
        RetryableTask task = pending.remove(response.getHeader().getSerialId());
        if (task != null) {
            task.finish(response);
        }
    }
}
