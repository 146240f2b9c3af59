// Stand-in for the live SDK's WebRTC fork (com.baijiayun): EGL holder. No GL here: the context is a plain token.
package com.baijiayun;

public interface EglBase {
    int[] CONFIG_PLAIN = new int[0];

    interface Context {
    }

    Context getEglBaseContext();

    /**
     * configAttributes is ignored here, and no EGL context is made, unlike WebRTC's, which builds
     * one from the attributes.
     */
    static EglBase createEgl14(int[] configAttributes) {
        return plain();
    }

    static EglBase createEgl10(int[] configAttributes) {
        return plain();
    }

    static EglBase plain() {
        final Context context = new Context() {
        };
        return () -> context;
    }
}
