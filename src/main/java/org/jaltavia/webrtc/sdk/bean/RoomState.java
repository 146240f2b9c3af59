/*
 * Holds room-wide flags and identities, such as the mute-all switches, door and lock state,
 * password, creator and teacher ids. Every field is a boxed type initialised to null, so the
 * no-argument constructor yields a state where each value reads as unset rather than false or
 * empty.
 */
package org.jaltavia.webrtc.sdk.bean;

/**
 * 房间状态对象
 */
public class RoomState {
    public Boolean audioOff = null; // 全体静音
    public Boolean videoOff = null; // 全体禁视频
    public Boolean msgOff = null; // 全体禁提问
    public Boolean doorOpen = null; // 是否开门
    public Boolean secret = null; // 是否加密
    public String password = null; // 密码
    public String creatorId = null; // 创建者
    public String masterId = null; //课堂老师
    public Boolean lock =null; //上锁
    public Boolean selfOpenAudio =null; //自己开麦克风

    public RoomState() {
    }

    /**
     * Arguments are positional and several neighbours share a type (creatorId and masterId, lock
     * and selfOpenAudio), so swapping two of them still compiles.
     */
    public RoomState(Boolean audioOff, Boolean videoOff, Boolean msgOff, Boolean doorOpen, Boolean secret, String password, String creatorId,String masterId,Boolean lock,Boolean selfOpenAudio) {
        this.audioOff = audioOff;
        this.videoOff = videoOff;
        this.msgOff = msgOff;
        this.doorOpen = doorOpen;
        this.secret = secret;
        this.password = password;
        this.creatorId = creatorId;
        this.masterId = masterId;
        this.lock = lock;
        this.selfOpenAudio = selfOpenAudio;
    }

    /**
     * Like every Boolean getter here, this may return null; unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean getAudioOff() {
        return audioOff;
    }

    public Boolean getVideoOff() {
        return videoOff;
    }

    public Boolean getMsgOff() {
        return msgOff;
    }

    public Boolean getDoorOpen() {
        return doorOpen;
    }

    public Boolean getSecret() {
        return secret;
    }

    public String getPassword() {
        return password;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getMasterId() {
        return masterId;
    }

    public Boolean getLock() {
        return lock;
    }

    public Boolean getSelfOpenAudio() {
        return selfOpenAudio;
    }
}
