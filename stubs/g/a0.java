// Stand-in for OkHttp's request (renamed g.a0): wraps okhttp3.Request.
package g;

import okhttp3.Request;

public class a0 {
    final Request request;

    a0(Request request) {
        this.request = request;
    }

    // Request.Builder.
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        // url(String)
        public a_2 j(String url) {
            builder.url(url);
            return this;
        }

        // get()
        public a_2 d() {
            builder.get();
            return this;
        }

        // post(body)
        public a_2 h(b0 body) {
            builder.post(body.body);
            return this;
        }

        // header(name, value)
        public a_2 a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        // build()
        public a0 b() {
            return new a0(builder.build());
        }
    }
}
