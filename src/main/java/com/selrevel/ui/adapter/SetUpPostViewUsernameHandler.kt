/*
 * Forwards a tapped username from a post view to the feed adapter's actions listener through
 * onHashtagClicked.
 */
package com.selrevel.ui.adapter

import app.post.adapter.FeedAdapter

class SetUpPostViewUsernameHandler(
    private val adapter: FeedAdapter
) : (String) -> Unit {
    override fun invoke(username: String) = adapter.actionsListener.onHashtagClicked(username)
}
