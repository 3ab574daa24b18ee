/*
 * Mutable quiz entry keyed by id, with text and two flags.
 */
package app.editor.interactions

data class QuizParams(
    val id: Long,
    var text: String,
    var isSelected: Boolean = false,
    var isPlaceholder: Boolean = false
)
