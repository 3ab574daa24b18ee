/*
 * Passes each clicked hashtag to onHashtagClicked on the given adapter's actions listener.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostHashtagClickListener(val viewModel: SearchPostAdapter) :
    (String) -> Unit {
    override fun invoke(hashtag: String) {
        viewModel.actionsListener.onHashtagClicked(hashtag)
    }
}
