// Stand-in for GSYVideoPlayer's progress listener (com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener):
// progress in percent, positions in milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
