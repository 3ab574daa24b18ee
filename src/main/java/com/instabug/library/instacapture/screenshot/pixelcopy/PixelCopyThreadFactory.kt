/*
 * Creates and starts a new HandlerThread named PixelCopy on every call, so its looper is
 * available.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.HandlerThread

class PixelCopyThreadFactory : () -> HandlerThread {
    override fun invoke(): HandlerThread =
        HandlerThread("PixelCopy").apply(HandlerThread::start)
}
