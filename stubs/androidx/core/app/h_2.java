// Stand-in for NotificationCompat under its renamed name h_2; d_2 is its Builder.
package androidx.core.app;

import android.content.Context;
import android.graphics.Bitmap;

public class h_2 {
    public static class d_2 extends NotificationCompat.Builder {
        public d_2(Context context, String channelId) {
            super(context, channelId);
        }

        // setLargeIcon
        public d_2 r(Bitmap icon) {
            setLargeIcon(icon);
            return this;
        }

        // setProgress
        public d_2 v(int max, int progress, boolean indeterminate) {
            setProgress(max, progress, indeterminate);
            return this;
        }
    }
}
