/*
 * Declares how the available aspect settings, and a default among them, are supplied.
 */
package app.editor.export.aspect

import com.fenriro.sdk.ve.data.aspect.AspectSettings

interface AspectSettingsSource {

    /**
     * Bundles the full aspect list with the entry to use as the default.
     */
    data class AspectsData(
        val allAspects: List<AspectSettings>,
        val default: AspectSettings
    )

    /**
     * Aspect settings that are available.
     */
    fun getAspects(): List<AspectSettings>

    fun provide(): AspectsData
}
