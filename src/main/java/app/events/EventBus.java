package app.events;

import app.sdk.core.base.common.BaseHolder;
import app.session.model.CaptureResult2;

/**
 * The results of the screen captures that ScreenshotCaptureService makes (code 0 with the bitmap,
 * code 1 with the error); ScreenshotCapturer hears them.
 */
public final class EventBus extends BaseHolder<CaptureResult2> {
    private static final EventBus instance = new EventBus();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(CaptureResult2 result) {
        subject.onNext(result);
    }
}
