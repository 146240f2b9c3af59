/*
 * Sits between the stream and an optional delegate, relaying each stream callback while holding
 * observerLock so setObserver cannot change the delegate during a forward. onStreamFailed is the
 * one callback that filters its input: it checks the stream and the error code before any locking
 * and forwards only one code, logging another. Every other callback is passed through unchanged
 * whenever a delegate is set.
 */
package org.jaltavia.webrtc.sdk;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

/**
 * Forwards stream callbacks to an optional delegate; forwards are skipped while none is set,
 * since the field starts null.
 */
public class DefaultVloudStreamObserver extends VloudStreamObserver {

    private final static String TAG = "DefaultStreamObserver";
    /**
     * Set only through setObserver; passing null there stops forwarding again.
     */
    private VloudStreamObserver observer = null;
    /**
     * Shared by setObserver and every forward, so the null check and the call see the same
     * delegate.
     */
    private final Object observerLock = new Object();

    /**
     * Package-private; blocks until any forward running on another thread returns, so no callback
     * is split between the old and new delegate.
     */
    void setObserver(VloudStreamObserver observer) {
        synchronized (observerLock) {
            this.observer = observer;
        }
    }

    @Override
    public void onVideoTrackAdded(VloudStream vloudStream) {
        // The delegate runs inside the lock, so forwards from different threads reach it one at a
        // time, and a slow delegate delays the rest.
        synchronized (observerLock) {
            if (observer != null) {
                observer.onVideoTrackAdded(vloudStream);
            }
        }
    }

    @Override
    public void onVideoTrackRemoved(VloudStream vloudStream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onVideoTrackRemoved(vloudStream);
            }
        }
    }

    @Override
    public void onAudioTrackAdded(VloudStream vloudStream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAudioTrackAdded(vloudStream);
            }
        }
    }

    @Override
    public void onAudioTrackRemoved(VloudStream vloudStream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAudioTrackRemoved(vloudStream);
            }
        }
    }

    @Override
    public void onStreamAVStateChange(VloudStream vloudStream, boolean isAudioEnabled, boolean isVideoEnabled) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamAVStateChange(vloudStream, isAudioEnabled, isVideoEnabled);
            }
        }
    }

    @Override
    public void onStreamConnectionChange(VloudStream vloudStream, VloudStreamImp.ConnectionState state) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamConnectionChange(vloudStream, state);
            }
        }
    }

    @Override
    public void onStreamReport(VloudStream vloudStream, VloudStatsReport statsReport) {
        // Reports are passed by reference, so the delegate sees the same VloudStatsReport object
        // the stream produced.
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamReport(vloudStream, statsReport);
            }
        }
    }

    @Override
    public void onStreamStateChange(VloudStream vloudStream, VloudStreamImp.StreamState state) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamStateChange(vloudStream, state);
            }
        }
    }

    /**
     * The analyze callbacks make the same null check as the other forwards.
     */
    @Override
    public void onAnalyzeData(VloudStream stream, String data) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAnalyzeData(stream, data);
            }
        }
    }

    @Override
    public void onStartAnalyze(VloudStream stream, String userId) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStartAnalyze(stream, userId);
            }
        }
    }

    @Override
    public void onStopAnalyze(VloudStream stream, String userId) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStopAnalyze(stream, userId);
            }
        }
    }

    @Override
    public void onAnalyzeError(VloudStream stream, String error) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAnalyzeError(stream, error);
            }
        }
    }

    @Override
    public void onStreamBridgeStateChange(VloudStream vloudStream, boolean state) {
        // Relays only the bridge flag; no log line is written here.
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamBridgeStateChange(vloudStream, state);
            }
        }
    }

    /**
     * A null stream, or any code other than the two checked below, is dropped with no forward and
     * no log line.
     */
    @Override
    public void onStreamFailed(VloudStream stream, int code, String msg) {
        // Only code 2817 is forwarded; code 64769 is just logged as a warning.
        if (stream != null) {
            if (2817 == code) {
                synchronized (observerLock) {
                    if (observer != null) {
                        observer.onStreamFailed(stream, code, msg);
                    }
                }
            } else if (64769 == code) {
                // Reading getUserId is reached only after the stream null check above, and this
                // log line is written without taking the lock.
                LogUtil.w(TAG, "VldStream(" + stream.getUserId()
                        + ") warning! code: " + code
                        + ", message: " + msg);
            }
        }
    }


    @Override
    public void onRecvSEIMsg(VloudStream stream, byte[] data) {
        synchronized (observerLock) {
            if (observer != null) {
                // The SEI payload array is handed to the delegate as it came in, so any change the
                // delegate makes to its contents is visible to the caller.
                observer.onRecvSEIMsg(stream, data);
            }
        }
    }
}
