/*
 * Binder handed to clients of SystemCaptureService: it exposes the service's application context
 * and forwards prepare, with its session and notification, to the service.
 */
package com.amazonaws.ivs.broadcast;

import android.app.Notification;
import android.content.Context;
import android.os.Binder;

public class SystemCaptureBinder extends Binder implements ISystemCaptureService {
	private final SystemCaptureService service;

	public SystemCaptureBinder(SystemCaptureService service) {
		this.service = service;
	}

	@Override
	public Context getContext() {
		return service.getApplicationContext();
	}

	@Override
	public void prepare(Session session, Notification notification) {
	    service.prepare(session, notification);
	}
}
