// Stand-in for Fetch's configuration and its builder.
package com.tonyodev.fetch2;

import android.content.Context;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchLogger;

public class FetchConfiguration {
    final int concurrentLimit;
    final Downloader downloader;

    FetchConfiguration(int concurrentLimit, Downloader downloader) {
        this.concurrentLimit = concurrentLimit;
        this.downloader = downloader;
    }

    public static class Builder {
        private int concurrentLimit = 1;
        private Downloader downloader = new HttpUrlConnectionDownloader(new HttpUrlConnectionDownloader.HttpUrlConnectionPreferences());

        /**
         * The context is ignored, where the real builder needs it.
         */
        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        // Logging and retry switches: the stand-in queue neither logs nor retries on its own
        // (the app retries from FetchListener.onError).
        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Builder setLogger(FetchLogger logger) {
            return this;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public Builder setAutoRetryMaxAttempts(int attempts) {
            return this;
        }

        public FetchConfiguration build() {
            // Limits below 1 become 1 here; the real builder throws on a negative limit.
            return new FetchConfiguration(Math.max(1, concurrentLimit), downloader);
        }
    }
}
