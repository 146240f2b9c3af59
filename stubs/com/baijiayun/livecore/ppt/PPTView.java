// Stand-in for the live SDK's slide view (com.baijiayun.livecore.ppt.PPTView): a plain frame that keeps its
// settings and reports itself attached to the room on the next main-loop turn; no slides are drawn.
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;

public class PPTView extends FrameLayout {

    public interface PPTStatusListener {
        void onPPTViewAttached();

        void onPageChange(LPAnimPPTPageChangeEndModel model, String docHashId);

        void onH5PageCountChange(String docHashId, int pageCount);
    }

    private LiveRoom liveRoom;
    private PPTStatusListener statusListener;
    private LPConstants.LPPPTShowWay showWay = LPConstants.LPPPTShowWay.SHOW_COVERED;
    private LPConstants.PPTEditMode editMode = LPConstants.PPTEditMode.Normal;
    private boolean animPPTAuth;
    private boolean touchAble;
    private boolean flingEnable;

    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        post(() -> {
            if (statusListener != null && this.liveRoom == liveRoom) statusListener.onPPTViewAttached();
        });
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public void setPPTStatusListener(PPTStatusListener listener) {
        this.statusListener = listener;
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        this.showWay = showWay;
    }

    public void setPPTBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAnimPPTAuth(boolean auth) {
        this.animPPTAuth = auth;
    }

    public void changeTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setPPTEditMode(LPConstants.PPTEditMode mode) {
        this.editMode = mode;
    }

    public void setFlingEnable(boolean flingEnable) {
        this.flingEnable = flingEnable;
    }
}
