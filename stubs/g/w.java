// Stand-in for OkHttp's multipart body (renamed g.w): wraps okhttp3.MultipartBody.
package g;

import okhttp3.MultipartBody;

public class w extends b0 {
    // multipart/form-data
    public static final v f = new v(MultipartBody.FORM);

    w(MultipartBody body) {
        super(body);
    }

    // MultipartBody.Builder.
    public static class a_2 {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        // setType
        public a_2 e(v type) {
            builder.setType(type.type);
            return this;
        }

        // addFormDataPart(name, value)
        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        // build()
        public w d() {
            return new w(builder.build());
        }
    }
}
