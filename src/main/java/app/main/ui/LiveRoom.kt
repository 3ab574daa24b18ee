package app.main.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

// The live audio room runs in LantaRenService (named, not referenced, so callers need not build it).
private const val LIVE_ROOM_SERVICE = "com.selrevel.refactor.ixnenor.LantaRenService"

/** True while the live room service runs. */
fun isInLiveRoom(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Int.MAX_VALUE).any { it.service.className == LIVE_ROOM_SERVICE }
}

/** Leaves the live room by stopping its service. */
fun leaveLiveRoom(context: Context) {
    context.stopService(Intent().setClassName(context, LIVE_ROOM_SERVICE))
}
