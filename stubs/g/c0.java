// Stand-in for OkHttp's response (renamed g.c0): wraps okhttp3.Response.
package g;

import okhttp3.Response;

public class c0 {
    private final Response response;

    c0(Response response) {
        this.response = response;
    }

    // code()
    public int d() {
        return response.code();
    }

    // header(name)
    public String h(String name) {
        return response.header(name);
    }

    // headers()
    public u k() {
        return new u(response.headers());
    }

    // body()
    public d0 a() {
        return new d0(response.body());
    }

    public void close() {
        response.close();
    }
}
