/*
 * UI states for loading auto-cut themes. Presenting and Restoring both carry the themes, each
 * wrapped with a checked flag.
 */
package app.autocut.dialog

import app.editor.export.autocut.AutoCutTheme
import app.media.util.CheckableData

sealed class AutoCutThemesState {
    object Loading : AutoCutThemesState()
    object Idle : AutoCutThemesState()
    data class Presenting(val autoCutThemes : List<CheckableData<AutoCutTheme>>) : AutoCutThemesState()
    data class Restoring(val autoCutThemes : List<CheckableData<AutoCutTheme>>) : AutoCutThemesState()
}
