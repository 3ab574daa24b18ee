/*
 * Holds the state of one text layer: position, rotation, text size, width, mirroring, colours and
 * its text configuration. Each of these is kept in a ManagedValue of the base settings, so they
 * are parcelled, reverted and locked in the same way. Read-only open properties expose the stored
 * values. applyStickerPlacement and the flip methods change several values together and then send
 * the TextLayerSettings events that listeners react to. The configuration must be set before it is
 * read, because its getter fails on null.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.ColorMatrix
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerBase
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

open class TextLayerSettings : SpriteLayerSettings {

  @Keep
  constructor(stickerConfig: TextStickerConfig) : super() {
    this.stickerConfig = stickerConfig
  }

  constructor(pack: Parcel) : super(pack)

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TextLayerSettings> {
      override fun createFromParcel(source: Parcel) = TextLayerSettings(source)
      override fun newArray(size: Int) = arrayOfNulls<TextLayerSettings?>(size)
    }

    /**
     * Lower bound the text size is clamped to.
     */
    @JvmField
    internal var MIN_TEXT_SIZE_FACTOR = 0.01
    /**
     * Upper bound the text size is clamped to.
     */
    @JvmField
    internal var MAX_TEXT_SIZE_FACTOR = 1.5
  }

  /**
   * The order in which these ManagedValue fields are declared fixes their slot in the parcel.
   * Reordering or inserting fields shifts which parcelled entry each one restores.
   */
  private val rotationSetting = ManagedValue(
      0.0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  var stickerRotationValue by rotationSetting
  open val stickerRotation: Float
    get() = stickerRotationValue

  private val stickerXSetting = ManagedValue(
      0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  private var stickerXValue by stickerXSetting
  open val stickerX: Double
    get() = stickerXValue
  private val stickerYSetting = ManagedValue(
      0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  private var stickerYValue by stickerYSetting
  open val stickerY: Double
    get() = stickerYValue

  private val textSizeSetting = ManagedValue(
      0.05, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  private var stickerTextSizeValue by textSizeSetting
  val textSize
    get() = stickerTextSizeValue

  /**
   * Clamps to the companion bounds: a stored 2.0 reads as 1.5, and 0.005 reads as 0.01.
   */
  val scaledTextSize: Double
    get() = textSize.coerceIn(MIN_TEXT_SIZE_FACTOR, MAX_TEXT_SIZE_FACTOR)

  private val widthSetting = ManagedValue(
      -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  private var stickerWidthValue by widthSetting
  /**
   * Unlike a direct write to stickerWidthValue, this setter also announces a bounding-box change
   * and invalid placement.
   */
  var stickerWidth: Double
    get() = stickerWidthValue
    set(value) {
      stickerWidthValue = value
      notifyChanged("TextLayerSettings.BOUNDING_BOX", false)
      notifyChanged("TextLayerSettings.PLACEMENT_INVALID", false)
    }

  private val horizontalMirroredSetting = ManagedValue(
      false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  private var horizontalMirrored by horizontalMirroredSetting
  open val isHorizontalMirrored: Boolean
    get() = horizontalMirrored
  /**
   * Once attached, each assignment fires TextLayerSettings.CONFIG through callOnChange; before
   * that, the value is stored with no event.
   */
  private val stickerConfigSetting = ManagedValue<TextStickerConfig?>(
      null,
      TextStickerConfig::class.java,
      RevertStrategy.CLONE_REVERT,
      true,
      arrayOf("TextLayerSettings.CONFIG"),
      null, null, null, null
  )
  private var stickerConfigValue by stickerConfigSetting
  var stickerConfig: TextStickerConfig
    get() = stickerConfigValue!!
    private set(value) {
      stickerConfigValue = value
    }

  /**
   * No persistent class is given, so the colour matrix is parcelled as empty content and is never
   * restored.
   */
  val colorMatrixSetting = ManagedValue<ColorMatrix?>(
      null, null, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  var colorMatrixValue by colorMatrixSetting

  private val tintColorSetting = ManagedValue(
      0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  var tintColorValue: Int by tintColorSetting
  private val inkColorSetting = ManagedValue(
      0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
  var inkColorValue: Int by inkColorSetting

  // Not tracked as a change of the settings.
  private val hasInitialPositionSetting = ManagedValue(
      false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf(), null, null, null, null)
  var hasInitialPosition by hasInitialPositionSetting

  /**
   * Lets callers announce in-place edits of the configuration object, because such edits bypass
   * the setter and fire no CONFIG event.
   */
  open fun invalidateConfig() {
    notifyChanged("TextLayerSettings.CONFIG", false)
  }

  open fun applyStickerPlacement(
    x: Double,
    y: Double,
    rotation: Float,
    size: Double,
    width: Double
  ): TextLayerSettings {
    hasInitialPosition = true
    stickerXValue = x
    stickerYValue = y
    stickerRotationValue = rotation
    // TEXT_SIZE fires only when the requested size differs from the stored one.
    if (textSize != size) {
      stickerTextSizeValue = size.coerceIn(MIN_TEXT_SIZE_FACTOR, MAX_TEXT_SIZE_FACTOR)
      notifyChanged("TextLayerSettings.TEXT_SIZE", false)
    }
    // The width is rescaled by the ratio of stored to requested size, because the stored size may
    // have been clamped. For example, size 2.0 with width 0.8 stores 1.5 and width 0.6, while an
    // in-range size keeps the width as given.
    stickerWidthValue = textSize / size * width

    notifyChanged("TextLayerSettings.POSITION", false)
    notifyChanged("TextLayerSettings.BOUNDING_BOX", false)
    notifyChanged("TextLayerSettings.PLACEMENT_INVALID", false)
    return this
  }

  override fun isValid() = true

  /**
   * Maps events named under SpriteLayer. to the TextLayerSettings. names this class sends.
   */
  override fun getAlternateFlag(to: String) = to.replace("SpriteLayer.", "TextLayerSettings.")
  /**
   * When the product lacks the text feature, updateLockState locks every value of this layer at
   * attachment.
   */
  final override fun isAvailable(): Boolean = product.hasFeature(Feature.TEXT)

  /**
   * Needs an attached state handler; the !! throws otherwise.
   */
  override fun createRenderer(): LayerBase {
    return TextGlLayer(stateHandler!!, this)
  }

  override fun getTitle() = "imgly_tool_text_options"
  override fun getAspectRatio() = 1F
  override fun needsStaticReference() = false

  override fun getEditorMode(): Int? {
    return 12
  }

  open fun flipHorizontal(): TextLayerSettings {
    horizontalMirrored = !isHorizontalMirrored
    notifyChanged("TextLayerSettings.FLIP_HORIZONTAL", false)
    notifyChanged("TextLayerSettings.PLACEMENT_INVALID", false)
    return this
  }

  /**
   * Rotating by 180 degrees and mirroring horizontally together give a vertical flip; for example,
   * rotation 270 becomes 90.
   */
  open fun flipVertical(): TextLayerSettings {
    stickerRotationValue = (stickerRotationValue + 180) % 360
    horizontalMirrored = !isHorizontalMirrored
    notifyChanged("TextLayerSettings.FLIP_VERTICAL", false)
    notifyChanged("TextLayerSettings.PLACEMENT_INVALID", false)
    return this
  }
}
