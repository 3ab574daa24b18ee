/*
 * Collects the playback controller's connection-state flow into a ConnectionStateCollector,
 * suspending until that flow ends.
 */
package com.fenriro.sdk.veui.ui.`object`

internal class ConnectionStateSubscription(private val model: ObjectEffectEditorViewModel) {

    suspend operator fun invoke() =
        model.playbackController.connectionStateFlow().collect(ConnectionStateCollector(model))
}
