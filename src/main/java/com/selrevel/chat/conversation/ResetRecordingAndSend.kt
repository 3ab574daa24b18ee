/*
 * Ends recording and restores the input area, then uploads the file recorded at audioFilePath.
 */
package com.selrevel.chat.conversation

class ResetRecordingAndSend(private val fragment: ConversationFragment) : (() -> Unit) {
    override fun invoke(){
        fragment.apply {
            onConversationClosed()
            sendAudio()
        }
    }
}
