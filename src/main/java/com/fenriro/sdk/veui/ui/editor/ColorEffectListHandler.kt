/*
 * Builds a listener that stores a new effect list in the shared reference, then rebuilds the color
 * effects from it together with the current name.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import gl.render.CheckableArEffect

internal fun ColorEffectListHandler(
    effects: Ref.ObjectRef<List<CheckableArEffect>>,
    name: Ref.ObjectRef<String?>,
    viewModel: EditorViewModel,
    liveData: MutableLiveData<List<CheckableArEffect>>
): (List<CheckableArEffect>) -> Unit = { list ->
    effects.element = list
    EditorViewModel.buildColorEffects(effects, name, viewModel, liveData)
}
