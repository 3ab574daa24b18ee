package com.selrevel.ui.adapter

class SetUpPostViewUsernameHandler(
    private val adapter: PostAdapter
) : (String) -> Unit {
    override fun invoke(username: String) = adapter.actionsListener.onHashtagClicked(username)
}
