package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.linker.ConfigMap
import kotlin.reflect.KClass

/**
 * holds all Custom Asset Configs. Use this to load your custom assets into the UI
 */
class AssetConfig(parcel: Parcel? = null) : ImglySettings(parcel) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel): AssetConfig = AssetConfig(source)
            override fun newArray(size: Int): Array<AssetConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Always false for this settings class.
     */
    override fun isValid(): Boolean {
        return false
    }

    override fun describeContents() = 0

    /**
     * Starts with the crop aspect map already filled. FREE_CROP is added first, then the fixed
     * ratios. Kept in instance state and never reverted.
     */
    private var assetMaps: HashMap<Class<out AbstractAsset>, ConfigMap<out AbstractAsset>> by ManagedValue(
            hashMapOf<Class<out AbstractAsset>, ConfigMap<out AbstractAsset>>(
                    CropAspectAsset::class.java to ConfigMap(CropAspectAsset::class.java).apply {
                        add(CropAspectAsset.FREE_CROP)
                        add(CropAspectAsset("imgly_crop_1_1", 1, 1, false))
                        add(CropAspectAsset("imgly_crop_16_9", 16, 9, false))
                        add(CropAspectAsset("imgly_crop_9_16", 9, 16, false))
                        add(CropAspectAsset("imgly_crop_4_3", 4, 3, false))
                        add(CropAspectAsset("imgly_crop_3_4", 3, 4, false))
                        add(CropAspectAsset("imgly_crop_3_2", 3, 2, false))
                        add(CropAspectAsset("imgly_crop_2_3", 2, 3, false))
                    }
            ),
            HashMap::class.java,
            RevertStrategy.NONE,
            false,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Adds the given [AbstractAsset]s to their assigned [ConfigMap].
     *
     * @param configs AbstractAsset that should be added
     */
    fun putAssets(vararg configs: AbstractAsset) {
        // Caches the map of the previous asset, so a run of assets with the same configType needs
        // only one lookup.
        var list: ConfigMap<AbstractAsset>? = null

        configs.forEach {
            val m = it.assetClass

            // On the first asset list is null, so this always fetches; after that it fetches again
            // only when the type changes.
            if (list?.type != m) {
                @Suppress("UNCHECKED_CAST")
                list = getConfigMap(m) as ConfigMap<AbstractAsset>
            }

            // Non-null here, because the first pass always assigns it.
            list!!.add(it)
        }
    }

    /**
     * Returns the corresponding [AbstractAsset] to the given name and the given [AbstractAsset] class.
     *
     * @param type class of the asset that should be returned
     * @param id   of the asset
     * @return The [AbstractAsset] represented by the given name and class
     */
    fun <T : AbstractAsset> getAssetById(type: Class<T>, id: String?): T? {
        // Returns null when no map exists for the type. Unlike getConfigMap, it never creates an
        // empty map.
        @Suppress("UNCHECKED_CAST")
        return assetMaps[type]?.findAsset(id) as T?
    }

    /**
     * Returns the corresponding list of [AbstractAsset] to the given [AbstractAsset] class.
     *
     * @param type class of the assets that should be returned
     * @return list of assets that all have the given [AbstractAsset] class
     */
    fun <T : AbstractAsset> getConfigMap(type: Class<T>): ConfigMap<T> {
        @Suppress("UNCHECKED_CAST")
        return assetMaps.getOrPut(type, {
            ConfigMap(type)
        }) as ConfigMap<T>
    }

    /**
     * KClass overload that delegates to the Class version, so both share one map per type.
     */
    fun <T : AbstractAsset> getConfigMap(type: KClass<T>): ConfigMap<T> {
        val javaClass: Class<T> = type.java
        return getConfigMap(javaClass)
    }

    /**
     * This gives access to the assets defined in [AssetConfig].
     * This method can be helpful, if you are creating a custom operation which uses a static [AbstractAsset] requested via id.
     *
     * @param assetClass Class of the Type of AbstractAsset
     * @param assetId Id of the AbstractAsset
     *
     * @throws RuntimeException If no asset with ID [assetId] given is present.
     */
    @Throws(RuntimeException::class)
    fun <T : AbstractAsset> getAssetOrThrow(assetClass: Class<T>, assetId: String): T {
        // The message names both the id and the class, so a lookup under the wrong type is easy to
        // tell apart from a missing id.
        return getAssetById(assetClass, assetId) ?: throw RuntimeException("No asset found with ID \"$assetId\" and type \"$assetClass\"")
    }

}
