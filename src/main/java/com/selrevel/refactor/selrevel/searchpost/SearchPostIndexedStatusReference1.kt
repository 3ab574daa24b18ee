/*
 * Function object that relays a position and indexed flag to the adapter's updateIndexedStatus.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.player.ui.SearchPostAdapter

class SearchPostIndexedStatusReference1(private val func: SearchPostAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, indexed: Boolean) {
        func.updateIndexedStatus(position, indexed)
    }

}
