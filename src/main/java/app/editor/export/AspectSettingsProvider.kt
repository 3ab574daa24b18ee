/*
 * Offers a fixed list of five aspect settings, created once per instance, and returns that same
 * list from both getAspects and provide.
 */
package app.editor.export

import app.editor.export.aspect.AspectSettingsSource
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.data.aspect.AspectSettings

class AspectSettingsProvider : AspectSettingsSource {

    private val aspects: List<AspectSettings> = listOf(
        EditorAspectSettings.Original(),
        EditorAspectSettings._16_9,
        EditorAspectSettings._9_16,
        EditorAspectSettings._4_3,
        EditorAspectSettings._4_5,
    )

    override fun getAspects(): List<AspectSettings> = aspects

    /**
     * The default is the first entry, Original, so reordering the list changes the default.
     */
    override fun provide(): AspectSettingsSource.AspectsData =
        AspectSettingsSource.AspectsData(aspects, aspects.first())
}
