/*
 * Starts the screenshot chain. It receives a list of items and builds a ScreenshotActivityAction
 * from the stored handler, activity and capture. It then posts a FlatHierarchyCaptureTask to the
 * main thread with that list and the action as the follow-up step.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import app.viewhierarchy.task.FlatHierarchyCaptureTask
import app.attachment.model.AttachmentItem
import app.viewhierarchy.task.ViewHierarchyInspector
import threading.BackgroundExecutor

internal class ScreenshotListHandler(
    private val handler: ViewHierarchyInspector,
    private val activity: Activity,
    private val capture: AttachmentItem,
) : (List<AttachmentItem>) -> Unit {

    override operator fun invoke(items: List<AttachmentItem>) {
        val submit = ScreenshotActivityAction(
            handler,
            activity,
            capture,
        )

        // The items are passed exactly as received, empty lists included. The constructor's
        // capture travels only through the submit action.
        BackgroundExecutor.runOnMainThread(
            FlatHierarchyCaptureTask(
                handler,
                items,
                activity,
                submit,
            ),
        )
    }
}
