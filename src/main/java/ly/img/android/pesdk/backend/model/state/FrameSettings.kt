/*
 * Tracks the chosen frame asset with its scale and opacity, and renders it through a FrameGlLayer.
 * When setFrameConfig picks a frame, it also keeps the asset's hashCode as a group id.
 * matchFrameToCrop later uses that id to pick an asset that fits a new crop aspect, and falls back
 * to the first configured frame. Binding to a state handler stores a save state right after the
 * superclass binding. Equality and hashCode depend only on the runtime class, so any two instances
 * of the same class compare equal.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.FrameGlLayer
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class FrameSettings : AbsLayerSettings {

    private val frameConfigSetting = ManagedValue(FrameAsset.NONE, FrameAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val groupIdSetting = ManagedValue(-1, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val frameScaleSetting = ManagedValue(0.2f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("FrameSettings.FRAME_SCALE"), null, null, null, null)
    private val frameOpacitySetting = ManagedValue(1.0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("FrameSettings.FRAME_OPACITY"), null, null, null, null)

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    final override fun isAvailable(): Boolean = product.hasFeature(Feature.FRAME)

    override fun createRenderer() = FrameGlLayer(stateHandler!!, this)

    private var frameConfigValue: FrameAsset by frameConfigSetting
    private var groupId: Int by groupIdSetting
    var frameScale: Float by frameScaleSetting
    var frameOpacity: Float by frameOpacitySetting

    val frameConfig: FrameAsset
        get() = frameConfigValue

    override fun needsStaticReference(): Boolean {
        return true
    }

    override fun getTitle(): String? = "imgly_tool_frame"
    override fun getEditorMode(): Int? = 0

    /**
     * Returns the shared companion value defaultScale, not a value taken from the selected frame,
     * so changing defaultScale affects every instance.
     */
    override fun getAspectRatio(): Float {
        return defaultScale
    }

    override fun bindToHandler(stateHandler: StateHandler) {
        super.bindToHandler(stateHandler)
        storeSaveState()
    }

    /**
     * Leaves the frame unchanged when it has custom content or already matches the crop aspect.
     * The fallback list.first() throws NoSuchElementException if no frame assets are configured.
     */
    fun matchFrameToCrop(transformSettings: TransformSettings, config: AssetConfig) {
        val cropRatio = transformSettings.aspect

        if (frameConfig.hasCustomContent() || frameConfig.isAspectMatching(cropRatio)) {
            return
        }

        val list = config.getConfigMap(FrameAsset::class.java)

        val frameAsset = list.firstOrNull {
            it.hashCode() == groupId && it.isAspectMatching(cropRatio)
        } ?: list.first()

        // Replace the current frame by the first one of the same group that matches the crop aspect
        frameConfigValue = frameAsset
        notifyChanged("FrameSettings.FRAME_CONFIG", false)
    }

    fun setFrameConfig(value: FrameAsset) {
        this.frameConfigValue = value
        // Example: an asset with keepAspect and aspectRatio 1.5 sets frameScale to 1.5; otherwise
        // the previous scale is kept.
        this.frameScale = if (value.keepAspect) value.aspectRatio else frameScale
        // matchFrameToCrop compares the hashCode stored here with the hashCode of each candidate
        // asset.
        this.groupId = value.hashCode()
        notifyChanged("FrameSettings.FRAME_CONFIG", false)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return if (javaClass != other?.javaClass) {
            false
        } else true
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrameSettings> {
            override fun createFromParcel(source: Parcel) = FrameSettings(source)

            override fun newArray(size: Int) = arrayOfNulls<FrameSettings>(size)
        }

        /**
         * Default aspect ratio of frames.
         */
        var defaultScale = 1.1f
    }

}
