/*
 * Relays each (position, indexed) call unchanged to updateIndexedStatus on the held adapter.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostIndexedStatusReference2(val func: SearchPostAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, indexed: Boolean) {
        func.updateIndexedStatus(position, indexed)
    }

}
