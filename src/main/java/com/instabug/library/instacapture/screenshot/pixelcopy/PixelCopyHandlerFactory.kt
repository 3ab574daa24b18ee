/*
 * Builds a new Handler on every call, posting to the looper of
 * PixelCopyThreadHolder.handlerThread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler

class PixelCopyHandlerFactory : () -> Handler {

    override fun invoke(): Handler =
        PixelCopyThreadHolder.handlerThread.looper.let { looper ->
            Handler(looper)
        }
}
