/*
 * Fills an AspectSettingsHolder from the session file on construction and on each loadState call,
 * falling back to the provider's default settings and an empty tag list when the file yields
 * nothing.
 */
package app.editor.export2

import app.editor.export.aspect.AspectSettingsSource
import app.media.util.SessionDirectoryProvider
import app.session.file.SessionFileSource
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.veui.data.SessionJsonSerializer

class AspectsViewModel(
    sessionParamsProvider: SessionDirectoryProvider,
    val aspectsProvider: AspectSettingsSource
) : SessionFileSource<AspectSettingsHolder>(sessionParamsProvider) {

    /**
     * Must stay above init, because loadState writes into this holder and initializers run in
     * declaration order.
     */
    val aspectsState = AspectSettingsHolder(aspectsProvider.provide().default)

    init {
        loadState()
    }

    fun loadState() {
        aspectsState.aspectSettingsFlow.value = SessionJsonSerializer.readAspectSettings(getSessionFile())
            ?: aspectsProvider.provide().default

        aspectsState.tagsFlow.value = SessionJsonSerializer.readTrimmer(getSessionFile())?.transitions ?: listOf()
        val entryPoint = SessionJsonSerializer.readEntryPoint(getSessionFile())
        // Unknown or missing entry points fall back to CAMERA, so only a stored DRAFTS value sets
        // isLoaded.
        aspectsState.isLoaded.value = (EntryPoint.values().find { it.toString() == entryPoint }
            ?: EntryPoint.CAMERA) == EntryPoint.DRAFTS
    }
}
