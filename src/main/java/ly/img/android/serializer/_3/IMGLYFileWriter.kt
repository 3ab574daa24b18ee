/*
 * Turns a settings list into a nested map of plain values and hands it to IMGLYJsonWriter, which
 * writes that map to the given file. The map has a fixed version string "3.0.0", an android meta
 * block, the load source's string form as image data (null when there is no source) and one
 * adjustments operation. That operation is built from ColorAdjustmentSettings, with shadow and
 * highlight written under the keys shadows and highlights.
 */
package ly.img.android.serializer._3

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.serializer._3.type.IMGLYJsonWriter
import java.io.File

/**
 * Writes a settings list as a PESDK json file (version, meta, image and the adjustments operation),
 * in the form IMGLYFileReader reads back.
 */
open class IMGLYFileWriter(private val settingsList: SettingsList) {

    fun writeJson(output: File) {
        IMGLYJsonWriter.writerJson(toMap(), output)
    }

    /**
     * Settings are read at call time, so each writeJson call reflects the current adjustments. For
     * example, a contrast of 0.6 is written as 0.3, while -0.4 stays -0.4.
     */
    private fun toMap(): Map<String, Any?> {
        val adjustments = settingsList.getSettings(ColorAdjustmentSettings::class.java)
        // The reader doubles a positive contrast, so it is halved here.
        val contrast = adjustments.contrast.let { if (it > 0) it / 2 else it }
        return mapOf(
            "version" to "3.0.0",
            "meta" to mapOf("platform" to "android"),
            "image" to mapOf("data" to settingsList.getSettings(LoadSettings::class.java).source?.toString()),
            "operations" to listOf(mapOf(
                "type" to "adjustments",
                "options" to mapOf(
                    "brightness" to adjustments.brightness, "saturation" to adjustments.saturation,
                    "contrast" to contrast, "exposure" to adjustments.exposure,
                    "shadows" to adjustments.shadow, "highlights" to adjustments.highlight,
                    "clarity" to adjustments.clarity, "gamma" to adjustments.gamma,
                    "whites" to adjustments.whites, "blacks" to adjustments.blacks,
                    "temperature" to adjustments.temperature, "sharpness" to adjustments.sharpness
                )
            ))
        )
    }
}
