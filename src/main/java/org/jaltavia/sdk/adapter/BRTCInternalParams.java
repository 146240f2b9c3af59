/*
 * Extends the public room parameters with internal connection, loss, retry, reporting and service
 * settings. It copies app, room, user and sign from a caller's params object and gives several
 * tuning fields fixed starting values.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;

import org.jaltavia.sdk.BRTCDef;

public class BRTCInternalParams extends BRTCDef.BRTCParams {
    public Context context;

    public int tAppId;
    public String userAppId;
    public String userSign;
    public String token;
    public String callId;

    public int videoLoss ;
    public int audioLoss;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval;
    public int retryTimes;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoFrameRate;
    public float audioRedundancy;
    public int reportInterval;
    public boolean isSpeedConnect;
    public String services;
    public String apiUrl;
    public String proxyInfoReqUri;
    public String collectionUri;
    public long timestampDiff;
    public String extraParams;

    /**
     * The four identity fields come from the given object, which must be non-null. Only loss,
     * frame-rate, interval and retry fields get defaults here. Context, ids, tokens, URLs, the
     * redundancy, the report interval, the timestamp offset and the flags stay at Java defaults
     * until assigned elsewhere.
     */
    BRTCInternalParams(BRTCDef.BRTCParams brtcParams) {
        super(brtcParams.appId, brtcParams.roomId, brtcParams.userId, brtcParams.sign);
        videoLoss = 30;
        audioLoss = 30;
        downVideoLoss = 30;
        downAudioLoss = 30;
        videoFrameRate = 2;
        videoInterval = 600;
        audioInterval = 200;
        retryInterval = 1;
        retryTimes = 3;
    }
}
