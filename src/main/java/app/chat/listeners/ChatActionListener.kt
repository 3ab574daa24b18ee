/*
 * Contract for chat events: per-message actions (delete, resend, reply, select, long click), voice
 * progress and playback end, link opening, view readiness, paging and closing.
 */
package app.chat.listeners

import app.chat.model.MessageItem

interface ChatActionListener {
    fun onMessageDeleted(item: MessageItem)
    fun onMessageResent(item: MessageItem)
    fun onMessageReplyClicked(item: MessageItem)
    fun onMessageSelected(item: MessageItem)
    fun onMessageLongClick(item: MessageItem)
    fun onPlaybackFinished()
    fun openLink(word: String)
    fun onVoiceProgress(item: MessageItem, progress: Int)
    fun onViewReady()
    fun onLoadMoreRequested()
    fun onConversationClosed()
}
