// Stand-in for NotificationCompat: its Builder wraps android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_LOW = Notification.PRIORITY_LOW;
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;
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

        public Builder(Context context, String channelId) {
            // This platform constructor needs API 26, unlike NotificationCompat.Builder, which
            // also runs on older releases.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentInfo(CharSequence info) {
            builder.setContentInfo(info);
            return this;
        }

        public Builder setTicker(CharSequence text) {
            builder.setTicker(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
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

        public Builder setOnlyAlertOnce(boolean onlyOnce) {
            builder.setOnlyAlertOnce(onlyOnce);
            return this;
        }

        public Builder setGroupSummary(boolean isGroupSummary) {
            builder.setGroupSummary(isGroupSummary);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setChannelId(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Builder setGroup(String group) {
            builder.setGroup(group);
            return this;
        }

        public Builder addAction(Action action) {
            builder.addAction(action.action);
            return this;
        }

        // a new Notification each time, as NotificationCompat does (the platform builder reuses one)
        public Notification build() {
            return builder.build().clone();
        }
    }
}
