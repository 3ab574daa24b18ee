package ly.img.android.pesdk.linker

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset

/**
 * The assets of one type, found by their id and iterated in the order they were added.
 * Parcelable, so the asset config keeps its maps across the editor's instance state.
 */
class ConfigMap<T : AbstractAsset>(val type: Class<T>) : Iterable<T>, Parcelable {
    private val assets = LinkedHashMap<String, T>()

    /**
     * Adds [asset]; it replaces an asset of the same id and version. A versioned asset (a legacy
     * form) is kept under its full id beside the current one, which [findAsset] finds by the id.
     */
    @Synchronized
    fun add(asset: T) {
        assets[asset.fullId] = asset
    }

    /** The asset with [id], or null. */
    @Synchronized
    fun findAsset(id: String?): T? = assets[id]

    @Synchronized
    override fun iterator(): Iterator<T> = ArrayList(assets.values).iterator()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(type)
        dest.writeList(ArrayList(assets.values))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigMap<*>> = object : Parcelable.Creator<ConfigMap<*>> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ConfigMap<*> {
                val map = ConfigMap(source.readSerializable() as Class<AbstractAsset>)
                val list = ArrayList<AbstractAsset>()
                source.readList(list as MutableList<Any?>, map.type.classLoader)
                list.forEach { map.add(it) }
                return map
            }

            override fun newArray(size: Int): Array<ConfigMap<*>?> = arrayOfNulls(size)
        }
    }
}
