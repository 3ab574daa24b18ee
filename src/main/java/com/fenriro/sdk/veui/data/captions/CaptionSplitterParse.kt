package com.fenriro.sdk.veui.data.captions

import app.editor.captions.CaptionSplitter
import app.editor.util.getCaptionsText

/**
 * Splits the recognised words of a transcription into caption lines. A word joins the current line
 * while the line is shorter than [CaptionSplitter.Params.minDurationMs]; past that, only while the
 * line's text stays within [CaptionSplitter.Params.maxLineCharacters] and the line within
 * [CaptionSplitter.Params.targetDurationMs]. Each line spans its first word's start to its last
 * word's end.
 */
fun CaptionSplitter.parse(
    response: CaptionsApiResponse,
    params: CaptionSplitter.Params
): List<CaptionSplitter.Result> {
    val byCharacters = LimitByCharactersPredicate(params)
    val byMinDuration = LimitByMinDurationPredicate(params)
    val lines = mutableListOf<List<Segment>>()
    val currentLine = mutableListOf<Segment>()
    response.segments.forEach { segment ->
        splitSegment(segment, currentLine, lines) { word, line ->
            line.isEmpty() || byMinDuration(word, line) ||
                (byCharacters(word, line) && word.endMs - line.first().startMs <= params.targetDurationMs)
        }
    }
    if (currentLine.isNotEmpty()) lines.add(currentLine.toList())
    return lines.map { CaptionSplitter.Result(it.first().startMs, it.last().endMs, it.getCaptionsText()) }
}
