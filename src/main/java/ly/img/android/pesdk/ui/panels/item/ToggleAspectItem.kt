/*
 * Bundles several crop aspect items into one list entry that shows one of them at a time.
 * currentIndex picks the active item, and getId, getTitle and findAsset all forward to
 * items[currentIndex], so moving the index through setCurrentId changes what the entry reports.
 * idIndexMap is built once, on first use, from the ids of items, and it also backs ids.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.linker.ConfigMap
import ly.img.android.pesdk.ui.viewholder.CropViewHolder
import ly.img.android.pesdk.utils.DataSourceArrayList
import sdk.editor.core.ui.kit.tools.select.IdSelectable

open class ToggleAspectItem : CropAspectItem, IdSelectable<CropAspectItem> {
    private var currentIndex = 0
    val items: List<CropAspectItem>

    private val idIndexMap: Map<String, Int> by lazy {
        val idIndexMap = HashMap<String, Int>(this.items.size)
        for (index in this.items.indices) {
            idIndexMap[this.items[index].getId()] = index
        }
        idIndexMap
    }

    /**
     * At least one item is needed, because the first item's id is read and passed to the
     * superclass.
     */
    constructor(vararg items: CropAspectItem) : super(items[0].getId()) {
        this.items = items.toList()
    }

    override fun setCurrentId(currentId: String) {
        // An id that is not in the map leaves the current index unchanged; if two items share an
        // id, the map keeps the later index.
        currentIndex = idIndexMap[currentId] ?: currentIndex
    }

    override val ids
        get() = idIndexMap.keys

    override fun getDisplayTitle(cropAspectMap: ConfigMap<CropAspectAsset>): String? {
        if (getTitle() == null) {
            // Runs only when the active item has no title; for example, an asset with aspectWidth
            // 16 and aspectHeight 9 yields the title "16 : 9".
            findAsset(cropAspectMap)?.let {
                title = "${it.aspectWidth} : ${it.aspectHeight}"
            }
        }
        return title
    }

    override fun getTitle() = items[currentIndex].getTitle()

    override fun getId() = items[currentIndex].getId()

    override fun <T : AbstractAsset> findAsset(map: ConfigMap<T>): T? =
        items[currentIndex].findAsset(map)

    override fun getLayoutResId() = R.layout.imgly_list_item_crop_toggle

    override fun describeContents() = 0

    override fun getIsEnabled() = true

    override fun getLayerClass() = CropViewHolder::class.java

    /**
     * The item list is written last, matching the parcel constructor, which reads it after
     * super(parcelIn); currentIndex is not written, so a restored entry starts at index 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeParcelable(optionImageSource, flags)
        dest.writeString(id)
        dest.writeList(items)
    }

    protected constructor(parcelIn: Parcel) : super(parcelIn) {
        items = DataSourceArrayList.ParcelReader.readFromParcel(
            parcelIn, CropAspectItem::class.java.classLoader
        )
    }

    /**
     * Equality adds the item list to the superclass check but ignores currentIndex, so two entries
     * showing different items can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ToggleAspectItem

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToggleAspectItem> {
            override fun createFromParcel(parcel: Parcel) =
                ToggleAspectItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ToggleAspectItem>(size)
        }
    }
}
