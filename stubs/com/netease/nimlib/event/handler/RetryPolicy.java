// Stand-in for the NetEase NIM SDK's retry policy (com.netease.nimlib.event.handler.RetryPolicy):
// counts the tries of one request against a limit of retries after the first send.
package com.netease.nimlib.event.handler;

public class RetryPolicy {
    /** One send and one retry. */
    public static final RetryPolicy DEFAULT = new RetryPolicy(1);

    private final int maxRetries;
    private int tries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /** A fresh copy: same limit, no tries counted yet. */
    public RetryPolicy(RetryPolicy other) {
        this(other.maxRetries);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getRetriedCount() {
        return Math.max(0, tries - 1);
    }

    /**
     * Takes one try and returns the retries left after it: 0 or more while allowed, -1 for the
     * first try past the limit, below -1 for every later one.
     */
    public int nextRetry() {
        return maxRetries - tries++;
    }
}
