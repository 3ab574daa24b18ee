/*
 * Mutable editor settings with defaults; ObjectEffectActionProvider reads
 * showObjectEffectsTogether to widen which effect classes get the common actions.
 */
package app.timeline.objectconfig

data class ObjectEditorConfig(
    var objectMaxVisibleTimelineCount: Int = 4,
    var objectInitialTimelineCount: Int = 2,
    var objectEffectDefaultDuration: Long = 3000,
    var objectEffectMinDurationMs: Long = 100,
    var showObjectEffectsTogether: Boolean = false,
    var objectEditorVibrateActionDurationMs: Long = 2
)
