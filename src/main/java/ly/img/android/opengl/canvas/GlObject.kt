package ly.img.android.opengl.canvas

import javax.microedition.khronos.egl.EGLContext
import ly.img.android.opengl.egl.GlThreadRunner

/**
 * An object that lives in a GL context (a texture, a program, a buffer). The GL thread keeps the
 * objects of its context in a [GlObjectSet]; when the context is built again they are rebound,
 * when it goes away they release what they hold.
 */
abstract class GlObject {

    /** The context of [runner] was (re)built: make the GL side of this object again. */
    open fun reboundGlContext(runner: GlThreadRunner) {}

    /** The context goes away: drop the GL side of this object. */
    open fun releaseGlContext() {}

    /** The objects of one GL context. */
    class GlObjectSet : LinkedHashSet<GlObject>() {
        fun addObject(obj: GlObject) {
            add(obj)
        }
    }

    /** Told when a GL context is released. */
    interface ContextCallback {
        fun onContextRelease(context: EGLContext?)
    }

    companion object {
        /** Rebinds every object of the runner's context. */
        @JvmStatic
        fun onGlContextCreated(runner: GlThreadRunner) {
            runner.glObjectSet.toList().forEach { it.reboundGlContext(runner) }
        }

        /** Releases every object of the runner's context; with [sync] the context's set is emptied. */
        @JvmStatic
        fun onGlContextReleased(runner: GlThreadRunner, sync: Boolean) {
            runner.glObjectSet.toList().forEach { it.releaseGlContext() }
            if (sync) runner.glObjectSet.clear()
        }
    }
}
