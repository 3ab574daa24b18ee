/*
 * DiffUtil callback for QuizParams lists: items match by id, and contents match only when all four
 * properties are equal, since data-class equality compares them.
 */
package app.editor.interactions

import androidx.recyclerview.widget.DiffUtil

object QuizParamsDiffUtil {
    val diffCallback: DiffUtil.ItemCallback<QuizParams> = object : DiffUtil.ItemCallback<QuizParams>() {
        override fun areItemsTheSame(oldItem: QuizParams, newItem: QuizParams): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: QuizParams, newItem: QuizParams): Boolean {
            return oldItem == newItem
        }
    }
}
