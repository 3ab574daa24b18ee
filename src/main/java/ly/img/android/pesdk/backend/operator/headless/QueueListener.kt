package ly.img.android.pesdk.backend.operator.headless

import unnamed.LockedList

/**
 * Told about the headless renderer queue's events; each event it is not given does nothing.
 */
open class QueueListener(
    val onDone: () -> Unit = OnDoneAction,
    val onJobDone: (RenderJob) -> Unit = OnJobDoneAction,
    val onJobError: (RenderJob, Throwable) -> Unit = OnJobErrorAction,
    val onJobProgressChanged: (RenderJob) -> Unit = OnJobProgressChangedAction,
    val onJobListChanged: (LockedList<RenderJob>) -> Unit = OnJobListChangedAction
)
