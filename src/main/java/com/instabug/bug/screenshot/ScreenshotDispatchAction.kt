/*
 * When invoked, ScreenshotDispatchAction posts an InspectionDoneTask to the main thread for its
 * handler and capture. This is the last step of the chain started by ScreenshotListHandler.
 */
package com.instabug.bug.screenshot

import app.viewhierarchy.task.InspectionDoneTask
import app.attachment.model.AttachmentItem
import app.viewhierarchy.task.ViewHierarchyInspector
import threading.BackgroundExecutor

class ScreenshotDispatchAction(
    private val handler: ViewHierarchyInspector,
    private val capture: AttachmentItem,
) : () -> Unit {

    override operator fun invoke() {
        BackgroundExecutor
            .runOnMainThread(
                InspectionDoneTask(
                    handler,
                    capture,
                ),
            )
    }
}
