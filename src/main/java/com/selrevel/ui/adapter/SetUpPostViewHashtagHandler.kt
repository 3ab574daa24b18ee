package com.selrevel.ui.adapter

class SetUpPostViewHashtagHandler(
    private val adapter: PostAdapter
) : (String) -> Unit {
    override fun invoke(hashtag: String) = adapter.actionsListener.onLinkClicked(hashtag)
}
