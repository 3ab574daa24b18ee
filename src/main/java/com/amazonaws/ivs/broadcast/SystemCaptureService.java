package com.amazonaws.ivs.broadcast;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * The foreground service that holds screen and system audio capture for a session. Apps extend it
 * and pass their subclass to {@link Session#createSystemCaptureSources}.
 */
public abstract class SystemCaptureService extends Service {
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public IBinder onBind(Intent intent) {
        return new SystemCaptureBinder(this);
    }

    /**
     * Puts the service in the foreground with the session's notification.
     */
    public void prepare(Session session, Notification notification) {
        if (notification == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }
}
