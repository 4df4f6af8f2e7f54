// Stand-in for OkHttp's client (renamed g.x): wraps okhttp3.OkHttpClient.
package g;

import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;

public class x {
    private final OkHttpClient client;

    x(OkHttpClient client) {
        this.client = client;
    }

    // newCall(request)
    public e u(a0 request) {
        return new e(client.newCall(request.request));
    }

    // OkHttpClient.Builder.
    public static class b_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // connectTimeout
        public b_2 d(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        // readTimeout
        public b_2 h(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        // writeTimeout
        public b_2 k(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        // callTimeout
        public b_2 c(long timeout, TimeUnit unit) {
            builder.callTimeout(timeout, unit);
            return this;
        }

        // followRedirects
        public b_2 f(boolean follow) {
            builder.followRedirects(follow);
            return this;
        }

        // followSslRedirects
        public b_2 g(boolean follow) {
            builder.followSslRedirects(follow);
            return this;
        }

        // sslSocketFactory
        public b_2 j(SSLSocketFactory factory, X509TrustManager trustManager) {
            builder.sslSocketFactory(factory, trustManager);
            return this;
        }

        // build()
        public x a() {
            return new x(builder.build());
        }
    }
}
