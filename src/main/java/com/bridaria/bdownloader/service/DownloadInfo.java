/*
 * Carries a video's file name and source URL between components, and is Serializable so it can
 * travel as an Intent extra. The four-argument constructor keeps only name and url.
 */
package com.bridaria.bdownloader.service;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    private String fileName;
    private String url;

    public DownloadInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public DownloadInfo(String id, String name,String type, String url) {
        this.fileName = name;
        this.url = url;
    }

    public void setUrl(String absolutePath) {
    }
}
