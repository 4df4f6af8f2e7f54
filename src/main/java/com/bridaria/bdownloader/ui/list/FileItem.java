/*
 * Holds one downloaded file's display title, file path and size in bytes, as read by the file list
 * rows.
 */
package com.bridaria.bdownloader.ui.list;

public class FileItem {
    private String title;
    private String path;
    private long size;

    public String getTitle() {
        return this.title;
    }


    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public FileItem() {

    }


    public FileItem(String title, long size, int price, String path) {
        this.title = title;
        this.size = size;
        this.path = path;
    }
}
