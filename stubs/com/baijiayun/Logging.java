// Stand-in for the live SDK's WebRTC fork (com.baijiayun): log severities of the engine.
package com.baijiayun;

public class Logging {
    public enum Severity {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }
}
