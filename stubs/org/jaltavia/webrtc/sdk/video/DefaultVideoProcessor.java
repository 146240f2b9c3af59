// Stand-in for the RTC engine's processor chain (org.jaltavia.webrtc.sdk.video.DefaultVideoProcessor): the
// processors local frames pass through, in the order added.
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoProcessor;

import java.util.ArrayList;
import java.util.List;

public class DefaultVideoProcessor implements VideoProcessor {
    private final List<VideoProcessor> processors = new ArrayList<>();

    public synchronized void addProcessor(VideoProcessor processor) {
        if (processor != null) {
            processors.add(processor);
        }
    }

    public synchronized void clearProcessor() {
        processors.clear();
    }
}
