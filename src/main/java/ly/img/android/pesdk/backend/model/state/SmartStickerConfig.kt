package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.smart.WeatherProvider
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Keeps the weather provider class used by smart stickers and a single shared instance of it. On a
 * provider update, it flags every image sticker layer that uses a weather provider.
 */
class SmartStickerConfig(parcel: Parcel? = null) : ImglySettings(parcel) {
    internal var weatherProviderClassValue: Class<out WeatherProvider>? by ManagedValue(
        WeatherProvider::class.java,
        Class::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null
    )
    /**
     * Makes the instance with newInstance and attaches the UI dependencies. A null class gives a
     * null instance.
     */
    val weatherProviderReference = SingletonReference {
        weatherProviderClassValue?.newInstance()?.also { it.uiDependencies = stateHandler }
    }

    // Second handle on the same reference
    val weatherProviderHolder = weatherProviderReference

    /** Starts the provider; the editor calls it when it comes to the front. */
    fun startProvider() {
        weatherProviderReference.value?.onStart()
    }

    /** Stops the provider if it was created; the editor calls it when it pauses. */
    fun stopProvider() {
        weatherProviderReference.valueOrNull()?.onStop()
    }

    fun onWeatherProviderUpdate() {
        val layerListSettings = getState(LayerListSettings::class.java)
        // The layer list stays locked during the loop. The release sits in finally, so an
        // exception cannot leave the list locked.
        layerListSettings.readLock.lock()
        try {
            // Layers that are not image stickers are skipped by the safe cast. Only stickers whose
            // source has the "WeatherProvider" provider get a CONFIG change event.
            for (layer in layerListSettings.layers) {
                (layer as? ImageStickerLayerSettings)?.let { imageSticker ->
                    if (imageSticker.activeVariant.stickerSource.hasProvider("WeatherProvider")) {
                        ThreadUtils.runOnMainThread { imageSticker.notifyChanged("ImageStickerLayerSettings.CONFIG") }
                    }
                }
            }
        } finally {
            layerListSettings.readLock.unlock()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartStickerConfig> = object : Parcelable.Creator<SmartStickerConfig> {
            override fun createFromParcel(source: Parcel): SmartStickerConfig = SmartStickerConfig(source)

            override fun newArray(size: Int): Array<SmartStickerConfig?> = arrayOfNulls(size)
        }
    }
}
