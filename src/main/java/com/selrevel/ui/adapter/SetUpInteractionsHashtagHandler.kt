/*
 * Forwards a tapped hashtag to the feed adapter's actions listener through onLinkClicked.
 */
package com.selrevel.ui.adapter

import app.post.adapter.FeedAdapter

class SetUpInteractionsHashtagHandler(
    private val adapter: FeedAdapter
) : (String) -> Unit {
    override fun invoke(hashtag: String) = adapter.actionsListener.onLinkClicked(hashtag)
}
