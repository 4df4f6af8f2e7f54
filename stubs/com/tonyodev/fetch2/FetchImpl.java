// Stand-in for the Fetch instance (the library's FetchImpl): a small queue downloading each Request.url to
// Request.file on background threads through the configured downloader; listeners are called on the main
// thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

class FetchImpl implements Fetch {
    private final Downloader downloader;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private volatile boolean closed;

    FetchImpl(FetchConfiguration config) {
        downloader = config.downloader;
        executor = Executors.newFixedThreadPool(config.concurrentLimit, r -> {
            Thread t = new Thread(r, "fetch-download");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public void enqueue(final Request request, final Func<Request> func, final Func<Error> func2) {
        if (closed) {
            final Error error = Error.FETCH_INSTANCE_IS_CLOSED.with(new IllegalStateException("Fetch is closed"));
            handler.post(() -> func2.call(error));
            return;
        }
        // The same url and file already queued or running: accepted, not downloaded twice.
        Download old = downloads.get(request.getId());
        if (old != null && (old.getStatus() == Status.QUEUED || old.getStatus() == Status.DOWNLOADING)) {
            handler.post(() -> func.call(request));
            return;
        }
        final Download d = new Download(request, Status.QUEUED);
        downloads.put(d.getId(), d);
        handler.post(() -> func.call(request));
        tell(d, (l, s) -> l.onAdded(s));
        submit(d);
    }

    @Override
    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    @Override
    public void cancel(int id) {
        final Download d = downloads.get(id);
        if (d != null && (d.move(Status.QUEUED, Status.CANCELLED) || d.move(Status.DOWNLOADING, Status.CANCELLED))) {
            tell(d, (l, s) -> l.onCancelled(s));
        }
    }

    @Override
    public void resume(int id) {
        final Download d = downloads.get(id);
        // Only a failed download goes back to the queue here, unlike Fetch, where resume acts on
        // paused downloads and failed ones are restarted through retry.
        if (!closed && d != null && d.move(Status.FAILED, Status.QUEUED)) {
            tell(d, (l, s) -> l.onResumed(s));
            submit(d);
        }
    }

    // The queue already runs from creation, so nothing to do.
    @Override
    public void D() {
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        executor.shutdownNow();
    }

    private void submit(final Download d) {
        // This stub never waits for a network, so waitingOnNetwork is always false and
        // onWaitingNetwork is never called, unlike Fetch, which holds downloads until the allowed
        // network is available.
        tell(d, (l, s) -> l.onQueued(s, false));
        executor.execute(() -> run(d));
    }

    // Calls each listener on the main thread with the download's state of now.
    private void tell(Download download, final BiConsumer<FetchListener, Download> call) {
        final Download d = download.snapshot();
        handler.post(() -> {
            if (closed) return;
            for (FetchListener l : listeners) call.accept(l, d);
        });
    }

    private void run(final Download d) {
        if (closed || !d.move(Status.QUEUED, Status.DOWNLOADING)) return;
        d.progress = -1;
        tell(d, (l, s) -> l.onStarted(s, Collections.<DownloadBlock>emptyList(), 1));
        Error error = null;
        try (Downloader.Response response = downloader.execute(d.getUrl())) {
            int code = response.code();
            if (code < 200 || code > 299) {
                error = code == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
                throw new IOException("HTTP " + code + " for " + d.getUrl());
            }
            long total = response.contentLength();
            File file = new File(d.getFile());
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            long start = System.currentTimeMillis();
            long done = 0;
            long reported = 0;
            try (InputStream in = response.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (closed || d.getStatus() != Status.DOWNLOADING) return;
                    out.write(buf, 0, n);
                    done += n;
                    int pct = total > 0 ? (int) (done * 100 / total) : -1;
                    // Progress is reported at each further 10 percent, or each 262144 bytes when
                    // the length is unknown, unlike Fetch, which reports on a time interval set in
                    // its configuration.
                    if (total > 0 ? pct >= d.progress + 10 : done >= reported + 262144) {
                        d.progress = pct;
                        reported = done;
                        final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        final long eta = total > 0 && speed > 0 ? (total - done) * 1000 / speed : -1;
                        tell(d, (l, s) -> l.onProgress(s, eta, speed));
                    }
                }
            }
            if (d.progress != 100) {
                d.progress = 100;
                tell(d, (l, s) -> l.onProgress(s, 0, 0));
            }
            if (d.move(Status.DOWNLOADING, Status.COMPLETED)) tell(d, (l, s) -> l.onCompleted(s));
        } catch (Throwable t) {
            if (error == null) error = errorOf(t);
            final Error e = error.with(t);
            if (!closed && d.move(Status.DOWNLOADING, Status.FAILED)) tell(d, (l, s) -> l.onError(s, e, t));
        }
    }

    private static Error errorOf(Throwable t) {
        String msg = String.valueOf(t.getMessage());
        if (msg.contains("ENOSPC") || msg.contains("No space left")) return Error.NO_STORAGE_SPACE;
        if (t instanceof SecurityException || msg.contains("EACCES")) return Error.WRITE_PERMISSION_DENIED;
        if (t instanceof FileNotFoundException) return Error.FILE_NOT_CREATED;
        if (t instanceof SocketTimeoutException) return Error.CONNECTION_TIMED_OUT;
        return Error.UNKNOWN;
    }
}
