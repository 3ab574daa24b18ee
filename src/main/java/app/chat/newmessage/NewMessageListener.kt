/*
 * Callbacks the suggestion adapter uses to report taps and to gate new selections.
 */
package app.chat.newmessage

import app.gallery.model2.Topic

interface NewMessageListener {
    fun onUserSelected(user:Topic)
    fun onUserDeselected(user:Topic)
    fun isSelectionEnabled():Boolean
}
