/*
 * Handles a tap on one item of a chat message's quick-action popup and then closes the popup. It
 * reads the ChatMenuAction stored on the QuickAction and picks a step by the menu item's actionId.
 * Action 1 asks the adapter's listener to resend the message. Action 2 copies the message body to
 * the clipboard and shows a short toast. Action 3 deletes the message when the user sent it, and
 * starts a reply otherwise.
 */
package app.chat.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.chat.listeners.ChatMenuAction
import com.selrevel.R
import me.piruin.quickaction.QuickAction

class ChatMenuClickListener(
    @JvmField val quickAction: QuickAction,
    @JvmField val menuData: MenuData
) : View.OnClickListener {

    override fun onClick(view: View?) {

        (quickAction.o as ChatMenuAction?)?.let {
            val adapter = it.adapter
            val conversation = it.conversation
            val context = it.context
            val isSender = it.isSender

            // An actionId other than 1, 2 or 3 matches no branch, so the tap only closes the
            // popup.
            when (menuData.actionId) {
                1 -> {
                    adapter.listener.onMessageResent(conversation)
                }
                2 -> {
                    val message: String = conversation.attributes.body
                    val clipboard: ClipboardManager
                    clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    val clip: ClipData = ClipData.newPlainText("Copied Text", message)

                    clipboard.setPrimaryClip(clip)
                    var toast =
                        Toast.makeText(
                            context,
                            context.resources.getText(R.string.copied_message).toString(),
                            Toast.LENGTH_SHORT
                        )
                    toast.show()
                }
                3 -> {
                    if(isSender) {
                        adapter.listener.onMessageDeleted(conversation)
                    }
                    else {
                        adapter.listener.onMessageReplyClicked(conversation)
                    }
                }
            }
        }

        quickAction.r = true
        quickAction.a.dismiss()

    }
}
