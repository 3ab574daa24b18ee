/*
 * Per-call flags for createActions; enableCaptions gates the captions action for text effects.
 */
package app.timeline.objectconfig

data class ActionProviderParams(
    val enableCaptions: Boolean
)
