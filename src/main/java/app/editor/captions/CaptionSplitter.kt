/*
 * Splits a stream of caption segments into chunks, closing the running chunk whenever the caller's
 * size check rejects the next segment.
 */
package app.editor.captions

import com.fenriro.sdk.veui.data.captions.Segment

class CaptionSplitter {

    internal fun splitSegment(
        segment: Segment,
        currentChunk: MutableList<Segment>,
        resultChunks: MutableList<List<Segment>>,
        checkSize: (Segment, List<Segment>) -> Boolean
    ) {
        if (!checkSize(segment, currentChunk)) {
            // A copy is stored before clearing, because the same list object keeps being reused.
            resultChunks.add(currentChunk.toList())
            currentChunk.clear()
        }
        currentChunk.add(segment)
    }

    data class Params(
        val targetDurationMs: Long,
        val minDurationMs: Long,
        val maxLineCharacters: Int,
    )

    data class Result(val startMs: Long, val endMs: Long, val text: String)
}
