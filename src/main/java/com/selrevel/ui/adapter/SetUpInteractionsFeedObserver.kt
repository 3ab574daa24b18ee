/*
 * When given interaction LiveData, observes it through an InteractionsObserver for this holder,
 * post and position, with the feed adapter's activity as lifecycle owner. A null value does
 * nothing.
 */
package com.selrevel.ui.adapter

import app.post.adapter.FeedAdapter
import app.post.adapter.InteractionsObserver

import androidx.lifecycle.LiveData
import com.selrevel.model.Post
import app.discover.click.PostViewHolder

class SetUpInteractionsFeedObserver(
    private val adapter: FeedAdapter,
    private val holder: PostViewHolder,
    private val post: Post,
    private val position: Int
    ) : (LiveData<*>?) -> Unit {
    override fun invoke(liveData: LiveData<*>?) {
        liveData?.observe(
            adapter.activity,
            InteractionsObserver(holder, post, adapter, position)
        )
    }
}
