package com.taltatro.camerasdk.bean;

/**
 * One recording or picture: a file on the camera's SD card (name and size in bytes) or a local file
 * (name and path, size 0).
 */
public class RecordFile {
    public String fileName;
    public String filePath;
    public int size;

    public RecordFile(String fileName, String filePath, int size) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.size = size;
    }
}
