/*
 * Sends a typed reply to the story currently shown. It reads the message input and passes the
 * story's user id, story id and text to the display view model. It then closes the input, hides
 * the keyboard and resumes playback.
 */
package app.stories.display

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selrevel.refactor.stories.view.StoryDisplayFragment

public class ReplyClickListener(val fragment: StoryDisplayFragment): View.OnClickListener {
    override fun onClick(view: View) {
        val commentInput = fragment.binding.storySendMessage
        // An empty message does nothing: no reply is sent and the input stays open.
        if (commentInput.text.toString().isNotEmpty()) {
            val uId = fragment.stories[fragment.viewerViewModel.currentIndex()].userId
            val sId = fragment.stories[fragment.viewerViewModel.currentIndex()].id
            val message = commentInput.text.toString()
            fragment.displayViewModel.replyToStory(uId, sId, message)
            fragment.toggleMessageInput(false)
            val imm: InputMethodManager = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            fragment.storiesManager.resume()
        }
    }
}
