/*
 * Forwards a tapped hashtag from a post view to the feed adapter's actions listener through
 * onLinkClicked.
 */
package com.selrevel.ui.adapter

import app.post.adapter.FeedAdapter

class SetUpPostViewHashtagHandler(
    private val adapter: FeedAdapter
) : (String) -> Unit {
    override fun invoke(hashtag: String) = adapter.actionsListener.onLinkClicked(hashtag)
}
