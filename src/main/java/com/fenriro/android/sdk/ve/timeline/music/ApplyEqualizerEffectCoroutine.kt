/*
 * Applies an equalizer filter graph to a music effect's source audio and passes the file to play
 * to applyEqualizedEffect on the main dispatcher. A null graph uses the original file unchanged.
 * Otherwise the output is a timestamped WAV inside a per-source folder under the draft directory,
 * and that folder is emptied first. If the filter throws FFmpegException, the error is logged and
 * cancellation is reported on the main dispatcher. The original file is then used as a fallback.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.os.SystemClock
import android.util.Log
import androidx.core.net.toFile
import com.fenriro.sdk.ve.processing.FFmpegException
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.Dispatchers
import gl.render.FilterGraphProvider
import app.ui.ext.deleteChildren
import java.io.File

internal suspend fun MusicEditorViewModel.applyEqualizerEffectCoroutine(
    oldEffect: EditorMusicEffect,
    newGraph: FilterGraphProvider?,
) {
    val f = oldEffect.sourceUri.toFile()

    val fileToPlayApplied = if (newGraph == null) {
        f
    } else {
        // requireNotNull throws if no draft is currently observed, which aborts the whole call.
        val audioOutputDir = File(
            requireNotNull(draftManager.observeDraft().value).dir,
            "transformed_${f.nameWithoutExtension}"
        )

        // Удаляем папку со всеми preview трансформированными файлами
        audioOutputDir.deleteChildren()

        audioOutputDir.mkdirs()

        // The elapsed-realtime nanosecond suffix gives each call a distinct output name.
        val outputFile = File(
            audioOutputDir,
            "transformed_${f.nameWithoutExtension}_${SystemClock.elapsedRealtimeNanos()}.wav"
        )

        if (outputFile.exists()) {
            outputFile.delete()
        }
        outputFile.createNewFile()

        val isSuccess = try {
            equalizer.applyFilter(
                f,
                outputFile,
                newGraph.filterGraph
            )
        } catch (e: FFmpegException) {
            Log.e(
                "MusicEditorViewModel",
                "Error compressed Native Libs. Look documentation",
                e
            )
            // The notification is launched rather than awaited, so the fallback path continues at
            // once.
            val coroutineScope = CoroutineScope(Dispatchers.mainDispatcher())
            coroutineScope.launch {
                notifyEqualizerCancelled()
            }

            false
        }

        // Falls back to the original file when the filter could not be applied
        if (isSuccess) outputFile else f
    }

    // This runs in both the success and the fallback case, so after a failure the effect is
    // re-applied with the original file.
    withContext(Dispatchers.mainDispatcher()) {
        applyEqualizedEffect(
            effect = oldEffect,
            file = fileToPlayApplied,
            settings = newGraph
        )
    }
}
