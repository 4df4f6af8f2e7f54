// Stand-in for OkHttp's headers (g.u): wraps okhttp3.Headers.
package g;

import java.util.Set;
import okhttp3.Headers;

public class u {
    private final Headers headers;

    u(Headers headers) {
        this.headers = headers;
    }

    // names(), case-insensitive
    public Set<String> f() {
        return headers.names();
    }
}
