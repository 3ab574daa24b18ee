/*
 * Lazily builds one FirebaseAnalytics from the default FirebaseApp's context and hands it out
 * through an extension on Holder.
 */
package app.analytics

import app.singleton.Holder
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Volatile so a thread that skips the lock still sees the completed instance.
 */
@JvmField
@Volatile
var analytics: FirebaseAnalytics? = null

@JvmField
val lock = Any()

// Created once on first use, guarded by double-checked locking.
fun Holder.getFirebaseAnalytics(): FirebaseAnalytics {
    if (analytics == null) {
        synchronized(lock) {
            if (analytics == null) {
                val app = FirebaseApp.getInstance()
                analytics = FirebaseAnalytics.getInstance(app.applicationContext)
            }
        }
    }
    return analytics!!
}
