/*
 * Provides one shared DiffUtil callback for typeface lists, where both identity and content come
 * from JallaLioTypeface's equals.
 */
package app.editor.text

import androidx.recyclerview.widget.DiffUtil
import app.jallalio.typeface.JallaLioTypeface

/**
 * Diff callback that compares typeface items by equality.
 */
object ItemDiff {
    val diffCallback: DiffUtil.ItemCallback<JallaLioTypeface> =
        object : DiffUtil.ItemCallback<JallaLioTypeface>() {
            // The identity test is full equality, so a typeface whose fields change is treated as
            // removed and reinserted. areContentsTheSame only runs for items already found equal,
            // so it returns true.
            override fun areItemsTheSame(
                oldItem: JallaLioTypeface,
                newItem: JallaLioTypeface
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: JallaLioTypeface,
                newItem: JallaLioTypeface
            ): Boolean {
                return oldItem == newItem
            }
        }
}
