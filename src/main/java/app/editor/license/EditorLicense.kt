/*
 * Holds the feature set granted by an editor licence token, as built by LicenseParser.parse; every
 * field is read-only, and the nested TimeBombInfo carries an optional validity window.
 */
package app.editor.license

import java.util.Date

data class EditorLicense @JvmOverloads constructor(
        val clientId: String,
        val collectAnalytics: Boolean,
        val timeBombInfo: TimeBombInfo?,
        val supportsFaceAR: Boolean,
        val maxFaces: Int,
        val postProcessingEffects: Set<Long>,
        val alveVoUrl: String?,
        val supportsPip: Boolean,
        val isPlatformSupported: Boolean,
        val supportsFHD: Boolean,
        val supportsBgSeparation: Boolean,
        val supportsGarneRex: Boolean,
        val supportsVeSdk: Boolean,
        val supportsPlaybackApi: Boolean,
        val supportsExportApi: Boolean,
        val supportsClosedCaptions: Boolean,
        val supportsAutoCut: Boolean,
        val supportsMusicLibrary: Boolean,
        /** No licence key grants it, so the player always adds its watermark. */
        val watermarkDisabled: Boolean = false
) {
     /**
      * Begin and end dates of the licence window; LicenseParser sets both to midnight of the given
      * days.
      */
     data class TimeBombInfo(
            val begin: Date,
            val end: Date
    )
}
