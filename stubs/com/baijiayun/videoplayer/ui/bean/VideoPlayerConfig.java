// Stand-in for the Baijiayun player UI's settings (com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig).
package com.baijiayun.videoplayer.ui.bean;

import java.io.Serializable;

public class VideoPlayerConfig implements Serializable {
    public boolean supportBackgroundAudio;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
    public String userName;
    public String userIdentity;
    public String courseId;
    public String videoId;

    public VideoPlayerConfig(boolean supportBackgroundAudio, boolean supportLooping, boolean supportBreakPointPlay,
                             String userName, String userIdentity, String courseId, String videoId) {
        this.supportBackgroundAudio = supportBackgroundAudio;
        this.supportLooping = supportLooping;
        this.supportBreakPointPlay = supportBreakPointPlay;
        this.userName = userName;
        this.userIdentity = userIdentity;
        this.courseId = courseId;
        this.videoId = videoId;
    }
}
