/*
 * Passes tapped link text on to the comments adapter listener's onLinkClicked.
 */
package com.selrevel.ui.adapter

class CommentLinkHandler (
    private val adapter: PostCommentsAdapter
) : (String) -> Unit {
    override fun invoke(text: String) = adapter.listener.onLinkClicked(text)
}
