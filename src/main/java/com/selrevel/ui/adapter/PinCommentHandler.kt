/*
 * Pins the comment at position: invoke unpins the list's first entry, pins the entry at position
 * and refreshes the whole list. The commentID argument is not read.
 */
package com.selrevel.ui.adapter

import app.post.adapter.PostCommentsAdapter
import com.selrevel.model.PostInteraction

class PinCommentHandler(
    private val interactions: ArrayList<PostInteraction>,
    private val position: Int,
    private val adapter: PostCommentsAdapter
) : (Int) -> Unit {
    override fun invoke(commentID: Int) {
        interactions.let {
            it[0].isPinned = false
            it[position].isPinned = true
            adapter.notifyDataSetChanged()
        }
    }
}
