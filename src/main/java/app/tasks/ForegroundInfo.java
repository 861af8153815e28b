/*
 * Immutable value that pairs a notification id and a foreground service type with the Notification
 * to show. Equality and hashing cover all three fields.
 */
package app.tasks;

import android.app.Notification;

import androidx.annotation.NonNull;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, @NonNull Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ForegroundInfo.class != o.getClass()) {
            return false;
        }
        ForegroundInfo that = (ForegroundInfo) o;
        if (notificationId != that.notificationId) {
            return false;
        }
        if (foregroundServiceType != that.foregroundServiceType) {
            return false;
        }
        // The two ints are compared first, so the notification's equals runs only when both ints
        // match.
        return notification.equals(that.notification);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in a fixed order with multiplier 31. For example, id 1 and type 2 give
        // 31*1+2=33 before the notification's hash is mixed in.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels use m-prefixed names that differ from the field names.
        return "ForegroundInfo{"
                + "mNotificationId=" + notificationId
                + ", mForegroundServiceType=" + foregroundServiceType
                + ", mNotification=" + notification
                + '}';
    }
}
