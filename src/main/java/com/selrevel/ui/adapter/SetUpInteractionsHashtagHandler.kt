package com.selrevel.ui.adapter

class SetUpInteractionsHashtagHandler(
    private val adapter: PostAdapter
) : (String) -> Unit {
    override fun invoke(hashtag: String) = adapter.actionsListener.onLinkClicked(hashtag)
}
