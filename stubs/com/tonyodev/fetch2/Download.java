// Stand-in for Fetch's download record: the request plus status and progress.
package com.tonyodev.fetch2;

/**
 * A class here, where Fetch's Download is an interface; it lacks getError and byte counts.
 */
public class Download {
    private final Request request;
    private volatile Status status;
    volatile int progress = -1;

    Download(Request request, Status status) {
        this.request = request;
        this.status = status;
    }

    // The state at this moment, for the listeners.
    Download snapshot() {
        Download d = new Download(request, status);
        d.progress = progress;
        return d;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public String getTag() {
        return request.getTag();
    }

    // in percent, -1 when the size is unknown
    public int getProgress() {
        return progress;
    }

    public Status getStatus() {
        return status;
    }

    synchronized boolean move(Status from, Status to) {
        if (status != from) return false;
        status = to;
        return true;
    }
}
