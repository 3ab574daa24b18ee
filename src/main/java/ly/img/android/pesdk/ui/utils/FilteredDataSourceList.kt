/*
 * A filtered view of the source list b: it holds the elements of b that the predicate c accepts,
 * or all of them when c is null, in b's order. The DataSourceArrayList.a callbacks update the view
 * as b changes. x0 rebuilds it in one full pass, w0 places a single element, and A0 drops elements
 * that b no longer has. B0 switches sources, calling b0 on the old list before Y on the new one.
 */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.utils.DataSourceArrayList

class FilteredDataSourceList<T> : DataSourceArrayList<T>(), DataSourceArrayList.a {
    @JvmField
    var b: DataSourceArrayList<T> = DataSourceArrayList()
    @JvmField
    var c: FilteredDataSourceList.a<T>? = null

    /**
     * Removes all elements which got not copied from the source list.
     */
    fun A0() {
        val size = size
        var i = 0
        while (i < size) {
            try {
                if (!b.contains(get(i))) {
                    removeAt(i)
                    // Compensate for the next increment
                    i--
                }
            } catch (ex: Exception) {
                // Ignore any remove error
            }

            // Postincrement
            i++
        }
    }

    fun B0(source: DataSourceArrayList<T>) {
        // Reference comparison makes passing the current source again a no-op. Otherwise b0 runs
        // on the old source before b is replaced, and Y then runs on the new one.
        if (this.b !== source) {
            this.b.b0(this)
            this.b = source
            source.Y(this)
        }
    }

    /**
     * Inserts an element which is known not to be inside the
     * list, but it must however be in the right place. The right
     * place is the place after the nearest copied element
     * before the given position.
     */
    fun w0(positionInSource: Int) {
        val item = b[positionInSource]

        if (positionInSource > 0) {
            // With b = [A,B,C,D] and this view [A,D], w0(2) for C finds B absent, then finds A at
            // 0, so C is inserted at 1, giving [A,C,D].
            for (i in positionInSource - 1 downTo 0) {
                val index: Int = indexOf(b[i])
                if (index > -1) {
                    add(index + 1, item)
                    return
                }
            }
        }

        add(0, item)
    }

    fun x0() {
        val size: Int = b.size
        for (i in 0 until size) {
            val item = b[i]

            val containsInThis = contains(item)
            // Afterwards each element of b is present exactly when the filter accepts it; elements
            // already in the right state are left alone.
            val contains = null == c || c!!.a(item)

            when {
                contains && !containsInThis -> w0(i)
                !contains && containsInThis -> remove(item)
            }
        }

        // Removes elements that are no longer in b, which the loop over b cannot reach.
        A0()
    }

    override fun t(fromIndex: Int, toIndex: Int, objects: MutableList<*>) {
        // No need to handle
    }

    override fun u(fromIndex: Int, toIndex: Int, objects: MutableList<*>) {
        for (i in fromIndex until toIndex) {
            y(objects as DataSourceArrayList<*>, i)
        }
    }

    override fun y(
        list: DataSourceArrayList<*>,
        index: Int
    ) {
        val item = b[index]

        when {
            // A rejected element is removed; an accepted one is placed by w0.
            null != c && !c!!.a(item) -> remove(item)
            else -> w0(index)
        }
    }

    override fun i0(
        list: DataSourceArrayList<*>,
        positionStart: Int,
        itemCount: Int
    ) {
        for (i in positionStart..itemCount) {
            remove(b[i])
        }
    }

    override fun m(list: DataSourceArrayList<*>, index: Int) {
        remove(b[index])
    }

    override fun q(list: DataSourceArrayList<*>, index: Int) {
        // Stale elements are pruned first, so the view matches b before the element at index is
        // checked against the filter.
        A0()

        val item: T = b[index]
        val containsInThis = contains(item)
        val contains: Boolean = null == c || c!!.a(item)

        when {
            contains && !containsInThis -> w0(index)
            !contains && containsInThis -> remove(item)
        }
    }

    override fun d0(list: MutableList<*>) {
        x0()
    }

    override fun p0(list: DataSourceArrayList<*>, payload: Int) {

    }
    interface a<T> {
        fun a(element: T): Boolean
    }
}
