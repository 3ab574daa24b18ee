/*
 * Mirrors the source list c, keeping only the items the filter changeListener accepts (all items
 * when it is null) in source order. The listener overrides react to changes in c. update resynchronizes
 * everything, F0 inserts one item at its source-ordered place, and H0 drops items that c no longer
 * holds. update uses c and the filter as they stand when it runs.
 */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

class FilteredDataSourceIdItemList<T : AbstractIdItem> : DataSourceIdItemList<T>(), DataSourceArrayList.ChangeListener {
    @JvmField
    var c: DataSourceArrayList<T> = DataSourceArrayList()
    /** The filter; null accepts every item. */
    var changeListener: FilteredDataSourceIdItemList.Filter? = null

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

    /** Makes this list the filtered view of [source] and follows its changes. */
    @Suppress("UNCHECKED_CAST")
    fun resetWith(source: DataSourceArrayList<*>) {
        c.removeCallbacks(this)
        c = source as DataSourceArrayList<T>
        source.addCallbacks(this)
    }

    fun update() {
        val size = c.size
        for (i in 0 until size) {
            val item: T = c.get(i)
            val containsInThis = contains(item)
            // A null filter accepts every item.
            val contains = changeListener == null || changeListener!!.accept(item)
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

    override fun onRangeRemoving(list: List<*>, positionStart: Int, itemCount: Int) {
        for (i in positionStart until itemCount) {
            remove(c.get(i))
        }
    }

    override fun onItemAdded(list: List<*>, index: Int) {
        val item: T = c.get(index)

        if (changeListener != null && !changeListener!!.accept(item)) {
            remove(item)
        } else {
            F0(index)
        }
    }

    override fun onRangeAdded(list: List<*>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            onItemAdded(list, i)
        }
    }

    override fun onItemRemoving(list: List<*>, index: Int) {
        remove(c[index])
    }

    override fun onItemChanged(list: List<*>, index: Int) {
        H0()
        val item: T = c[index]
        val containsInThis = contains(item)
        val contains = changeListener == null || changeListener!!.accept(item)
        when {
            contains && !containsInThis -> F0(index)
            !contains && containsInThis -> remove(item)
        }
    }

    override fun onRangeRemoved(list: List<*>, fromIndex: Int, toIndex: Int) {
    }

    override fun onDataReset(list: List<*>) {
        update()
    }

    override fun onItemRemoved(list: List<*>, payload: Int) {

    }
    interface Filter {
        fun accept(item: AbstractIdItem): Boolean
    }
}
