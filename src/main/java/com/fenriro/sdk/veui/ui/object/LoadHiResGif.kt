/*
 * Downloads a GIF's high-resolution file inside a coroutine, then marks that effect as loaded on
 * the main dispatcher.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import com.fenriro.sdk.veui.data.StickerLoadingException
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.FileUtils
import unnamed.MainDispatcherHolder

internal fun ObjectEffectEditorViewModel.loadHiResGif(hiResEffectUuid: ParcelUuid, hiResUri: Uri, hiResResolution: String) {
    launchCoroutine {
        runCatching {
            val filePath = FileUtils.fromUri(hiResUri)
            captionsDownloader.download(filePath, hiResResolution)
            withContext(MainDispatcherHolder.main) {
                // Reached only when the download returned without throwing.
                updateHiResGifEffect(hiResEffectUuid)
            }
        }.onFailure { error ->
            if (error is StickerLoadingException) {
                // A sticker loading failure is only logged and leaves the effect unchanged; any
                // other error is rethrown from the coroutine.
                Log.w("EffectEditorViewModel", "loadHiResGif", error)
                AppLogHolder.logger?.w("EffectEditorViewModel", "loadHiResGif")
            } else {
                throw error
            }
        }
    }
}
