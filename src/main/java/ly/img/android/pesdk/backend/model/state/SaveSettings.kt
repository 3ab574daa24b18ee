package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Save settings in which methods to save data to the file system are handled.
 */
abstract class SaveSettings : ImglySettings {

    /**
     * defines the name of the folder to which the resulting assets are saved.
     */
    var outputFolder: String? by ManagedValue(
            null,
            String::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Defines the base name of the output file.
     */
    var outputName: String? by ManagedValue(
            null,
            String::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Defines the URI of the output file.
     */
    var outputUri: Uri? by ManagedValue(
            null,
            Uri::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf("AbstractSaveSettings.OUTPUT_URI"),
            null, null, null, null)

    /**
     * Output mode, default is [OutputMode.EXPORT_ALWAYS]
     * @see [OutputMode]
     */
    var outputMode: OutputMode by ManagedValue(
            OutputMode.EXPORT_ALWAYS,
            OutputMode::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Output format, default is [ExportFormat.AUTO].
     * @see [ExportFormat]
     */
    var exportFormat: ExportFormat by ManagedValue(
            ExportFormat.AUTO,
            ExportFormat::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Only subclasses set the output type directly. resetOutput is the public way back to TEMP.
     */
    var outputTypeValue: OutputType by ManagedValue(
            OutputType.TEMP,
            OutputType::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)
        protected set

    /**
     * A null parcel is the path used by the no-arg constructor below.
     */
    constructor(parcel: Parcel?) : super(parcel)

    constructor() : this(null)

    /**
     * Sets [outputTypeValue] back to the default value [OutputType.TEMP]
     * and unsets [outputUri].
     */
    fun resetOutput() {
        // Both fields return to their declared defaults: TEMP and no URI.
        outputTypeValue = OutputType.TEMP
        outputUri = null
    }

    /**
     * The base class always reports itself invalid.
     */
    override fun isValid(): Boolean {
        return false
    }

    /**
     * These are companion vars, so they are shared by every SaveSettings instance. Changing locale
     * or convertFileName affects all later name conversions. Each <...> is replaced by the current
     * time in that pattern, so "img_<HH>" becomes "img_" plus the two-digit hour. Text inside the
     * brackets cannot contain '<'. A malformed pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    companion object {

        /**
         * Locale used for processing the file name (especially for generating the date based names).
         */
        var locale: Locale = Locale.US

        /**
         * Callback that converts the file name. Including file name date formats.
         * <br><pre>
         * By default the Function converts<br>/Date_&lt;yyyy, LLLL dd hh:mm:ss&gt;.jpg<br>
         * to /Date_2018, January 01 11:00:22.jpg
         * </pre>
         */
        var convertFileName: ((String) -> String) = { name ->
            name.replace("[<]([^<]*)[>]".toRegex()) {
                // Each <...> part is replaced by the current date in the enclosed format.
                if (it.groupValues.size > 1) SimpleDateFormat(it.groupValues[1], locale).format(Date())
                else ""
            }
        }
    }

}
