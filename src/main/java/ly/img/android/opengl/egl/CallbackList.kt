package ly.img.android.opengl.egl

/**
 * A list of callbacks that can be walked by index while callbacks are added: an add during an
 * iteration is kept back until the iteration ends.
 */
class CallbackList<T> {
    private val items = ArrayList<T>()
    private val pending = ArrayList<T>()
    private var iterating = false

    /** Adds [callback]; with [allowDuplicates] false an entry already in the list is not added again. */
    @Synchronized
    fun add(callback: T, allowDuplicates: Boolean) {
        val target = if (iterating) pending else items
        if (allowDuplicates || (callback !in items && callback !in pending)) target.add(callback)
    }

    /** Starts an iteration; false when there is nothing to walk. */
    @Synchronized
    fun beginIteration(): Boolean {
        if (items.isEmpty()) return false
        iterating = true
        return true
    }

    /** The callback at [index], or null past the end. */
    @Synchronized
    fun elementAt(index: Int): T? = items.getOrNull(index)

    @Synchronized
    fun endIteration() {
        iterating = false
        items.addAll(pending)
        pending.clear()
    }

    @Synchronized
    fun clear() {
        items.clear()
        pending.clear()
    }
}
