// Stand-in for the RTC SDK's error-report fields (org.jaltavia.sdk.adapter.BRTCReportParams), read by the
// in-tree BRTCReport.
package org.jaltavia.sdk.adapter;

public class BRTCReportParams {
    public int appId;
    public String roomId;
    public String userId;
    public String rtcType;
    public String sig;
    public int errCode;
    public String errMsg;
}
