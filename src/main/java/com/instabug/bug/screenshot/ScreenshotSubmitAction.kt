/*
 * When invoked, ScreenshotSubmitAction posts a FlatHierarchyCaptureTask to the main thread for
 * every screenshot except the first. It passes onComplete as that task's follow-up step.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import app.viewhierarchy.task.FlatHierarchyCaptureTask
import app.attachment.model.AttachmentItem
import app.viewhierarchy.task.ViewHierarchyInspector
import threading.BackgroundExecutor

internal class ScreenshotSubmitAction(
    private val handler: ViewHierarchyInspector,
    private val activity: Activity,
    private val screenshots: List<AttachmentItem>,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        // Everything after the first item is passed on
        val tasks = screenshots.subList(1, screenshots.size)

        BackgroundExecutor.runOnMainThread(
            FlatHierarchyCaptureTask(
                handler,
                tasks,
                activity,
                onComplete,
            ),
        )
    }
}
