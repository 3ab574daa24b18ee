/*
 * When invoked, ScreenshotActivityAction wraps its handler and capture in a
 * ScreenshotDispatchAction. It then posts an ActivityCaptureTask to the main thread, passing that
 * action on as the task's follow-up step.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import sdk.modules.bug.screenshot.ActivityCaptureTask
import app.attachment.model.AttachmentItem
import app.viewhierarchy.task.ViewHierarchyInspector
import threading.BackgroundExecutor

internal class ScreenshotActivityAction(
    private val handler: ViewHierarchyInspector,
    private val activity: Activity,
    private val capture: AttachmentItem,
) : () -> Unit {

    override operator fun invoke() {
        val dispatchAction = ScreenshotDispatchAction(
            handler,
            capture,
        )

        // The dispatch action is only built here, not run; ActivityCaptureTask receives it as its
        // last argument.
        BackgroundExecutor
            .runOnMainThread(
                ActivityCaptureTask(
                    capture,
                    activity,
                    dispatchAction,
                ),
            )
    }
}
