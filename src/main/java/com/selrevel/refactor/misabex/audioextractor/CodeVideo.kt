/*
 * Cuts the span from the model's clip offset to its trim end out of the input and drops the video
 * stream. It runs FFmpeg on the IO dispatcher, and only a zero return code replaces the model's
 * source URI with the output.
 */
package com.selrevel.refactor.misabex.audioextractor

import android.net.Uri
import android.util.Log
import app.main.feature.clips.audio.TrimmerViewModel2
import ffmpeg.stats.FFmpegRunner
import com.selrevel.ui.utils.TimeUtils
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun codeVideo(model: TrimmerViewModel2, inputPath: String, outputPath: Uri) {
        // To convert video to audio
        val complexCommand: MutableList<String> = LinkedList()
        // -y lets FFmpeg overwrite an existing output file without asking.
        complexCommand.add("-y")
        complexCommand.add("-i")
        complexCommand.add(inputPath)
        complexCommand.add("-ss")
        complexCommand.add(TimeUtils.formatElapsedHms(model.clipOffset.value!! * 1000))
        complexCommand.add("-t")
        // -t takes a length, not an end time, so the offset is subtracted from the trim end:
        // offset 5 and trim end 20 give 15, scaled to 15000 before formatting.
        complexCommand.add(TimeUtils.formatElapsedHms((model.trimEnd.value!! - model.clipOffset.value!!) * 1000))
        complexCommand.add("-vn")
        complexCommand.add(outputPath.toString())

        val rc = withContext(Dispatchers.IO) {
            FFmpegRunner.execute(complexCommand.toTypedArray())
        }
        // 0 means success, 255 means the run was cancelled
        when (rc) {
            0 -> {
                model.sourceUri.value = outputPath
            }

            255 -> {
                Log.e(model.tag, "Cancel")
            }

            else -> {
                Log.e(model.tag, "Error")
            }
        }
    }
