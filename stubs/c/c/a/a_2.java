// Stand-in for Fetch's OkHttp downloader (renamed c.c.a.a_2): downloads through the g.x client.
package c.c.a;

import com.tonyodev.fetch2core.c_2;
import g.a0;
import g.c0;
import g.x;
import java.io.IOException;
import java.io.InputStream;

public class a_2 implements c_2 {
    private final x client;

    public a_2(x client) {
        this.client = client;
    }

    @Override
    public Response execute(String url) throws IOException {
        final c0 response = client.u(new a0.a_2().j(url).d().b()).execute();
        return new Response() {
            public int code() {
                return response.d();
            }

            public long contentLength() {
                return response.a().contentLength();
            }

            public InputStream byteStream() {
                return response.a().byteStream();
            }

            public void close() {
                response.close();
            }
        };
    }
}
