package com.selrevel.refactor.ixnenor

import android.os.Handler
import android.os.Looper
import android.os.Message

class MessageHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Messages with any other what code get only the default handling.
        if (msg.what == 4132) {
            // The payload must be a String; it is not used any further.
            val text = msg.obj as String
        }
    }
}
