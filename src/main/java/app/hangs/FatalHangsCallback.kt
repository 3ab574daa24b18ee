/*
 * Handles the reply to sending one fatal hang: on success it records the returned id, sets state
 * 2, saves the hang and clears it through the manager; on a rate limit it passes the hang to the
 * manager's report.
 */
package app.hangs

import app.hangs.model.FatalHang
import app.media2.CoreUtils
import app.sdk.core.network.request.Request2.RequestCallback
import app.session.SessionTracker
import com.instabug.library.networkv2.RateLimitedException
import kotlin.jvm.internal.Ref

internal class FatalHangsCallback(
    @JvmField val hang: FatalHang,
    @JvmField val manager: FatalHangsSyncManager,
    @JvmField val pendingRef: Ref.ObjectRef<Any?>
) : RequestCallback<String, Throwable> {

    public override fun onSuccess(id: String) {
        SessionTracker.getInstance().setLastTrackedTime(0L)
        hang.id = id
        hang.state = 2
        manager.store.save(hang)
        manager.clear(hang)
    }

    public override fun onError(error: Throwable) {
        if (error is RateLimitedException) {
            SessionTracker.getInstance().onRateLimited(error.b)
            manager.report(hang)
        } else {
            CoreUtils.logErrorWithThrowable(
                "FatalHangsSyncManager",
                "Failed to send fatal hang",
                error
            )
        }
        // Only the error path clears the shared pending reference; success leaves it set.
        pendingRef.element = null
    }
}
