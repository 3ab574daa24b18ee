/*
 * Supplies a fixed log tag string each time it is invoked.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private object LogTagLambda: Function0<String> {

    override fun invoke(): String = "VideoEditorV2VM"
}
