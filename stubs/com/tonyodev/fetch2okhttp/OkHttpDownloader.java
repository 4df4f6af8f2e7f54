// Stand-in for Fetch's OkHttp downloader: downloads through an OkHttpClient.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response execute(String url) throws IOException {
        // Requests the whole body with no Range header, unlike Fetch, which can continue a partial
        // file.
        final okhttp3.Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        return new Response() {
            public int code() {
                return response.code();
            }

            public long contentLength() {
                return response.body().contentLength();
            }

            public InputStream byteStream() {
                return response.body().byteStream();
            }

            public void close() {
                response.close();
            }
        };
    }
}
