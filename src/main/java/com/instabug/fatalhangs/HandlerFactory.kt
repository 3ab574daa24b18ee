/*
 * Each call creates a new Handler bound to the given looper, so its messages run on that looper's
 * thread.
 */
package com.instabug.fatalhangs

import android.os.Handler
import android.os.Looper

internal class HandlerFactory(private val looper: Looper) : () -> Handler {
    override operator fun invoke(): Handler = 

        Handler(looper)

}
