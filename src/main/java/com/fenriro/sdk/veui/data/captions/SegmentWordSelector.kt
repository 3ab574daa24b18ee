/*
 * Function object that maps a segment to its word text, unchanged.
 */
package com.fenriro.sdk.veui.data.captions

object SegmentWordSelector : (Segment) -> String {
    override fun invoke(segment: Segment): String {
        return segment.word
    }

}
