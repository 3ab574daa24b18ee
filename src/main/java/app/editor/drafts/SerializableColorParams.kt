/*
 * Color data kept in a draft; only a title is stored.
 */
package app.editor.drafts

data class SerializableColorParams(
    val title: String
)
