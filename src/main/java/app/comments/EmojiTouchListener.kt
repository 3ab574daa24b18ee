/*
 * Turns a tap on the space-separated emoji row into text: it finds which emoji lies under the
 * lifted finger, appends it to the comment input and opens the keyboard.
 */
package app.comments

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.SearchResultsBinding2
import com.selrevel.refactor.comments.CommentsFragment

class EmojiTouchListener(
    private val binding: SearchResultsBinding2,
    private val emojis: String,
    private val fragment: CommentsFragment
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val editText = binding.titleText
            // Character offset in the emoji text under the touch point.
            val offset = editText.getOffsetForPosition(event.x, event.y)
            val ems = emojis.split(" ")
            // Append the tapped emoji to the comment input
            for (em in ems) {
                // indexOf gives the first occurrence, so a repeated emoji always maps to its first
                // position.
                val start = emojis.indexOf(em)
                val end = start + em.length
                // The range includes end, which is the following space. A tap counts only while
                // the strip's scrollX equals the fragment's stored scrollX.
                if (offset in start..end && binding.tagScroll.scrollX == fragment.scrollX) {
                    val imm = fragment.requireActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    binding.searchInput.requestFocus()
                    imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
                    val editable = binding.searchInput.text
                    // A space always goes before the emoji, so input "hi" becomes "hi " plus the
                    // emoji.
                    binding.searchInput.setText("$editable $em")
                    binding.searchInput.setSelection(binding.searchInput.text.toString().length)
                }
            }
        }
        // Every touch event is consumed, whether or not it hit an emoji.
        return true
    }
}
