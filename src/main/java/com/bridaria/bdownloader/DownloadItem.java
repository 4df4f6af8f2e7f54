/*
 * Serializable holder for one download's file name, URL, display name, description, MIME type and
 * local file path. Some fields are public and set directly, while the others go through accessors.
 */
package com.bridaria.bdownloader;

import java.io.Serializable;

public class DownloadItem implements Serializable {
    public String fileName;
    public String url;
    private String name;
    private String description;
    public String mimeType;
    String filePath;

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setSize(String size) {
    }
}
