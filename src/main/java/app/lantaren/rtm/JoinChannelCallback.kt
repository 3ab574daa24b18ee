/*
 * Runs the optional onJoined hook after a channel join succeeds; a failed join is ignored without
 * any log.
 */
package app.lantaren.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class JoinChannelCallback(val onJoined: (() -> Unit)?) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        onJoined?.invoke()
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
