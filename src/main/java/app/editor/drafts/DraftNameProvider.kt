/*
 * Maps a count and a millisecond time to a nullable draft name.
 */
package app.editor.drafts

fun interface DraftNameProvider {
    fun getDraftName(count: Int, timeMs: Long): String?
}
