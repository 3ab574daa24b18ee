/*
 * Holds the single text view of a member header row, read from the binding's textView when the
 * holder is built.
 */
package app.discover.click

import android.widget.TextView
import app.databinding.TextBinding

class MemberHeaderViewHolder(binding: TextBinding) : BaseViewHolder(binding.root) {
    @JvmField
    val nameText: TextView

    companion object {
        @JvmField
        var binding: TextBinding? = null
    }

    init {
        nameText = binding.textView
    }
}
