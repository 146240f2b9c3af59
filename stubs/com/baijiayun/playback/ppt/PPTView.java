// Stand-in for the replay SDK's slide view (com.baijiayun.playback.ppt.PPTView): a plain frame that keeps
// the room it is attached to; no slides are drawn.
package com.baijiayun.playback.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.playback.PBRoom;

public class PPTView extends FrameLayout {
    private PBRoom room;

    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachRoom(PBRoom room) {
        this.room = room;
    }

    public PBRoom getRoom() {
        return room;
    }
}
