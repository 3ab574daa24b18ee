/*
 * Sealed hierarchy of editor parameters whose only shown variant is the Default singleton.
 */
package app.timeline.objectconfig

sealed class EditorParams {

    object Default : EditorParams()
}
