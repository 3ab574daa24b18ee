/*
 * Forwards a clicked hashtag string to onHashtagClicked on the adapter's actions listener.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostHashtagClickHandler(val viewModel: SearchPostAdapter) :
    (String) -> Unit {
    override fun invoke(hashtag: String) {
        viewModel.actionsListener.onHashtagClicked(hashtag)
    }
}
