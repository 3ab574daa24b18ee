package com.selrevel.refactor.ixnenor

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

/**
 * Writes the voice service's latest log snapshot (message 4132) to the device log.
 */
class LogHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 4132) {
            Log.d("LantaRenService", msg.obj as String)
        }
    }
}
