package ly.img.android.opengl.egl

import javax.microedition.khronos.egl.EGLContext
import ly.img.android.opengl.canvas.GlObject

/** A thread that owns a GL context and runs the work of the GL objects living in it. */
interface GlThreadRunner {
    val glObjectSet: GlObject.GlObjectSet

    val eglContext: EGLContext?

    /** Rebinds [obj] on the GL thread. */
    fun queueRebind(obj: GlObject)

    /** True when the thread does not run its loop (any more). */
    fun isReady(): Boolean

    /** Releases [obj] on the GL thread; with [sync] the caller waits until the queue is worked off. */
    fun queueRelease(obj: GlObject, sync: Boolean)

    fun addCallback(callback: GlObject.ContextCallback)
}
