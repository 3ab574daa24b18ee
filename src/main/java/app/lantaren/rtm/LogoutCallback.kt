/*
 * Logs the outcome of an RTM logout, adding the SDK's error description on failure; no other state
 * changes.
 */
package app.lantaren.rtm

import android.util.Log
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LogoutCallback : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        Log.d("RTM LOGOUT: ", "logout success")
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        Log.d("RTM LOGOUT: ", "leave logout : ${errorInfo.errorDescription}")
    }
}
