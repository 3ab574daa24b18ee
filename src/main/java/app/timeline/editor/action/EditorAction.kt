package app.timeline.editor.action

/**
 * Editor actions; each case is a stateless singleton. Open, so the effect errors
 * (app.effect.equalizer.EffectErrorState) travel on the same event stream.
 */
abstract class EditorAction {
    object Delete : EditorAction()
    object Reset : EditorAction()
}
