/*
 * Result callback for sending a peer message. On success it runs the optional onSent hook. On
 * failure it logs the same analytics event name as channel sends, told apart only by type_message
 * set to peer, and only when remote config enables audio_logs.
 */
package app.lantaren.rtm

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class PeerMessageCallback(
        val onSent: (() -> Unit)?
) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        onSent?.invoke()
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        errorInfo.let {
            val params = Bundle().apply {
                putString("type_message", "peer")
                putString("error_code", it.errorCode.toString())
            }
            val config = FirebaseRemoteConfig.getInstance()
            if (config.getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_send_rtm_error", params)
            }
        }
    }
}
