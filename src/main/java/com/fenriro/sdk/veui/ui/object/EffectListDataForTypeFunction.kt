/*
 * Wraps a view model and an effect type as a function value, so each call forwards its source list
 * to getEffectListData.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal class EffectListDataForTypeFunction(
    private val viewModel: ObjectEffectEditorViewModel,
    private val effectType: Class<out ObjectEffect>
) : (List<ObjectEffect>) -> Any? {
    override fun invoke(sourceList: List<ObjectEffect>): Any? {
        return viewModel.getEffectListData(effectType, sourceList)
    }
}
