// Stand-in for the live SDK's WebRTC fork (com.baijiayun): loads the engine's native library once.
package com.baijiayun;

public class NativeLibrary {
    private static boolean loaded;

    /** Loads through System.loadLibrary; this build ships no engine library, so it stays unloaded. */
    public static class DefaultLoader {
        public boolean load(String name) {
            try {
                System.loadLibrary(name);
                return true;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                return false;
            }
        }
    }

    public static synchronized void initialize(DefaultLoader loader, String libraryName) {
        if (!loaded) {
            loaded = loader.load(libraryName);
        }
    }

    public static synchronized boolean isLoaded() {
        return loaded;
    }
}
