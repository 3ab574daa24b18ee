/*
 * Forwards a clicked username to openUserByName on the adapter's actions listener.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostUserClickHandler(val viewModel: SearchPostAdapter) : (String) -> Unit {
    override fun invoke(username: String) {
        viewModel.actionsListener.openUserByName(username)
    }
}
