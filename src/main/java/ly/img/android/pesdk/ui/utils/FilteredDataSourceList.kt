/*
 * A filtered view of the source list dataSource: it holds the elements of dataSource that the predicate filter
 * accepts, or all of them when filter is null, in dataSource's order. The DataSourceArrayList.ChangeListener
 * callbacks update the view as dataSource changes. applyFilter rebuilds it in one full pass, w0 places a single
 * element, and A0 drops elements that dataSource no longer has. B0 switches sources, unregistering from the old
 * list before registering with the new one.
 */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.utils.DataSourceArrayList

class FilteredDataSourceList<T> : DataSourceArrayList<T>(), DataSourceArrayList.ChangeListener {
    @JvmField
    var dataSource: DataSourceArrayList<T> = DataSourceArrayList()
    @JvmField
    var filter: FilteredDataSourceList.Filter<T>? = null

    /**
     * Removes all elements which got not copied from the source list.
     */
    fun A0() {
        val size = size
        var i = 0
        while (i < size) {
            try {
                if (!dataSource.contains(get(i))) {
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
        // Reference comparison makes passing the current source again a no-op. Otherwise this view
        // leaves the old source's callbacks before dataSource is replaced, and joins the new one's.
        if (this.dataSource !== source) {
            this.dataSource.removeCallbacks(this)
            this.dataSource = source
            source.addCallbacks(this)
        }
    }

    /**
     * Inserts an element which is known not to be inside the
     * list, but it must however be in the right place. The right
     * place is the place after the nearest copied element
     * before the given position.
     */
    fun w0(positionInSource: Int) {
        val item = dataSource[positionInSource]

        if (positionInSource > 0) {
            // With dataSource = [A,B,C,D] and this view [A,D], w0(2) for C finds B absent, then finds A at
            // 0, so C is inserted at 1, giving [A,C,D].
            for (i in positionInSource - 1 downTo 0) {
                val index: Int = indexOf(dataSource[i])
                if (index > -1) {
                    add(index + 1, item)
                    return
                }
            }
        }

        add(0, item)
    }

    fun applyFilter() {
        val size: Int = dataSource.size
        for (i in 0 until size) {
            val item = dataSource[i]

            val containsInThis = contains(item)
            // Afterwards each element of dataSource is present exactly when the filter accepts it; elements
            // already in the right state are left alone.
            val contains = null == filter || filter!!.accepts(item)

            when {
                contains && !containsInThis -> w0(i)
                !contains && containsInThis -> remove(item)
            }
        }

        // Removes elements that are no longer in dataSource, which the loop over dataSource cannot reach.
        A0()
    }

    override fun onRangeRemoved(objects: List<*>, fromIndex: Int, toIndex: Int) {
        // No need to handle
    }

    override fun onRangeAdded(objects: List<*>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            onItemAdded(objects, i)
        }
    }

    override fun onItemAdded(list: List<*>, index: Int) {
        val item = dataSource[index]

        when {
            // A rejected element is removed; an accepted one is placed by w0.
            null != filter && !filter!!.accepts(item) -> remove(item)
            else -> w0(index)
        }
    }

    override fun onRangeRemoving(list: List<*>, positionStart: Int, itemCount: Int) {
        for (i in positionStart until itemCount) {
            remove(dataSource[i])
        }
    }

    override fun onItemRemoving(list: List<*>, index: Int) {
        remove(dataSource[index])
    }

    override fun onItemChanged(list: List<*>, index: Int) {
        // Stale elements are pruned first, so the view matches dataSource before the element at index is
        // checked against the filter.
        A0()

        val item: T = dataSource[index]
        val containsInThis = contains(item)
        val contains: Boolean = null == filter || filter!!.accepts(item)

        when {
            contains && !containsInThis -> w0(index)
            !contains && containsInThis -> remove(item)
        }
    }

    override fun onDataReset(list: List<*>) {
        applyFilter()
    }

    override fun onItemRemoved(list: List<*>, payload: Int) {

    }
    interface Filter<T> {
        fun accepts(element: T): Boolean
    }
}
