package app.timeline.editor.action

/**
 * Closed set of editor actions; each case is a stateless singleton.
 */
sealed class EditorAction {
    object Delete : EditorAction()
    object Reset : EditorAction()
}
