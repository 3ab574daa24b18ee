/*
 * Models theme loading as a progress value, a loaded theme list, or an error message.
 */
package app.editor.export.autocut

sealed class ThemesLoadState {

    data class Progress(val progress: Int) : ThemesLoadState()

    data class Success(val themes: List<AutoCutTheme>) : ThemesLoadState()

    data class Error(val message: String?) : ThemesLoadState()
}
