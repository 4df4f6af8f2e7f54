/*
 * Base class with a public listener field and a notifyListener hook whose default body does
 * nothing.
 */
package com.bridaria.bdownloader.listener;

public abstract class DownloadNotifier {
    public void notifyListener(String downloadId, boolean success){
    }

    public DownloadListener listener;
}
