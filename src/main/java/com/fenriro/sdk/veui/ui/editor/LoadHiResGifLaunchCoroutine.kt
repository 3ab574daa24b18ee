/*
 * Loads a sticker file from a file Uri through the download manager, then on the main dispatcher
 * swaps in the hi-res effect; a StickerLoadingException is only logged.
 */
package com.fenriro.sdk.veui.ui.editor

import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import app.media.Dispatchers as AppDispatchers
import com.fenriro.sdk.veui.data.StickerLoadingException
import kotlinx.coroutines.withContext
import androidx.core.net.toFile

internal suspend fun loadHiResGifLaunchCoroutine(
    vm: EditorViewModel,
    uri: Uri,
    stickerId: String,
    effectId: ParcelUuid,
) {
    try {
        // toFile accepts only file-scheme Uris.
        val file = uri.toFile()
        vm.downloadManager.loadSticker(file, stickerId)
        withContext(AppDispatchers.mainDispatcher()) {
            applyHiResEffect(vm, effectId)
        }
    } catch (e: StickerLoadingException) {
        Log.w("EditorViewModel", e)
    }
}
