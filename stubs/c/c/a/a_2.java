// Stand-in for Fetch's OkHttp downloader (renamed c.c.a.a_2): downloads through an OkHttpClient.
package c.c.a;

import com.tonyodev.fetch2core.c_2;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class a_2 implements c_2 {
    private final OkHttpClient client;

    public a_2(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response execute(String url) throws IOException {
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
