package ly.img.android.opengl.egl

import ly.img.android.pesdk.utils.ThreadUtils

/** Runs [function] on the GL thread and hands its result to the waiting caller. */
class ResultRunnable<T>(private val waiter: ThreadUtils.ResultWaiter, private val function: () -> T) : Runnable {
    override fun run() {
        try {
            waiter.result = function()
        } finally {
            waiter.release()
        }
    }
}
