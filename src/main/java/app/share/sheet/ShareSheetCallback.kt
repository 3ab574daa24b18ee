/*
 * Contract for sending a content element and toggling the sending state.
 */
package app.share.sheet

import com.selrevel.refactor.common.sharecontent.ShareContentElementType

interface ShareSheetCallback {
    fun sendElement(element: ShareContentElementType)

    fun setSending(sending: Boolean)
}
