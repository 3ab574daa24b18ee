/*
 * Runnable that reads the alt holder's container layout params, has the adapter apply its line
 * margin from the loader binding's message text, and writes the params back.
 */
package app.chatroom.message

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieLoaderBinding

class AltMessageLayoutRunnable(
  private val holder: ChatroomMessageAdapter.AltMessageViewHolder, private val adapter: ChatroomMessageAdapter,
  private val binding: LottieLoaderBinding) : Runnable {

  /**
   * Adjusts the message container's layout params to the message text.
   */
  override fun run() {
    val params = holder.binding.messageContainer.layoutParams as RecyclerView.LayoutParams
    ChatroomMessageAdapter.applyLineMargin(this.adapter, this.binding.tvMessage, params)
    // Assigning the params again makes the view request a layout, so the new margin takes effect.
    holder.binding.messageContainer.layoutParams = params
  }
}
