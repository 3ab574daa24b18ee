/*
 * Callbacks to accept or decline a request by its id, and to open a profile by user id.
 */
package app.chat.request

interface RequestListener {
    fun onAcceptRequest(requestId: String)
    fun onDeclineRequest(requestId: String)
    fun onOpenProfile(userId: String)
}
