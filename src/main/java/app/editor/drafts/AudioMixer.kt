/*
 * Contract for mixing an audio file into an input file; returns null when no output file results.
 */
package app.editor.drafts

import androidx.annotation.WorkerThread
import java.io.File

interface AudioMixer {
    @WorkerThread
    fun mixAudio(
        inputFile: File,
        audioFile: File,
        reductionPercent: Double
    ): File?
}
