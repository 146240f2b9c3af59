// Stand-in for the live SDK's class tools (com.baijiayun.livecore.viewmodels.ToolBoxVM). No room server here:
// a started roll call is only kept.
package com.baijiayun.livecore.viewmodels;

public class ToolBoxVM {
    private int rollCallDuration;

    /** Starts a roll call that students answer within the given seconds. */
    public void startRollCall(int durationSeconds) {
        rollCallDuration = durationSeconds;
    }
}
