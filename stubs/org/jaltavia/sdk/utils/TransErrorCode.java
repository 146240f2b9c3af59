// Stand-in for the RTC SDK's error code mapping (org.jaltavia.sdk.utils.TransErrorCode). The engine's own
// table is not here: a failure code is reported as it came.
package org.jaltavia.sdk.utils;

public class TransErrorCode {
    public static int TranErrorCodeFromFailedCode(int failedCode) {
        return failedCode;
    }
}
