/*
 * Callbacks for a download's start, pause, completion and error, each given the DownloadItem
 * concerned.
 */
package com.bridaria.bdownloader.listener;

import com.bridaria.bdownloader.DownloadItem;

public interface DownloadListener {
    void onStart(DownloadItem item);
    void onPause(DownloadItem item);
    void onComplete(DownloadItem item);
    void onError(DownloadItem item);
}
