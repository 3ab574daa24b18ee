/*
 * Loads fonts on the default dispatcher, then publishes them to textFonts back on the caller's
 * context.
 */
package com.fenriro.sdk.veui.ui.editor

import app.media.AppDispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTextFontsLaunchCoroutine(vm: EditorViewModel) {
    vm.textFonts.value = withContext(AppDispatchers.defaultDispatcher()) {
        vm.fetchTextFonts()
    }
}
