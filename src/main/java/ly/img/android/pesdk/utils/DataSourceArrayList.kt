package ly.img.android.pesdk.utils

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.Settings
import app.state.events.ValueHolder
import app.audio.pcm.DataSourceListener
import app.audio.pcm.WeakSet

/**
 * An ArrayList that keeps Linkable elements chained to their neighbours and reports every change
 * to the registered ChangeListeners.
 */
open class DataSourceArrayList<TYPE> : ArrayList<TYPE>,
        Parcelable,
        DataSourceListener,
        ValueHolder<DataSourceArrayList<TYPE>> {

    interface Linkable<INFO_TYPE> {
        var next: INFO_TYPE?
        var previous: INFO_TYPE?
    }

    interface ChangeListener {
        /**
         * Is Called when items were removed from the list. This event will be called after
         * the items are removed. Then there is no content for this items.
         *
         * @param list  the list of the items
         * @param startIndex the start index from where the items were removed
         * @param endIndex the end index until the items were removed
         */
        fun onRangeRemoved(list: List<*>, startIndex: Int, endIndex: Int)

        /**
         * Is Called to inform that the items from startIndex until endIndex are going to be removed.
         * This event will be called before the items are removed. Then there may be data about this
         * items.
         *
         * @param list  the list of the items
         * @param startIndex the index where the items are removed
         * @param endIndex the index until the items are removed
         */
        fun onRangeRemoving(list: List<*>, startIndex: Int, endIndex: Int)

        /**
         * Is called when an Item was added. This event will be called after the item is added. Then
         * there contains this item information
         *
         * @param list  the list of the items
         * @param index the index from where the item was added
         */
        fun onItemAdded(list: List<*>, index: Int)

        /**
         * Is called when an item was removed. This event will be called after the item is removed.
         * Then there is no content for this item.
         * Note: After "onItemRemoving" was called. There is no information for the item
         *
         * @param list  the list of the items
         * @param index the index from where the item was removed
         */
        fun onItemRemoved(list: List<*>, index: Int)

        /**
         * Is called when an item is changed be replaced. This event will be called after the item
         * is replaced.
         *
         * @param list  the list of the items
         * @param index the index from where the item was replaced
         */
        fun onItemChanged(list: List<*>, index: Int)

        /**
         * Is called when an item or more then one adds to the list. This event will be called
         * after the items are added. Then there contains items that are added.
         *
         * @param list  the list of the items
         * @param startIndex the index from where the items were added
         * @param endIndex the index until the items were added
         */
        fun onRangeAdded(list: List<*>, startIndex: Int, endIndex: Int)

        /**
         * Is called when the whole list has changed.
         *
         * @param list  the new list of the items
         */
        fun onDataReset(list: List<*>)

        /**
         * Is called when an item is going to be removed. This event will be called before the item
         * is removed. Then there contains information for the item
         * Note: After onItemRemoved is called. There is no information for the item
         *
         * @param list  the list of the items
         * @param index the index from where the item will be removed
         */
        fun onItemRemoving(list: List<*>, index: Int)
    }

    /**
     * Fans out each event to every registered listener, in the order the set yields them.
     */
    class ChangeListenerSet : WeakSet<ChangeListener>(), ChangeListener {
        override fun onRangeRemoved(data: List<*>, startIndex: Int, endIndex: Int) {
            for (listener in this) {
                listener.onRangeRemoved(data, startIndex, endIndex)
            }
        }

        override fun onItemAdded(data: List<*>, index: Int) {
            for (listener in this) {
                listener.onItemAdded(data, index)
            }
        }

        override fun onDataReset(data: List<*>) {
            for (listener in this) {
                listener.onDataReset(data)
            }
        }

        override fun onItemChanged(data: List<*>, index: Int) {
            for (listener in this) {
                listener.onItemChanged(data, index)
            }
        }

        override fun onRangeRemoving(data: List<*>, startIndex: Int, endIndex: Int) {
            for (listener in this) {
                listener.onRangeRemoving(data, startIndex, endIndex)
            }
        }

        override fun onRangeAdded(data: List<*>, startIndex: Int, endIndex: Int) {
            for (listener in this) {
                listener.onRangeAdded(data, startIndex, endIndex)
            }
        }

        override fun onItemRemoved(data: List<*>, index: Int) {
            for (listener in this) {
                listener.onItemRemoved(data, index)
            }
        }

        override fun onItemRemoving(data: List<*>, index: Int) {
            for (listener in this) {
                listener.onItemRemoving(data, index)
            }
        }
    }

    private val listeners = ChangeListenerSet()

    @JvmOverloads
    constructor(passOnlyLinkInterface: Boolean = false) : super()

    @JvmOverloads
    constructor(collection: Collection<TYPE>, passOnlyLinkInterface: Boolean = false) : super(collection)

    constructor(size: Int, passOnlyLinkInterface: Boolean = false) : super(size)

    override fun removeCallbacks(callbacks: ChangeListener) {
        listeners.remove(callbacks, false)
    }

    override fun addCallbacks(callbacks: ChangeListener) {
        listeners.add(callbacks, true)
    }

    override fun add(element: TYPE): Boolean {
        val returnValue = super.add(element)
        // After the append, lastIndex is the new element's position.
        val index = lastIndex
        linkElement(element, index)
        listeners.onItemAdded(this, index)
        return returnValue
    }

    override fun addAll(elements: Collection<TYPE>): Boolean {
        // The start is taken before appending. For example, adding 2 items to a list of size 3
        // fills indices 3 and 4, and the range is reported as 3 to 5 with an exclusive end.
        val startIndex = size
        val returnValue = super.addAll(elements)
        elements.forEachIndexed { index, data ->
            linkElement(data, index + startIndex)
        }
        listeners.onRangeAdded(this, startIndex, startIndex + elements.size)
        return returnValue
    }

    override fun clear() {
        super.clear()
        listeners.onDataReset(this)
    }

    override fun set(index: Int, element: TYPE): TYPE {
        // If the element already sits at another index, the two positions are swapped instead of
        // duplicated. For example, set(0, C) on [A, B, C] gives [C, B, A] and returns A.
        val oldIndex = indexOf(element)

        return if (oldIndex >= 0 && oldIndex != index) {

            val oldElement = super.set(index, element)
            super.set(oldIndex, oldElement)

            linkElement(oldElement, oldIndex);
            linkElement(element, index);
            listeners.onItemChanged(this, oldIndex)
            listeners.onItemChanged(this, index)

            oldElement
        } else {
            val oldElement = super.set(index, element)
            // The replaced element is detached from its neighbours before the new one is linked
            // into its place.
            if (element != oldElement) {
                linkElement(oldElement, -1);
                linkElement(element, index);
            }
            listeners.onItemChanged(this, index)
            oldElement
        }

    }

    final override fun removeAt(index: Int): TYPE {
        // onItemRemoving fires while the item is still present so listeners can read it.
        // onItemRemoved fires after the removal.
        listeners.onItemRemoving(this, index)
        val returnValue = super.removeAt(index)
        returnValue?.let {
            linkElement(it, -1)
        }
        listeners.onItemRemoved(this, index)
        return returnValue
    }

    public override fun removeRange(startIndex: Int, endIndex: Int) {
        listeners.onRangeRemoving(this, startIndex, endIndex)
        // Unlinking happens while the elements are still in place, before super.removeRange shifts
        // the later items down.
        for (index in startIndex until endIndex) {
            get(index)?.let {
                linkElement(it, -1)
            }
        }
        super.removeRange(startIndex, endIndex)
        listeners.onRangeRemoved(this, startIndex, endIndex)
    }

    override fun add(index: Int, element: TYPE) {
        super.add(index, element)
        linkElement(element, index)
        listeners.onItemAdded(this, index)
    }

    override fun addAll(index: Int, elements: Collection<TYPE>): Boolean {
        val returnValue = super.addAll(index, elements)
        elements.forEachIndexed { innerIndex, data ->
            linkElement(data, innerIndex + index)
        }
        // The reported end is exclusive: index plus the number of inserted items.
        listeners.onRangeAdded(this, index, index + elements.size)
        return returnValue
    }

    override fun remove(element: TYPE): Boolean {
        if (element == null) {
            // Removes only the first match. Going through removeAt ensures the removing and
            // removed events fire.
            for (index in 0 until size) if (get(index) == null) {
                removeAt(index)
                return true
            }
        } else {
            for (index in 0 until size) if (element == get(index)) {
                val removedElement = removeAt(index)
                removedElement?.let {
                    linkElement(it, -1)
                }
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<TYPE>): Boolean {
        // The removed positions are not tracked, so listeners get a full reset instead of ranges.
        val returnValue = super.removeAll(elements)
        elements.forEach { data ->
            linkElement(data, -1)
        }
        listeners.onDataReset(this)
        return returnValue
    }

    open fun replaceContents(list: List<TYPE>) {
        // The super calls bypass the per-item events. Listeners receive a single reset carrying
        // the passed list.
        super.clear()
        super.addAll(list)

        list.forEachIndexed { index, data ->
            linkElement(data, index)
        }

        listeners.onDataReset(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun linkElement(element: TYPE, index: Int) {
        if (element is Linkable<*>) {
            val linkedElement: Linkable<Any?> = element as Linkable<Any?>
            var nextElement: Linkable<Any?>? = null
            if (index >= 0) {
                val previousElement = (getOrNull(index - 1) as? Linkable<Any?>)?.also { previous ->
                    previous.next = element
                }
                linkedElement.previous = previousElement
                (getOrNull(index + 1) as? Linkable<Any?>)?.let { next ->
                    next.previous = element
                    nextElement = next
                }
            } else {
                (linkedElement.previous as? Linkable<Any?>)?.next = linkedElement.next
                (linkedElement.next as? Linkable<Any?>)?.previous = linkedElement.previous
                linkedElement.previous = null
            }
            // In the detach case nextElement stays null, so the element's next link is cleared as
            // well.
            linkedElement.next = nextElement
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Reads the layout written by writeToParcel: a leading marker int, the size, the list class,
     * then the values.
     */
    constructor(parcel: Parcel) : super() {
        parcel.readInt()
        val size = parcel.readInt()
        val linkList = parcel.readSerializable() as Class<*>?
        for (i in 0 until size) {
            @Suppress("UNCHECKED_CAST")
            val element = parcel.readValue(linkList!!.classLoader) as TYPE;
            // Linking happens before the add, so only the previous element (index i - 1) is
            // present to connect to.
            linkElement(element, i)
            super.add(element)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This marker is read and discarded by the parcel constructor.
        dest.writeInt(1)
        dest.writeInt(size)
        dest.writeSerializable(this.javaClass)
        for (i in 0 until size) {
            dest.writeValue(this[i])
        }
    }

    override fun setValue(state: DataSourceArrayList<TYPE>) {
        replaceContents(state)
    }

    override fun getValue(): DataSourceArrayList<TYPE> {
        @Suppress("UNCHECKED_CAST")
        return Settings.SaveState.copyParcelable(this) as DataSourceArrayList<TYPE>
    }

    companion object {

        @JvmStatic
        fun <T> readFromParcel(parcel: Parcel, loader: ClassLoader?): DataSourceArrayList<T> {
            // This expects only a size followed by the values, with no marker or class, unlike
            // writeToParcel. A negative size is rejected. The loop counts down only to read
            // exactly size values.
            val size = parcel.readInt()
            if (size < 0) {
                throw RuntimeException("Is required to be not null")
            }
            val list = DataSourceArrayList<T>(size)
            for (i in size downTo 1) {
                @Suppress("UNCHECKED_CAST")
                val listValue = parcel.readValue(loader) as T
                list.add(listValue)
            }
            return list
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DataSourceArrayList<*>> {
            override fun createFromParcel(source: Parcel): DataSourceArrayList<*> {
                return DataSourceArrayList<Any>(source)
            }

            override fun newArray(size: Int): Array<DataSourceArrayList<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
