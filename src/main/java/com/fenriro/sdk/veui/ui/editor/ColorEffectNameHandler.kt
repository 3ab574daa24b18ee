/*
 * Builds a listener that takes the content returned by getContentIfNotHandled as the shared name,
 * then rebuilds the color effects with the current effect list.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import gl.render.CheckableArEffect
import app.ui.ext.ConsumableEvent

internal fun ColorEffectNameHandler(
    name: Ref.ObjectRef<String?>,
    effects: Ref.ObjectRef<List<CheckableArEffect>>,
    viewModel: EditorViewModel,
    liveData: MutableLiveData<List<CheckableArEffect>>
): (ConsumableEvent<String>) -> Unit = { event ->
    name.element = event.getContentIfNotHandled()
    EditorViewModel.buildColorEffects(effects, name, viewModel, liveData)
}
