// Stand-in for OkHttp's call (g.e): wraps okhttp3.Call.
package g;

import java.io.IOException;
import okhttp3.Call;

public class e {
    private final Call call;

    e(Call call) {
        this.call = call;
    }

    public c0 execute() throws IOException {
        return new c0(call.execute());
    }
}
