package com.selrevel.ui.adapter

import com.selrevel.model.Post
import app.discover.click.PostViewHolder

class SetUpPostViewLikeHandler(
    private val adapter: PostAdapter,
    private val holder: PostViewHolder,
    private val post: Post
) : () -> Unit {
    override fun invoke() = adapter.toggleLike(holder, post.id)
}
