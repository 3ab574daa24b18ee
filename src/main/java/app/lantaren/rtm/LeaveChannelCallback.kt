package app.lantaren.rtm

import android.util.Log
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Only logs the outcome of leaving; failure is not retried.
 */
class LeaveChannelCallback : ResultCallback<Void> {
    override fun onSuccess(p0: Void?) {
        Log.d("RTM LEAVE: ", "leave success")
    }

    override fun onFailure(p0: ErrorInfo) {
        Log.d("RTM LEAVE: ", "leave fail : ${p0.errorDescription}")
    }
}
