/*
 * Mutable holder for a single file path string.
 */
package com.galtelor.onlinecourse.course;

public class FileModel {
    String Path;

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }
}
