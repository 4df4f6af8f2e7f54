// Stand-in for Fetch's downloader interface: opens a GET of a url.
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface Downloader {
    Response execute(String url) throws IOException;

    // An open response; the caller closes it.
    interface Response extends Closeable {
        int code();

        // -1 when unknown
        long contentLength();

        InputStream byteStream() throws IOException;
    }
}
