// Stand-in for the live SDK's WebRTC fork (com.baijiayun): receiver of engine log lines.
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
