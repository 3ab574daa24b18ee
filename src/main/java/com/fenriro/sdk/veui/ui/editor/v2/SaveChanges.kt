/*
 * Persists the effects manager's effect store and logs the call to Logcat and to the forwarded
 * logger.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import unnamed.LogForwarder

private fun VideoEditorV2ViewModel.saveChanges() = with(effectsManager) {
    Log.d("EffectsManager", "saveChanges")
    LogForwarder.logger?.log("EffectsManager", "saveChanges")
    effectStore.save()
}
