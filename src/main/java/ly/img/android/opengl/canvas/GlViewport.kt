package ly.img.android.opengl.canvas

import android.opengl.GLES20

/**
 * A GL viewport rect. enable() applies it and remembers the viewport it replaced; disable() puts that
 * one back. The companion holds the viewport currently applied on this thread's context.
 */
class GlViewport {
    private var x = 0
    private var y = 0
    private var width = 0
    private var height = 0
    private var previous: IntArray? = null

    fun setViewport(x: Int, y: Int, width: Int, height: Int) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }

    fun setSize(width: Int, height: Int) = setViewport(0, 0, width, height)

    /** Applies this viewport; [force] applies it even when it already is the current one (e.g. on a new context). */
    @JvmOverloads
    fun enable(force: Boolean = false) {
        previous = current.get().copyOf()
        apply(intArrayOf(x, y, width, height), force)
    }

    /** Puts back the viewport that enable() replaced; [force] applies it even when it seems current. */
    @JvmOverloads
    fun disable(force: Boolean = false) {
        previous?.let { apply(it, force) }
        previous = null
    }

    companion object {
        private val current = ThreadLocal.withInitial { IntArray(4) }

        private fun apply(rect: IntArray, force: Boolean) {
            val now = current.get()
            if (force || !now.contentEquals(rect)) {
                GLES20.glViewport(rect[0], rect[1], rect[2], rect[3])
                rect.copyInto(now)
            }
        }

        @JvmStatic
        fun getViewportWidth(): Int = current.get()[2]

        @JvmStatic
        fun getViewportHeight(): Int = current.get()[3]
    }
}
