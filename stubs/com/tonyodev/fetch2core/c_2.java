// Stand-in for Fetch's downloader interface (renamed c_2): opens a GET of a url.
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface c_2 {
    Response execute(String url) throws IOException;

    // An open response; the caller closes it.
    interface Response extends Closeable {
        int code();

        // -1 when unknown
        long contentLength();

        InputStream byteStream() throws IOException;
    }
}
