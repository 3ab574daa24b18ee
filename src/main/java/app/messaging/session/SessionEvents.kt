package app.messaging.session

import com.instabug.library.logging.InstabugLog

/** Called once the stored login data has been cleared: the app log records the end of the session. */
fun onSessionCleared() {
    InstabugLog.d("Session cleared: login data removed")
}
