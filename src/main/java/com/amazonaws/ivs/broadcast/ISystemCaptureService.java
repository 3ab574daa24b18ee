package com.amazonaws.ivs.broadcast;

import android.app.Notification;
import android.content.Context;

/**
 * Exposes methods necessary for interaction with a system service
 */
public interface ISystemCaptureService {
    Context getContext();
    void prepare(Session session, Notification notification);
}
