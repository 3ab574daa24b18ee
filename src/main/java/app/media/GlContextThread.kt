package app.media

import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.gl.EglCore
import java.util.concurrent.CountDownLatch

/**
 * A looper thread holding a 1x1 offscreen GL context, made only to read the GL renderer string.
 * [renderer] is set before the thread reports ready (null when no context could be made). Message
 * 0 to [handler] releases the context and ends the thread.
 */
class GlContextThread : Thread("GlContextThread") {

    private val readyLatch = CountDownLatch(1)
    private var eglCore: EglCore? = null
    private var surface: EGLSurface? = null

    @Volatile
    var isReady = false
        private set

    @Volatile
    var handler: Handler? = null
        private set

    @Volatile
    var renderer: String? = null
        private set

    override fun run() {
        Looper.prepare()
        try {
            val core = EglCore(null, 0)
            eglCore = core
            val offscreen = core.createOffscreenSurface(1, 1)
            surface = offscreen
            core.makeCurrent(offscreen)
            renderer = GLES20.glGetString(GLES20.GL_RENDERER)
        } catch (e: RuntimeException) {
            Log.w("GlContextThread", "No GL context: " + e.message)
        } finally {
            handler = GlContextHandler(this)
            isReady = true
            readyLatch.countDown()
        }
        Looper.loop()
    }

    fun waitUntilReady() {
        readyLatch.await()
    }

    private fun release() {
        surface?.let { eglCore?.releaseSurface(it) }
        eglCore?.releaseEgl()
        surface = null
        eglCore = null
        Looper.myLooper()?.quit()
    }

    class GlContextHandler(private val thread: GlContextThread) : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) thread.release()
        }
    }
}
