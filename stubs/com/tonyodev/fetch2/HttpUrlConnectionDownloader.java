// Stand-in for Fetch's HttpURLConnection downloader and its preferences.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionDownloader implements Downloader {
    private final HttpUrlConnectionPreferences prefs;

    public HttpUrlConnectionDownloader(HttpUrlConnectionPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response execute(String url) throws IOException {
        // No Range header is sent, so each request fetches the file from its start, unlike Fetch,
        // which can continue partial downloads.
        final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setReadTimeout(prefs.readTimeout);
        c.setConnectTimeout(prefs.connectTimeout);
        final int code = c.getResponseCode();
        return new Response() {
            public int code() {
                return code;
            }

            public long contentLength() {
                return c.getContentLengthLong();
            }

            public InputStream byteStream() throws IOException {
                return c.getInputStream();
            }

            public void close() {
                c.disconnect();
            }
        };
    }

    // Timeouts in milliseconds.
    public static class HttpUrlConnectionPreferences {
        private int readTimeout = 20000;
        private int connectTimeout = 15000;

        public void setReadTimeout(int millis) {
            readTimeout = millis;
        }

        public void setConnectTimeout(int millis) {
            connectTimeout = millis;
        }
    }
}
