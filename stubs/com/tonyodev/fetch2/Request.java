// Stand-in for Fetch's download request: url to an absolute file path.
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private String tag;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return 31 * url.hashCode() + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // One queue on any network: priority and network type change nothing.
    public void setPriority(Priority priority) {
    }

    /**
     * Ignored here, unlike Fetch, which waits for the allowed network.
     */
    public void setNetworkType(NetworkType networkType) {
    }
}
