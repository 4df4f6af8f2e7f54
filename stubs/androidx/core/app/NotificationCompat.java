// Stand-in for NotificationCompat: its Builder (renamed setters) wraps android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;
    public static final int FLAG_AUTO_CANCEL = Notification.FLAG_AUTO_CANCEL;

    public static class Action {
        private final Notification.Action action;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            action = new Notification.Action.Builder(icon, title, intent).build();
        }
    }

    public static class Builder {
        private final Notification.Builder builder;
        private int flags;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        // setContentTitle
        public Builder l(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        // setContentText
        public Builder k(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        // setSubText
        public Builder i(CharSequence text) {
            builder.setSubText(text);
            return this;
        }

        // setTicker
        public Builder z(CharSequence text) {
            builder.setTicker(text);
            return this;
        }

        // setSmallIcon
        public Builder w(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        // setOnlyAlertOnce (set on every progress update)
        public Builder t(boolean onlyOnce) {
            builder.setOnlyAlertOnce(onlyOnce);
            return this;
        }

        // setOngoing (cleared on every new builder)
        public Builder q(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        // setSound
        public Builder x(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        // setVibrate
        public Builder A(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        // setPriority
        public Builder u(int priority) {
            builder.setPriority(priority);
            return this;
        }

        // notification flags (callers pass FLAG_* values), added to the built notification
        public Builder m(int flags) {
            this.flags = flags;
            return this;
        }

        // setAutoCancel
        public Builder g(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        // setContentIntent
        public Builder j(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        // setChannelId
        public Builder h(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        // setGroup
        public Builder p(String group) {
            builder.setGroup(group);
            return this;
        }

        // addAction
        public Builder b(Action action) {
            builder.addAction(action.action);
            return this;
        }

        // build: a new Notification each time, as NotificationCompat does (the platform builder reuses one)
        public Notification c() {
            Notification notification = builder.build().clone();
            notification.flags |= flags;
            return notification;
        }
    }
}
