/*
 * Logs each progress value and shows it in the view model's bottom sheet.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogHolder
import unnamed.BottomSheetState

class ProgressCollector(private val model: ObjectEffectEditorViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) = model.run {
        val message = "New state received progress = $value"
        Log.d("EffectEditorViewModel", message)
        AppLogHolder.logger?.log("EffectEditorViewModel", message)
        // A hidden sheet stays hidden; any other state, including an earlier progress, is replaced
        // by Progress with the new value.
        if (bottomSheetState.value != BottomSheetState.Hidden) {
            bottomSheetState.value = BottomSheetState.Progress(value)
        }
    }
}
