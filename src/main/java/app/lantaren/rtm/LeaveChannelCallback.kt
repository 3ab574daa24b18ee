/*
 * Logs the outcome of leaving an RTM channel, adding the SDK's error description on failure; no
 * other state changes.
 */
package app.lantaren.rtm

import android.util.Log
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LeaveChannelCallback : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        Log.d("RTM LEAVE: ", "leave success")
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        Log.d("RTM LEAVE: ", "leave fail : ${errorInfo.errorDescription}")
    }
}
