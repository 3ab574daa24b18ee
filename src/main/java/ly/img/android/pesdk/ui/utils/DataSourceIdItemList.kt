/*
 * A list of AbstractIdItems that keeps a side map b from keys to items, so findById can find items
 * without scanning. Every mutating override updates b before or after delegating to
 * DataSourceArrayList, and D0 is the one place keys are registered. Parceling writes the base list
 * first and then the map entries.
 */
package ly.img.android.pesdk.ui.utils

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.utils.DataSourceArrayList

import unnamed.MultiIdItem

/**
 * The custom [DataSourceArrayList] for [AbstractIdItem]s that has a custom logic to find an id
 *
 */
open class DataSourceIdItemList<TYPE : AbstractIdItem?> : DataSourceArrayList<TYPE> {

    /**
     * Items mapped by their ids
     */
    @JvmField
    val b = HashMap<String?, TYPE>()

    constructor() : super()

    constructor(list: MutableList<TYPE>) : super(list) {
        for (item in this) {
            D0(item)
        }
    }

    constructor(initialCapacity: Int) : super(initialCapacity)

    /**
     * The map is read after the base list: a count, then for each entry a key, a serialized Class
     * and a value loaded with that class's loader. An entry whose class is null is skipped,
     * matching how writeToParcel marks null items.
     */
    constructor(source: Parcel) : super(source) {
        // Read map of ids
        val size = source.readInt()
        for (i in 0 until size) {
            val key = source.readString()
            val type = source.readSerializable() as Class<*>?
            if (type != null) {
                b[key] = source.readValue(type.classLoader) as TYPE
            }
        }
    }

    /**
     * If you search by id and there is no item with that id
     * this function will sort through the linked [DataSourceIdItemList]s.
     *
     * @param id
     * The id to search for
     * @param searchFolders
     * Should the search check linked [DataSourceIdItemList]s [FolderItem] and
     * compare with there id list.
     * @return The [AbstractIdItem] found
     */
    @JvmOverloads
    fun findById(id: String?, searchFolders: Boolean = false): TYPE? {
        var result = b[id]
        // If search id didn't find anything and we are allowed to
        // search in sub list then search for sub DataSourceIdItemList
        if (result == null && searchFolders) {
            for (item in this) {
                // If we found a folder check if id is inside the id list
                if (item is FolderItem<*>) {
                    val folderList: DataSourceIdItemList<*> = item.items
                    // Passing false stops the search one level down, so folders nested inside
                    // folders are not searched.
                    result = folderList.findById(id, false) as TYPE?
                    // If id was found stop searching
                    if (result != null) {
                        break
                    }
                }
            }
        }

        return result

    }

    /** Find the first occurrence of a font in this [DataSourceIdItemList]
     * @param item
     * The item to find
     * @return
     * The position found in this [DataSourceIdItemList]
     */
    fun C0(item: FontItem?): Int {
        // indexOf returns -1 when the font is not in this list.
        return super.indexOf(item as TYPE)
    }

    /**
     * Registers keys without overwriting, so the first item stored under a key keeps it. For a
     * MultiIdItem with ids x and y, where x is already mapped, only y is added. Other items are
     * keyed by their id.
     */
    fun D0(item: TYPE) {
        if (item is MultiIdItem) {
            for (id in item.getIds()) {
                if (!b.containsKey(id)) {
                    b[id] = item
                }
            }
        } else {

            val id = item?.id
            if (!b.containsKey(id)) {
                b[id] = item
            }
        }
    }

    final override operator fun set(index: Int, element: TYPE): TYPE {
        // The replaced item's key is dropped before the new element is registered, so the new
        // element can take over a key the old one held.
        val replacedItem = super.set(index, element)
        b.remove(replacedItem?.id)
        D0(element)
        return replacedItem
    }

    final override fun replaceContents(list: List<TYPE>) {
        // After the base class replaces the contents, the map is rebuilt from scratch by
        // re-registering each item in list order.
        super.replaceContents(list)
        b.clear()
        for (item in this) {
            D0(item)
        }
    }

    final override fun addAll(collection: Collection<TYPE>): Boolean {
        val result = super.addAll(collection)
        for (item in collection) {
            D0(item)
        }
        return result
    }

    final override fun clear() {
        b.clear()
        super.clear()
    }

    final override operator fun contains(element: TYPE): Boolean {
        return super.contains(element)
    }

    final override fun indexOf(element: TYPE): Int {
        return super.indexOf(element)
    }

    final override fun lastIndexOf(element: TYPE): Int {
        return super.lastIndexOf(element)
    }

    final override fun remove(element: TYPE): Boolean {
        // The !! makes a null element throw here, before anything is removed.
        val id = element!!.id
        b.remove(id)
        val result = super.remove(element)
        b.values.removeAll { it == element }
        for (item in this) {
            D0(item)
        }
        return result
    }

    final override fun removeAll(elements: Collection<TYPE>): Boolean {
        val result = super.removeAll(elements)
        for (item in elements) {
            if (item != null) {
                b.remove(item.id)
            }
        }
        b.values.removeAll { it in elements }
        for (item in this) {
            D0(item)
        }
        return result
    }

    public final override fun removeRange(fromIndex: Int, toIndex: Int) {
        // Keys are removed while the items can still be read, so this loop must run before
        // super.removeRange. fromIndex is inclusive and toIndex exclusive.
        for (i in fromIndex until toIndex) {
            val item = get(i)
            b.remove(item?.id)
        }
        super.removeRange(fromIndex, toIndex)
        b.values.removeAll { !contains(it) }
        for (item in this) {
            D0(item)
        }
    }

    final override fun add(index: Int, element: TYPE) {
        // Registers before inserting, whereas addAll inserts first; either way an element whose
        // key is already mapped leaves the map unchanged.
        D0(element)
        super.add(index, element)
    }

    final override fun add(item: TYPE): Boolean {
        D0(item)
        return super.add(item)
    }

    final override fun addAll(index: Int, collection: Collection<TYPE>): Boolean {
        val result = super.addAll(index, collection)
        for (item in collection) {
            D0(item)
        }
        return result
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Write map of ids
        dest.writeInt(b.size)
        for (entry in b) {
            val id = entry.key
            val item = entry.value
            dest.writeString(id)
            // A null value writes a null class so the reader can skip it; otherwise the value
            // follows its class, and the reader loads it with that class's loader.
            if (item != null) {
                dest.writeSerializable(item.javaClass)
                dest.writeValue(item)
            } else {
                dest.writeSerializable(null)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceIdItemList<*>> = object : Parcelable.Creator<DataSourceIdItemList<*>> {
            override fun createFromParcel(source: Parcel) = DataSourceIdItemList<AbstractIdItem>(source)
            override fun newArray(size: Int) = arrayOfNulls<DataSourceIdItemList<*>>(size)
        }

        /**
         * Create DataSourceIdItemList from parcel
         * @param source
         * The parcel from which to read
         * @param loader
         * The class loader to load the items
         * @param T the generic type of the Items in the list
         * @return Created DataSourceIdItemList
         */
        @JvmStatic
        fun <T : AbstractIdItem> readListFromParcel(
            source: Parcel,
            loader: ClassLoader?
        ): DataSourceIdItemList<T> {
            // Reads a plain count followed by values, not the map layout of writeToParcel. Each
            // value goes through add, so D0 fills the map as items arrive; a count of 2 reads two
            // values with loader.
            val itemCount = source.readInt()
            if (itemCount < 0) {
                throw RuntimeException("Is required to be not null")
            }
            val listToReturn = DataSourceIdItemList<T>(itemCount)
            var i = itemCount
            while (i > 0) {
                val theItem = source.readValue(loader) as T
                listToReturn.add(theItem)
                i--
            }
            return listToReturn
        }
    }
}
