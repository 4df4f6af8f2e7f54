// Stand-in for OkHttp's request body (g.b0): wraps okhttp3.RequestBody.
package g;

import okhttp3.RequestBody;

public class b0 {
    final RequestBody body;

    b0(RequestBody body) {
        this.body = body;
    }
}
