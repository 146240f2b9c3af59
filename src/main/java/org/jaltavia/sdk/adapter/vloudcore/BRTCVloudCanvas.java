/*
 * A video view that places a VloudViewRenderer inside a FrameLayout parent and applies mirror,
 * scaling, rotation and z-order changes to it. Every view change is posted to mainHandler, so
 * callers may use any thread. The renderer is initialised when the view is attached to a window
 * and released when it is detached, with a flag keeping those two calls in turn. setRenderMode and
 * setRenderRotation do nothing until setParentView has supplied a FrameLayout.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.RendererCommon;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.webrtc.sdk.VloudViewRenderer;

class BRTCVloudCanvas extends BRTCVideoView {
    private boolean horizontalMirror;
    private boolean verticalMirror;
    /**
     * Set only when setParentView receives a FrameLayout. Until then, scaling and rotation
     * requests are ignored.
     */
    private FrameLayout parentView;
    /**
     * Flipped as soon as the init or release is posted, not when it runs, so back-to-back attach
     * or detach events post at most one call each.
     */
    private boolean eglContextCreated = false;

    BRTCVloudCanvas(Context context) {
        super(context);
    }

    /**
     * Horizontal and vertical flips use separate renderer calls. Unlike scaling and rotation, this
     * runs even without a parent.
     */
    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        final VloudViewRenderer videoView = (VloudViewRenderer) view;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoView.setMirror(horizontal);
                videoView.setMirrorVertically(vertical);
                videoView.requestLayout();
            }
        });
    }

    /**
     * Only the Fill mode gives aspect-fill. Every other mode falls back to aspect-fit.
     */
    @Override
    public void setRenderMode(final BRTCDef.BRTCVideoFillMode brtcVideoFillMode) {
        if (parentView == null) {
            return;
        }
        final VloudViewRenderer videoView = (VloudViewRenderer) view;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (brtcVideoFillMode){
                    case BRTCVideoFillMode_Fill:
                        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                        break;
                    default:
                        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                        break;
                }
                videoView.requestLayout();
            }
        });
    }

    /**
     * The int is used as an ordinal into BRTCVideoRotation.values(). An out-of-range value throws
     * here, on the caller's thread, before anything is posted. The chosen angle rotates the whole
     * view through View.setRotation.
     */
    @Override
    public void setRenderRotation(int i) {
        if (parentView == null) {
            return;
        }
        final VloudViewRenderer videoView = (VloudViewRenderer) view;
        final BRTCDef.BRTCVideoRotation brtcVideoRotation = BRTCDef.BRTCVideoRotation.values()[i];
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (brtcVideoRotation){
                    case BRTCVideoRotation_0:
                        videoView.setRotation(0);
                        break;
                    case BRTCVideoRotation_90:
                        videoView.setRotation(90);
                        break;
                    case BRTCVideoRotation_180:
                        videoView.setRotation(180);
                        break;
                    case BRTCVideoRotation_270:
                        videoView.setRotation(270);
                        break;
                    default:
                        videoView.setRotation(0);
                        break;
                }
                videoView.requestLayout();
            }
        });
    }

    /**
     * The renderer is removed and re-added with its current layout params. The detach and attach
     * this causes also triggers the listener, which releases and then re-initialises the renderer.
     */
    @Override
    public void setZOrderMediaOverlay(final boolean isMediaOverlay) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VloudViewRenderer videoView = (VloudViewRenderer) view;
                videoView.setZOrderMediaOverlay(isMediaOverlay);
                parentView.removeAllViews();
                parentView.addView(videoView, videoView.getLayoutParams());
            }
        });
    }

    /**
     * Creates the renderer and ties its init and release to window attachment. It then re-applies
     * the stored mirror, fill mode and rotation; the last two are skipped if no parent is set yet.
     */
    @Override
    protected void init() {
        view = new VloudViewRenderer(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                createEglContext();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                destroyEglContext();
            }
        });

        setMirror(horizontalMirror, verticalMirror);
        setRenderMode(renderMode);
        setRenderRotation(renderRotation);
    }

    /**
     * Views that are not FrameLayouts are ignored. The renderer is added on the main thread,
     * filling the parent and centred.
     */
    void setParentView(View view) {
        if (view instanceof FrameLayout) {
            parentView = (FrameLayout) view;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER);
                    parentView.addView(BRTCVloudCanvas.this.view, layoutParams);
                }
            });

        }
    }

    /**
     * Renderer init happens on the main thread. The frame and resolution callbacks passed to it do
     * nothing.
     */
    private void createEglContext() {
        if (!eglContextCreated) {
            final VloudViewRenderer videoView = (VloudViewRenderer) view;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    videoView.init(new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {}
                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {}
                    });
                }
            });
            eglContextCreated = true;
        }
    }

    /**
     * Only releases after a matching init, so a detach without an earlier attach has no effect.
     */
    private void destroyEglContext() {
        if (eglContextCreated) {
            final VloudViewRenderer videoView = (VloudViewRenderer) view;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    videoView.release();
                }
            });
            eglContextCreated = false;
        }
    }
}
