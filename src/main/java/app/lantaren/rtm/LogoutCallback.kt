package app.lantaren.rtm

import android.util.Log
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Only logs the logout outcome; failures are not retried or surfaced.
 */
class LogoutCallback : ResultCallback<Void> {
    override fun onSuccess(p0: Void?) {
        Log.d("RTM LOGOUT: ", "logout success")
    }

    override fun onFailure(p0: ErrorInfo) {
        Log.d("RTM LOGOUT: ", "leave logout : ${p0.errorDescription}")
    }
}
