package app.editor.sdk.core.common.resources

import android.util.Log
import app.core.AppContext

/** Resource helpers of the editor: the operation stacks are array resources of class names. */
object ResourceUtils {

    /**
     * The classes named by the items of the array resource [arrayRes], in order, each a subclass of
     * [type]. An item that is itself an array resource adds that array's classes in its place.
     */
    @JvmStatic
    fun <T> recursiveClasses(arrayRes: Int, type: Class<T>): Array<Class<out T>> {
        val resources = AppContext.getResources()
        val classes = ArrayList<Class<out T>>()
        val items = resources.obtainTypedArray(arrayRes)
        try {
            for (i in 0 until items.length()) {
                val nested = items.getResourceId(i, 0)
                if (nested != 0 && resources.getResourceTypeName(nested) == "array") {
                    classes.addAll(recursiveClasses(nested, type))
                } else {
                    items.getString(i)?.let { classes.add(Class.forName(it).asSubclass(type)) }
                }
            }
        } finally {
            items.recycle()
        }
        return classes.toTypedArray()
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
