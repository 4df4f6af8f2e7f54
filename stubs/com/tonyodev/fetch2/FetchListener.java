// Stand-in for Fetch's listener; called on the main thread.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;
import java.util.List;

public interface FetchListener {
    // added
    void h(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    // waiting for network
    void k(Download download);

    void onStarted(Download download, List<? extends DownloadBlock> blocks, int totalBlocks);

    void onDownloadBlockUpdated(Download download, DownloadBlock block, int totalBlocks);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    // completed
    void x(Download download);

    void onError(Download download, Error error, Throwable throwable);

    // paused
    void u(Download download);

    // resumed
    void o(Download download);

    // cancelled
    void n(Download download);

    // removed
    void q(Download download);

    // deleted
    void s(Download download);
}
