/*
 * Holds the parameters for joining a room: room and user identity, the room password, client
 * descriptors, custom token and info, and the intervals and switches for quality reporting and
 * internal retries. All fields are public and filled directly by callers; each getter returns its
 * field unchanged. The getters for room id, user id and room password have package access, so only
 * code in this package can read those values through them.
 */
package org.jaltavia.webrtc.sdk.bean;

/**
 * 房间加入配置
 */
public class JoinConfig {
    public String roomId;
    public String userId;
    public String platform;
    public String roomPassword;
    public String version;
    public String device;
    public String nickName;
    public String customToken;
    public String customInfo;
    /**
     * Boxed, so it stays null until set; isCreate then returns null, and unboxing that result into
     * a boolean throws NullPointerException.
     */
    public Boolean create;
    public String extendInfo;

    // --------------------------log report started --------------------------
    // 上行视频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int videoLoss;
    // 上行音频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int audioLoss;
    // 下行视频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int downVideoLoss;
    // 下行音频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int downAudioLoss;
    // 视频渲染fps上报间隔，单位为毫秒，0代表不上报视频fps数据
    public int videoFrameRate;
    // 视频缓冲区上报间隔，单位为毫秒，0代表不上报视频缓冲区数据
    public int videoInterval;
    // 音频缓冲区上报间隔，单位为毫秒，0代表不上报音频缓冲区数据
    public int audioInterval;
    // 内部重试间隔
    public int retryInterval;
    // 内部重试次数
    public int retryTimes;
    // 代理信息
    public String proxiesInfo;
    // 校准时间差
    public long timestampDiff;
    // 是否开启测速接口
    public boolean isSpeedConnect;
    // --------------------------log report ended --------------------------

    String getRoomId() {
        return roomId;
    }

    String getUserId() {
        return userId;
    }

    public String getPlatform() {
        return platform;
    }

    String getRoomPassword() {
        return roomPassword;
    }

    public String getVersion() {
        return version;
    }

    public String getDevice() {
        return device;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCustomToken() {
        return customToken;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public Boolean isCreate() {
        return create;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    // --------------------------log report started --------------------------
    // 上行视频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int getVideoLoss() {
        return videoLoss;
    }

    public int getAudioLoss() {
        return audioLoss;
    }

    // 下行视频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int getDownVideoLoss() {
        return downVideoLoss;
    }

    // 下行音频包统计间隔，单位为毫秒，0代表不上报实时质量统计数据
    public int getDownAudioLoss() {
        return downAudioLoss;
    }

    /**
     *  视频渲染fps上报间隔，单位为毫秒，0代表不上报视频fps数据
     */
    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public int getVideoInterval() {
        return videoInterval;
    }

    public int getAudioInterval() {
        return audioInterval;
    }

    /**
     * 获取重试间隔 毫秒为单位
     *
     * @return 重试间隔
     */
    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */
    public int getRetryTimes() {
        return retryTimes;
    }

    public String getProxiesInfo() {
        return proxiesInfo;
    }

    public long getTimestampDiff() {
        return timestampDiff;
    }

    /**
     * 获取是否开启测速接口
     *
     * @return 是否开启测速接口
     */
    public boolean isSpeedConnect() {
        return isSpeedConnect;
    }
    // --------------------------log report ended --------------------------
}
