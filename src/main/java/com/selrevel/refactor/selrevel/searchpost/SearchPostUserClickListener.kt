/*
 * Routes each username it receives to the adapter's actions listener through openUserByName.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostUserClickListener(val viewModel: SearchPostAdapter) : (String) -> Unit {
    override fun invoke(username: String) {
        viewModel.actionsListener.openUserByName(username)
    }
}
