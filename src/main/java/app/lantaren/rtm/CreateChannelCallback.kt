/*
 * Callback for the RTM login. On success it creates the named channel with a ChannelListener,
 * stores it on the manager and joins it, and onJoined runs once the join succeeds. On failure it
 * logs and shows a long toast.
 */
package app.lantaren.rtm

import android.util.Log
import android.widget.Toast
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class CreateChannelCallback (
        val channelName: String?,
        val manager: RtmManager,
        val onJoined: (() -> Unit)
) : ResultCallback<Void> {
    override fun onFailure(error: ErrorInfo) {
        Log.d("RTM CONNECTED: ","login failed")
        Toast.makeText(manager.context,"ERROR", Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(responseInfo: Void?) {
        Log.d("RTM CONNECTED: ", "login success")
        // With a null channelName the login completes but no channel is created or joined, so
        // onJoined never runs.
        channelName?.let { channel ->
            manager.channel = manager.mRtmClient.createChannel(channel, ChannelListener(manager))
            manager.channel?.join(
                // join the channel after created if no error.
                JoinChannelCallback(onJoined)
            )
        }
    }
}
