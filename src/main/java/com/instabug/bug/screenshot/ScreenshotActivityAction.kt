package com.instabug.bug.screenshot

import android.app.Activity
import sdk.modules.bug.screenshot.ActivityCaptureTask
import sdk.modules.bug.screenshot.ScreenshotCaptureHandler
import app.attachment.model.AttachmentItem
import threading.BackgroundExecutor

internal class ScreenshotActivityAction(
    private val handler: ScreenshotCaptureHandler,
    private val activity: Activity,
    private val capture: AttachmentItem,
) : () -> Unit {

    override operator fun invoke() {
        // Built before posting so that ActivityCaptureTask can call it. The same capture goes to
        // both the capture task and the dispatch step.
        val dispatchAction = ScreenshotDispatchAction(
            handler,
            capture,
        )

        BackgroundExecutor
            .post(
                ActivityCaptureTask(
                    capture,
                    activity,
                    dispatchAction,
                ),
            )
    }
}
