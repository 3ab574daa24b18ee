/*
 * Three progress hooks that take no arguments, so update receives no progress value.
 */
package app.camera.control2

interface ProgressCallbacks {
    fun update()
    fun start()
    fun finish()
}
