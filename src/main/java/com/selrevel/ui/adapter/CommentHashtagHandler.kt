/*
 * Passes a tapped hashtag on to the comments adapter listener's onHashtagClicked.
 */
package com.selrevel.ui.adapter

class CommentHashtagHandler (
    private val adapter: PostCommentsAdapter
) : (String) -> Unit {
    override fun invoke(text: String) = adapter.listener.onHashtagClicked(text)
}
