// Stand-in for the NetEase NIM SDK's storage kinds (com.netease.nimlib.util.storage.StorageType).
package com.netease.nimlib.util.storage;

public enum StorageType {
    TYPE_LOG("log");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
