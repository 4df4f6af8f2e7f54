// Stand-in for Fetch's public interface; Fetch.Impl.getInstance builds the queue (FetchImpl).
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

public interface Fetch {
    // Queues request; func gets it on acceptance, func2 an Error when refused.
    void enqueue(Request request, Func<Request> func, Func<Error> func2);

    void addListener(FetchListener listener);

    // Stops the transfer; the partial file stays.
    void cancel(int id);

    // Of a failed download: it starts again from the beginning.
    void resume(int id);

    // Called when the service starts (real name not known).
    void D();

    boolean isClosed();

    // Stops the queue: running transfers end and no more callbacks are made.
    void close();

    // The companion Fetch.Impl.
    class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
