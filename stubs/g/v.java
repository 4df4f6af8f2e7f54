// Stand-in for OkHttp's media type (renamed g.v): wraps okhttp3.MediaType.
package g;

import okhttp3.MediaType;

public class v {
    final MediaType type;

    v(MediaType type) {
        this.type = type;
    }

    // MediaType.get(String)
    public static v d(String type) {
        return new v(MediaType.get(type));
    }
}
