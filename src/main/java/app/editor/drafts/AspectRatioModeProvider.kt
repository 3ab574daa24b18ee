/*
 * Contract for supplying the current aspect ratio mode on request.
 */
package app.editor.drafts

interface AspectRatioModeProvider {
    fun provide(): AspectRatioMode
}
