package com.instabug.bug.screenshot

import app.viewhierarchy.task.InspectionDoneTask
import sdk.modules.bug.screenshot.ScreenshotCaptureHandler
import app.attachment.model.AttachmentItem
import threading.BackgroundExecutor

class ScreenshotDispatchAction(
    private val handler: ScreenshotCaptureHandler,
    private val capture: AttachmentItem,
) : () -> Unit {

    /**
     * Queues an InspectionDoneTask for this capture on BackgroundExecutor and does no other work
     * itself.
     */
    override operator fun invoke() {
        BackgroundExecutor
            .post(
                InspectionDoneTask(
                    handler,
                    capture,
                ),
            )
    }
}
