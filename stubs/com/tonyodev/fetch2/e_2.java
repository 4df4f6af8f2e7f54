// Stand-in for Fetch's configuration (renamed e_2) and its builder.
package com.tonyodev.fetch2;

import android.content.Context;
import com.tonyodev.fetch2core.c_2;
import com.tonyodev.fetch2core.f_2;

public class e_2 {
    final int concurrentLimit;
    final c_2 downloader;

    e_2(int concurrentLimit, c_2 downloader) {
        this.concurrentLimit = concurrentLimit;
        this.downloader = downloader;
    }

    // FetchConfiguration.Builder.
    public static class a_2 {
        private int concurrentLimit = 1;
        private c_2 downloader = new m(new m.a_2());

        public a_2(Context context) {
        }

        // concurrent download limit
        public a_2 e(int limit) {
            concurrentLimit = limit;
            return this;
        }

        // downloader
        public a_2 f(c_2 downloader) {
            this.downloader = downloader;
            return this;
        }

        // Logging and retry switches: the stand-in queue neither logs nor retries on its own
        // (the app retries from FetchListener.onError).
        public a_2 c(boolean enabled) {
            return this;
        }

        public a_2 g(f_2 logger) {
            return this;
        }

        public a_2 b(boolean enabled) {
            return this;
        }

        public a_2 d(int attempts) {
            return this;
        }

        // build()
        public e_2 a() {
            return new e_2(Math.max(1, concurrentLimit), downloader);
        }
    }
}
