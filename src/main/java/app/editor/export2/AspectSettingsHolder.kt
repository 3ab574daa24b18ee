/*
 * Holds the export screen's aspect settings, tag list and loaded flag as state flows, seeded with
 * the given settings.
 */
package app.editor.export2

import com.fenriro.sdk.ve.data.aspect.AspectSettings
import kotlinx.coroutines.flow.MutableStateFlow

class AspectSettingsHolder(
    initialAspectSettings: AspectSettings
) {
    val aspectSettingsFlow = MutableStateFlow(initialAspectSettings)

    val tagsFlow = MutableStateFlow<List<String>>(listOf())

    val isLoaded = MutableStateFlow(false)
}
