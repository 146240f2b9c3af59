// Stand-in for the RTC engine's native observer handles (org.jaltavia.webrtc.sdk.NativeObserverHold), as
// the in-tree VloudClient and VloudStreamImp read them.
package org.jaltavia.webrtc.sdk;

class NativeObserverHold {
    Long[] nativeObservers;

    NativeObserverHold(Long[] nativeObservers) {
        this.nativeObservers = nativeObservers;
    }
}
