/*
 * Toggles the like on this post by its id, using the feed adapter's toggleLike with the given
 * holder.
 */
package com.selrevel.ui.adapter

import app.post.adapter.FeedAdapter

import com.selrevel.model.Post
import app.discover.click.PostViewHolder

class SetUpPostViewLikeHandler(
    private val adapter: FeedAdapter,
    private val holder: PostViewHolder,
    private val post: Post
) : () -> Unit {
    override fun invoke() = adapter.toggleLike(holder, post.id)
}
