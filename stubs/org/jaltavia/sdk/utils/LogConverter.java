// Stand-in for the RTC SDK's log level mapping (org.jaltavia.sdk.utils.LogConverter): SDK levels to the
// log utility's android.util.Log priorities and to engine severities.
package org.jaltavia.sdk.utils;

import android.util.Log;

import com.baijiayun.Logging;

import org.jaltavia.sdk.BRTCDef;

public class LogConverter {
    public static int convertToLogUtilLogLevel(BRTCDef.BRTCLogLevel level) {
        switch (level) {
            case BRTCLogLevelVerbose:
                return Log.VERBOSE;
            case BRTCLogLevelDebug:
                return Log.DEBUG;
            case BRTCLogLevelInfo:
                return Log.INFO;
            case BRTCLogLevelWarn:
                return Log.WARN;
            case BRTCLogLevelError:
                return Log.ERROR;
            default:
                return Log.ASSERT + 1;
        }
    }

    /** 0 verbose ... 5 none; out of range gives info. */
    public static BRTCDef.BRTCLogLevel convertIntToBRTCLogLevel(int level) {
        BRTCDef.BRTCLogLevel[] levels = BRTCDef.BRTCLogLevel.values();
        return level >= 0 && level < levels.length ? levels[level] : BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
    }

    /** Whether an engine line of this severity passes the SDK level. */
    public static boolean compareLogLevel(BRTCDef.BRTCLogLevel level, Logging.Severity severity) {
        int rank;
        switch (severity) {
            case LS_VERBOSE:
                rank = BRTCDef.BRTCLogLevel.BRTCLogLevelVerbose.ordinal();
                break;
            case LS_INFO:
                rank = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo.ordinal();
                break;
            case LS_WARNING:
                rank = BRTCDef.BRTCLogLevel.BRTCLogLevelWarn.ordinal();
                break;
            case LS_ERROR:
                rank = BRTCDef.BRTCLogLevel.BRTCLogLevelError.ordinal();
                break;
            default:
                return false;
        }
        return level != BRTCDef.BRTCLogLevel.BRTCLogLevelNone && rank >= level.ordinal();
    }
}
