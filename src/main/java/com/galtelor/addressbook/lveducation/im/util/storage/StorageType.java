/*
 * Names the app's storage folders. Each constant holds a relative folder name ending in a slash,
 * which StorageUtil joins under the app's storage root.
 */
package com.galtelor.addressbook.lveducation.im.util.storage;

/**
 * The app's storage folders, each with its folder name.
 */
public enum StorageType {
    TYPE_LOG("log/"),
    TYPE_TEMP("temp/"),
    TYPE_FILE("file/"),
    TYPE_IMAGE("image/");

    private final String storageDirectoryPath;

    StorageType(String storageDirectoryPath) {
        this.storageDirectoryPath = storageDirectoryPath;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
