// Stand-in for Fetch's HttpURLConnection downloader (renamed m) and its settings.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.c_2;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class m implements c_2 {
    private final a_2 prefs;

    public m(a_2 prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response execute(String url) throws IOException {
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

    // HttpUrlConnection preferences (milliseconds).
    public static class a_2 {
        private int readTimeout = 20000;
        private int connectTimeout = 15000;

        // read timeout
        public a_2 f(int millis) {
            readTimeout = millis;
            return this;
        }

        // connect timeout
        public a_2 g(int millis) {
            connectTimeout = millis;
            return this;
        }
    }
}
