package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.HandlerThread

/**
 * The one started thread that pixel copies are handed to; made on first use.
 */
object PixelCopyThreadHolder {
    val handlerThread: HandlerThread by lazy { PixelCopyThreadFactory()() }
}
