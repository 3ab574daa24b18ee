/*
 * Mirrors the source list c, keeping only the items the filter d accepts (all items when d is
 * null) in source order. The listener overrides react to changes in c. G0 resynchronizes
 * everything, F0 inserts one item at its source-ordered place, and H0 drops items that c no longer
 * holds. G0 uses c and d as they stand when it runs.
 */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

class FilteredDataSourceIdItemList<T : AbstractIdItem> : DataSourceIdItemList<T>(), DataSourceArrayList.a {
    @JvmField
    var c: DataSourceArrayList<T> = DataSourceArrayList()
    @JvmField
    var d: FilteredDataSourceIdItemList.a<T>? = null

    /**
     * Walks back from the item's source position to the nearest earlier source item already in
     * this list and inserts right after it, or at the front if none is found. With source [A,B,C]
     * and this list [A], F0(2) skips B, finds A at 0 and inserts C at 1, giving [A,C].
     */
    fun F0(positionInSource: Int) {
        val item: T = c.get(positionInSource)
        for (i in positionInSource - 1 downTo 0) {
            val index = indexOf(c.get(i))
            if (index > -1) {
                add(index + 1, item)
                return
            }
        }
        add(0, item)
    }

    fun G0() {
        val size = c.size
        for (i in 0 until size) {
            val item: T = c.get(i)
            val containsInThis = contains(item)
            // A null filter accepts every item.
            val contains = d == null || d!!.c(item)
            if (contains && !containsInThis) {
                F0(i)
            } else if (!contains && containsInThis) {
                remove(item)
            }
        }
        // Runs after the pass so that items missing from c, which the loop over c never visits,
        // are removed as well.
        H0()
    }

    fun H0() {
        val size = size
        var i = 0
        while (i < size) {
            try {
                if (!c.contains(get(i))) {
                    removeAt(i)
                    i--
                }
            } catch (ex: Exception) {
            }
            i++
        }
    }

    override fun i0(list: DataSourceArrayList<*>, positionStart: Int, itemCount: Int) {
        for (i in positionStart..itemCount) {
            remove(c.get(i))
        }
    }

    override fun y(list: DataSourceArrayList<*>, index: Int) {
        val item: T = c.get(index)

        if (d != null && !d!!.c(item)) {
            remove(item)
        } else {
            F0(index)
        }
    }

    override fun u(fromIndex: Int, toIndex: Int, list: MutableList<*>) {
        for (i in fromIndex until toIndex) {
            y(list as DataSourceArrayList<*>, i)
        }
    }

    override fun m(list: DataSourceArrayList<*>, index: Int) {
        remove(c[index])
    }

    override fun q(list: DataSourceArrayList<*>, index: Int) {
        H0()
        val item: T = c[index]
        val containsInThis = contains(item)
        val contains = d == null || d!!.c(item)
        when {
            contains && !containsInThis -> F0(index)
            !contains && containsInThis -> remove(item)
        }
    }

    override fun t(fromIndex: Int, toIndex: Int, list: MutableList<*>) {
    }

    override fun d0(list: MutableList<*>) {
        G0()
    }

    override fun p0(list: DataSourceArrayList<*>, payload: Int) {

    }
    interface a<T> {
        fun c(item: AbstractIdItem): Boolean
    }
}
