// Stand-in for OkHttp's response body (g.d0): wraps okhttp3.ResponseBody.
package g;

import java.io.IOException;
import java.io.InputStream;
import okhttp3.ResponseBody;

public class d0 {
    private final ResponseBody body;

    d0(ResponseBody body) {
        this.body = body;
    }

    // string()
    public String n() throws IOException {
        return body.string();
    }

    // Used by the Fetch downloader c.c.a.a_2.
    public InputStream byteStream() {
        return body.byteStream();
    }

    public long contentLength() {
        return body.contentLength();
    }
}
